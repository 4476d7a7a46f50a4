/*
 * Login screen with three routes. The login button sends the typed user name and password through
 * a SOAP request on a new thread, and LoginHandler receives the reply. The Weibo and QQ buttons
 * start those SDKs' authorization with their listeners. The static methods let the listener,
 * handler and runnable classes read and change this activity's private state, fetch third-party
 * user info, and post results back to the UI thread.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.vo.dyn.DynLoginReturnVo;
import cn.cyrenia.mcd.weibo.sina.net.AccessToken;
import cn.cyrenia.mcd.weibo.sina.net.Weibo;
import cn.cyrenia.vertify.network.webservice.SoapRequestString;

import com.tencent.tauth.Tencent;

import unnamed.LoginHandler;
import unnamed.QqLoginListener;
import unnamed.QqRequestListener;
import unnamed.UserInfoRunnable;
import unnamed.WeiboAuthListener;
import unnamed.WeiboUserInfoTask;

/**
 * 登录: 账号密码, 新浪微博或QQ; 成功后返回1
 */
public class DynLogin extends Activity implements View.OnClickListener
{
    private static final String METHOD = "login";//登录

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public AccessToken accessToken;

    public Weibo weibo;

    public String sinaUid;

    private Tencent tencent;

    private LoginHandler handler;

    private Dialog loadDialog;

    private EditText et_username;

    private EditText et_password;

    /**
     * onClick sets this to false when an account login starts; only setFinish sets it back, and
     * until then the login button does nothing.
     */
    private boolean finish = true;//上一次登录已返回

    private DynLoginReturnVo loginVo;

    private boolean sinaBound;//已绑定新浪微博

    private long bindTime;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyn_login);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_weibo).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        handler = new LoginHandler(this);
        // Created once here and reused for every login attempt.
        loadDialog = HQCHApplication.createLoadingDialog(this, "登录中,请稍候");
        // One Tencent instance per activity, built with the application context.
        tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
    }

    @Override
    public void onClick(View view)
    {
        // The Weibo and QQ buttons are not gated by finish.
        if (view.getId() == R.id.btn_weibo)
        {
            Weibo.getInstance().authorize(this, new WeiboAuthListener(this));
        }
        else if (view.getId() == R.id.btn_qq)
        {
            tencent.login(this, "all", new QqLoginListener(this));
        }
        else if (finish)
        {
            // The flag is cleared and the dialog shown before the thread starts, so a second tap
            // during the request is ignored.
            finish = false;
            loadDialog.show();
            String sendValue = "{ \"userName\":\"" + et_username.getText() + "\",  \"password\":\"" + et_password.getText()
                + "\",  }";
            // The request runs off the UI thread, and its reply goes to LoginHandler.
            new Thread(new SoapRequestString(2, handler, "json", sendValue, "http://ws.app.example",
                "http://www.platform.example/info.ws", METHOD)).start();
        }
    }

    public void showShortToast(String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // 取新浪用户信息
    public static void startSinaUserInfo(DynLogin login, Weibo weibo, String uid, String token, String appKey)
    {
        // The Weibo user-info request runs on a new thread and receives this activity, so it can
        // report back through the static methods.
        new Thread(new WeiboUserInfoTask(login, uid, token, appKey, weibo)).start();
    }

    // 取QQ用户信息
    public static void clickUserInfo(DynLogin login)
    {
        login.loadDialog.show();
        // The dialog is shown before the asynchronous QQ request, and it stays up until something
        // dismisses it, for example through getLoadDialog.
        login.tencent.requestAsync("user/get_simple_userinfo", null, "GET", new QqRequestListener(login, "all", false),
            null);
    }

    public static void postResult(DynLogin login, String label, String text)
    {
        // Runs UserInfoRunnable on the UI thread, so background threads can update views through
        // it.
        login.runOnUiThread(new UserInfoRunnable(login, text));
    }

    public static Dialog getLoadDialog(DynLogin login)
    {
        return login.loadDialog;
    }

    public static LoginHandler getHandler(DynLogin login)
    {
        return login.handler;
    }

    public static Context getContext(DynLogin login)
    {
        return login;
    }

    public static Tencent getTencent(DynLogin login)
    {
        return login.tencent;
    }

    public static EditText getEtUsername(DynLogin login)
    {
        return login.et_username;
    }

    public static boolean setFinish(DynLogin login, boolean finish)
    {
        login.finish = finish;
        return finish;
    }

    public static DynLoginReturnVo getLoginVo(DynLogin login)
    {
        return login.loginVo;
    }

    public static DynLoginReturnVo setLoginVo(DynLogin login, DynLoginReturnVo loginVo)
    {
        login.loginVo = loginVo;
        return loginVo;
    }

    public static void markSinaBound(DynLogin login)
    {
        // Only sets the flag; nothing in this class clears it.
        login.sinaBound = true;
    }

    public static long getBindTime(DynLogin login)
    {
        return login.bindTime;
    }

    public static long setBindTime(DynLogin login, long bindTime)
    {
        login.bindTime = bindTime;
        return bindTime;
    }
}
