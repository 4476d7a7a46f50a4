/*
 * Fetches a Weibo user's profile with a GET to users/show.json, sending uid, access token and app
 * key as parameters. The reply text goes to DynLogin's handler as message 3 under "soresult". run
 * blocks on the network, so calling it on the UI thread would stall the UI.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import cn.cyrenia.mcd.weibo.sina.net.Utility;
import cn.cyrenia.mcd.weibo.sina.net.Weibo;
import cn.cyrenia.mcd.weibo.sina.net.WeiboParameters;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

public final class WeiboUserInfoTask
        implements Runnable {
    final DynLogin login;
    final String uid;
    final String token;
    final String source;
    final Weibo weibo;

    public WeiboUserInfoTask(DynLogin paramDynLogin, String info_uid,
                             String info_token, String info_appkey, Weibo weibo_SINA) {
        this.login = paramDynLogin;
        this.uid = info_uid;
        this.token = info_token;
        this.source = info_appkey;
        this.weibo = weibo_SINA;
    }

    // UserInfo(token+uid)
    @Override
    public final void run() {
        try {
            WeiboParameters localWeiboParameters = new WeiboParameters();
            localWeiboParameters.add("uid", this.uid);
            localWeiboParameters.add("access_token", this.token);
            localWeiboParameters.add("source", this.source);
            String url = Weibo.SERVER + "users/show.json";
            // The Weibo instance's access token is passed as well as the token in the parameters.
            String str = Utility.openUrl(DynLogin.getContext(this.login),
                    url, "GET",
                    localWeiboParameters, this.weibo.getAccessToken());
            // Message.obtain takes a message from the system pool instead of allocating a new one.
            Message localMessage = Message.obtain();
            localMessage.what = 3;
            Bundle localBundle = new Bundle();
            localBundle.putString("soresult", str);
            localMessage.setData(localBundle);
            DynLogin.getHandler(this.login).sendMessage(localMessage);
        } catch (Exception localException) {
            localException.printStackTrace();
            // Without a reply, message 3 still ends the login as failed and closes the loading dialog.
            DynLogin.getHandler(this.login).sendEmptyMessage(3);
        }
    }
}
