/*
 * Stand-in for the Weibo SDK's request parameters.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import java.util.HashMap;

public class WeiboParameters
{
    HashMap<String, String> values = new HashMap<String, String>();

    public void add(String key, String value)
    {
        values.put(key, value);
    }
}
