/*
 * Ends a login from a user-profile JSON reply. It closes the loading dialog, stores the picture
 * URL and nickname in the app's static user fields, shows a success toast and finishes DynLogin
 * with result 1.
 */
package unnamed;

import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoRunnable
        implements Runnable
{
    final String json;
    final DynLogin login;

    public UserInfoRunnable(DynLogin login, String json)
    {
        this.login = login;
        this.json = json;
    }

    @Override
    public final void run()
    {
        // The dialog is dismissed before parsing, so it closes on failure too.
        DynLogin.getLoadDialog(this.login).dismiss();
        try
        {
            JSONObject localJSONObject = new JSONObject(this.json);
            // Both keys must be present. If "nickname" is missing, userPic has already changed, a
            // failure toast shows and the screen stays open.
            HQCHApplication.userPic = localJSONObject.getString("figureurl_qq_1");
            HQCHApplication.userName = localJSONObject.getString("nickname");
            HQCHApplication.instance.initToast("登录成功", Toast.LENGTH_SHORT);
            this.login.setResult(1);
            this.login.finish();
        } catch (JSONException localJSONException)
        {
            HQCHApplication.instance.initToast("登录失败", Toast.LENGTH_SHORT);
            localJSONException.printStackTrace();
        }
    }
}
