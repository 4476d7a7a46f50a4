/*
 * Stand-in for the Weibo SDK's HTTP helper: answers users/show.json for the signed-in account of
 * Weibo.account, and an error object for any other user, token or path.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import android.content.Context;

import org.json.JSONObject;

public class Utility
{
    public static String openUrl(Context context, String url, String method, WeiboParameters params,
        AccessToken token) throws Exception
    {
        JSONObject account = Weibo.account;
        if (account != null && url.equals(Weibo.SERVER + "users/show.json")
            && account.optString("uid").equals(params.values.get("uid"))
            && account.optString("access_token").equals(params.values.get("access_token")))
        {
            return new JSONObject().put("id", account.getString("uid")).put("name", account.getString("name"))
                .put("profile_image_url", account.getString("profile_image_url")).toString();
        }
        return new JSONObject().put("error", "invalid_access_token").put("error_code", 21332).toString();
    }
}
