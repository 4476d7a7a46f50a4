/*
 * Stand-in for the Weibo SDK's entry point (the Weibo sign-in service is not rebuilt). authorize()
 * gives the account in the static `account` (set by a test or by the start); with none it cancels.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

public class Weibo
{
    public static final String SERVER = "https://api.weibo.com/2/";

    /** The Weibo account that signs in: uid, access_token, expires_in, remind_in, name, profile_image_url. */
    public static JSONObject account;

    private static Weibo instance = new Weibo();

    private AccessToken accessToken;

    public static Weibo getInstance()
    {
        return instance;
    }

    public void authorize(Activity activity, WeiboDialogListener listener)
    {
        if (account == null)
        {
            listener.onCancel();
            return;
        }
        Bundle values = new Bundle();
        for (String key : new String[] {"access_token", "expires_in", "remind_in", "uid"})
        {
            values.putString(key, account.optString(key));
        }
        listener.onComplete(values);
    }

    public void setAccessToken(AccessToken accessToken)
    {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken()
    {
        return accessToken;
    }
}
