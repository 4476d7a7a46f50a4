/*
 * Lenient string-to-int conversion: whitespace is trimmed first, and null, non-numeric or
 * out-of-range text gives 0 (e.g. " 42 " gives 42).
 */
package cn.cyrenia.mcd.util;

public class FunctionPublic
{
    // 不是数字时返回0
    public static int str2int(String value)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}
