/*
 * Thin Gson wrapper: both methods deserialize JSON into the requested type and return null instead
 * of throwing when Gson fails, so callers must check for null.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json解析, 文本不能解析时返回null
 */
public class JsonParserDyn
{
    /**
     * Takes a Type so callers can pass a generic list type, not just a class.
     */
    public static <T> T parseJson2List(String json, Type type)
    {
        try
        {
            return new Gson().fromJson(json, type);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static <T> T parseJson2Vo(String json, Class<T> cls)
    {
        return parseJson2List(json, cls);
    }
}
