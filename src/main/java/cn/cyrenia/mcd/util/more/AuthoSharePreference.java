/*
 * Stores the Weibo authorization values (token, expiry, remind flag, uid and bind time) as
 * separate keys in a private preferences file named "autho".
 */
package cn.cyrenia.mcd.util.more;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 微博授权信息保存在SharedPreferences中
 */
public class AuthoSharePreference
{
    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences("autho", Context.MODE_PRIVATE);
    }

    public static void putToken(Context context, String token)
    {
        // commit() writes synchronously before returning, so each setter blocks the calling thread
        // for the write.
        prefs(context).edit().putString("token", token).commit();
    }

    public static String getToken(Context context)
    {
        // A token that was never stored comes back as the given default rather than null.
        return prefs(context).getString("token", "");
    }

    public static void putExpires(Context context, String expires)
    {
        prefs(context).edit().putString("expires", expires).commit();
    }

    public static void putRemind(Context context, String remind)
    {
        prefs(context).edit().putString("remind", remind).commit();
    }

    public static void putUid(Context context, String uid)
    {
        prefs(context).edit().putString("uid", uid).commit();
    }

    public static void putSinaBindTime(Context context, long time)
    {
        // The only value stored as a long; the other values are strings.
        prefs(context).edit().putLong("sinaBindTime", time).commit();
    }
}
