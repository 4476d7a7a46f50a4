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
    String scope;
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
    public final void onComplete(JSONObject response, Object state) {
        // Every response is posted first, whatever its ret value.
        DynLogin.postResult(this.login, "IRequestListener.onComplete:", response.toString());
        try {
			/*
		     * 针对错误代码 ret 为 100030 时，需要进行重登录
			 */
            if ((response.getInt("ret") == 100030)
                    && this.needReAuth) {
                // The re-auth is posted through runOnUiThread, so reAuth is called on the main
                // thread.
                ReAuthRunnable reAuthRunnable = new ReAuthRunnable(this);
                this.login.runOnUiThread(reAuthRunnable);
            }
        } catch (JSONException e) {
            // A response without an integer "ret" is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public final void onIOException(IOException e, Object state) {
        // Each failure callback only posts a label and the exception text through postResult;
        // nothing is retried.
        DynLogin.postResult(this.login, "IRequestListener.onIOException:", e.getMessage());
    }

    @Override
    public final void onMalformedURLException(MalformedURLException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.onMalformedURLException", e.toString());
    }

    @Override
    public final void onJSONException(JSONException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.onJSONException:", e.getMessage());
    }

    @Override
    public final void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.onConnectTimeoutException:", e.getMessage());
    }

    @Override
    public final void onSocketTimeoutException(SocketTimeoutException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.SocketTimeoutException:", e.getMessage());
    }

    @Override
    public final void onUnknowException(Exception e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.onUnknowException:", e.getMessage());
    }

    @Override
    public final void onHttpStatusException(HttpStatusException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.HttpStatusException:", e.getMessage());
    }

    @Override
    public final void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {
        DynLogin.postResult(this.login, "IRequestListener.onNetworkUnavailableException:", e.getMessage());
    }
}
