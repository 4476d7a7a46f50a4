/*
 * Stand-in for the QQ sign-in SDK (the sign-in service is not rebuilt). It signs in the account in
 * the static `account` (set by a test or by the start); with none, every sign-in is cancelled.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent
{
    /** The QQ account that signs in: openid, access_token, nickname, figureurl_qq_1. */
    public static JSONObject account;

    public static Tencent createInstance(String appId, Context context)
    {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener)
    {
        if (account == null)
        {
            listener.onCancel();
            return;
        }
        try
        {
            listener.onComplete(new JSONObject().put("openid", account.getString("openid"))
                .put("access_token", account.getString("access_token")));
        }
        catch (JSONException e)
        {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }

    public void reAuth(Activity activity, String scope, IUiListener listener)
    {
        login(activity, scope, listener);
    }

    // 在线程中返回账号的昵称和头像
    public void requestAsync(String path, Bundle params, String method, final IRequestListener listener, final Object state)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    listener.onComplete(new JSONObject().put("ret", 0).put("nickname", account.getString("nickname"))
                        .put("figureurl_qq_1", account.getString("figureurl_qq_1")), state);
                }
                catch (Exception e)
                {
                    listener.onUnknowException(e, state);
                }
            }
        }).start();
    }
}
