/*
 * Handles the result of the Weibo authorization dialog. On completion it saves the token, expiry,
 * remind value and uid in preferences, and builds an AccessToken from the stored token for the
 * shared Weibo instance. It then records the bind time and sends message 1 to DynLogin's handler.
 * Errors, exceptions and a cancel only show a short toast.
 */
package unnamed;

import android.os.Bundle;

import cn.cyrenia.mcd.util.more.AuthoSharePreference;
import cn.cyrenia.mcd.weibo.sina.net.AccessToken;
import cn.cyrenia.mcd.weibo.sina.net.DialogError;
import cn.cyrenia.mcd.weibo.sina.net.Weibo;
import cn.cyrenia.mcd.weibo.sina.net.WeiboDialogListener;
import cn.cyrenia.mcd.weibo.sina.net.WeiboException;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

/**
 * 微博 WeiboDialogListener
 */
public final class WeiboAuthListener implements WeiboDialogListener {
    final DynLogin login;

    public WeiboAuthListener(DynLogin paramDynLogin) {
        this.login = paramDynLogin;
    }

    @Override
    public final void onComplete(Bundle paramBundle) {
        String token = paramBundle.getString("access_token");
        AuthoSharePreference.putToken(this.login, token);
        // The token is read back from preferences after saving, so the AccessToken is built from
        // what the store returns, not straight from the bundle.
        String storedToken = AuthoSharePreference.getToken(this.login);

		/*
         * 设置 DynLogin 的 accessToken，通过本地缓存进行传递。
		 */
        this.login.accessToken = new AccessToken(storedToken,
                "YOUR_APP_SECRET");
		/*
		 * WeiboSDK 的实例是单例的。
		 */
        this.login.weibo = Weibo.getInstance();
        this.login.weibo.setAccessToken(this.login.accessToken);

        String expires = paramBundle.getString("expires_in");
        AuthoSharePreference.putExpires(this.login, expires);

        String remind = paramBundle.getString("remind_in");
        AuthoSharePreference.putRemind(this.login, remind);

        this.login.sinaUid = paramBundle.getString("uid");
        // sinaUid is kept on the activity as well as in preferences.
        AuthoSharePreference.putUid(this.login, this.login.sinaUid);
        DynLogin.markSinaBound(this.login);
        // Bind time is the current epoch milliseconds. It is set on the activity first and then
        // saved from it, so both hold the same value.
        DynLogin.setBindTime(this.login, System.currentTimeMillis());
        AuthoSharePreference.putSinaBindTime(this.login,
                DynLogin.getBindTime(this.login));
        this.login.showShortToast("授权成功");
        // Message 1 is sent last, after all binding state is stored.
        DynLogin.getHandler(this.login).sendEmptyMessage(1);
    }

    @Override
    public final void onWeiboException(WeiboException paramWeiboException) {
        this.login.showShortToast("Auth exception : " + paramWeiboException.getMessage());
    }

    @Override
    public final void onError(DialogError paramDialogError) {
        this.login.showShortToast("Auth error : " + paramDialogError.getMessage());
    }

    @Override
    public final void onCancel() {
        this.login.showShortToast("Auth cancel");
    }
}
