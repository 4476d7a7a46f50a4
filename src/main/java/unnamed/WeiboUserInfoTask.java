package unnamed;

import android.os.Bundle;
import android.os.Message;

import cn.cyrenia.mcd.weibo.sina.net.Utility;
import cn.cyrenia.mcd.weibo.sina.net.Weibo;
import cn.cyrenia.mcd.weibo.sina.net.WeiboParameters;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

/**
 * Fetches the Weibo profile for uid and sends the raw reply to the login handler as message 3,
 * under "soresult".
 */
public final class WeiboUserInfoTask
        implements Runnable {
    final DynLogin login;
    final String uid;
    final String token;
    final String source;
    final Weibo weibo;

    public WeiboUserInfoTask(DynLogin login, String uid,
                             String token, String appKey, Weibo weibo) {
        this.login = login;
        this.uid = uid;
        this.token = token;
        this.source = appKey;
        this.weibo = weibo;
    }

    // UserInfo(token+uid)
    @Override
    public final void run() {
        try {
            WeiboParameters params = new WeiboParameters();
            params.add("uid", this.uid);
            params.add("access_token", this.token);
            params.add("source", this.source);
            String url = Weibo.SERVER + "users/show.json";
            String result = Utility.openUrl(DynLogin.getContext(this.login),
                    url, "GET",
                    params, this.weibo.getAccessToken());
            // Message.obtain takes a message from the Android pool instead of allocating one.
            Message message = Message.obtain();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("soresult", result);
            message.setData(bundle);
            DynLogin.getHandler(this.login).sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a reply, message 3 still ends the login as failed and closes the loading dialog.
            DynLogin.getHandler(this.login).sendEmptyMessage(3);
        }
    }
}
