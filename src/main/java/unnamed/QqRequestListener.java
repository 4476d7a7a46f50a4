/*
 * Receives the result of a Tencent API request made from the login screen and reports each outcome
 * to DynLogin.postResult as a label plus text. A completed reply that asks for re-login runs
 * ReAuthRunnable on the UI thread, but only when needReAuth was set. Each failure callback only
 * reports the exception text and does nothing else.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QqRequestListener
 */
public final class QqRequestListener
        implements IRequestListener {
    final DynLogin login;
    /**
     * ReAuthRunnable reads this scope when it re-authorizes.
     */
    String scope;
    /**
     * When false, a re-login reply is only reported and never acted on.
     */
    private boolean needReAuth;

    public QqRequestListener(DynLogin login, String scope, boolean needReAuth) {
        this.login = login;
        this.scope = scope;
        this.needReAuth = needReAuth;
    }

    /**
     * 请求完成
     */
    @Override
    public final void onComplete(final JSONObject response, Object paramObject) {
        // The reply is reported before it is inspected, so it is logged even when "ret" is
        // missing. A missing "ret" throws JSONException, which is printed and ignored.
        DynLogin.postResult(this.login, "IRequestListener.onComplete:", response.toString());
        try {
			/*
		     * 针对错误代码 ret 为 100030 时，需要进行重登录
			 */
            if ((response.getInt("ret") == 100030)
                    && this.needReAuth) {
                // runOnUiThread runs the re-auth at once when already on the UI thread and posts
                // it otherwise.
                ReAuthRunnable reAuthRunnable = new ReAuthRunnable(this);
                this.login.runOnUiThread(reAuthRunnable);
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

    @Override
    public final void onIOException(IOException paramIOException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.onIOException:", paramIOException.getMessage());
    }

    @Override
    public final void onMalformedURLException(MalformedURLException paramMalformedURLException, Object paramObject) {
        // Uses toString instead of getMessage, so the reported text also carries the exception
        // class name.
        DynLogin.postResult(this.login, "IRequestListener.onMalformedURLException", paramMalformedURLException.toString());
    }

    @Override
    public final void onJSONException(JSONException paramJSONException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.onJSONException:", paramJSONException.getMessage());
    }

    @Override
    public final void onConnectTimeoutException(ConnectTimeoutException paramConnectTimeoutException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.onConnectTimeoutException:", paramConnectTimeoutException.getMessage());
    }

    @Override
    public final void onSocketTimeoutException(SocketTimeoutException paramSocketTimeoutException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.SocketTimeoutException:", paramSocketTimeoutException.getMessage());
    }

    @Override
    public final void onUnknowException(Exception paramException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.onUnknowException:", paramException.getMessage());
    }

    @Override
    public final void onHttpStatusException(HttpStatusException paramHttpStatusException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.HttpStatusException:", paramHttpStatusException.getMessage());
    }

    @Override
    public final void onNetworkUnavailableException(NetworkUnavailableException paramNetworkUnavailableException, Object paramObject) {
        DynLogin.postResult(this.login, "IRequestListener.onNetworkUnavailableException:", paramNetworkUnavailableException.getMessage());
    }
}
