/*
 * Completes a Tencent login by storing the reply's "openid" as the app's user id and asking
 * DynLogin for the user's profile. A reply without "openid" shows a login-failure toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqLoginListener extends BaseQqListener
{
	public QqLoginListener(DynLogin paramDynLogin)
	{
		super(paramDynLogin);
	}

	@Override
	protected final void handleResult(JSONObject paramJSONObject)
	{
		try
		{
			HQCHApplication.userId = paramJSONObject.getString("openid");
			DynLogin.clickUserInfo(this.login);
		} catch (JSONException e)
		{
			e.printStackTrace();
			HQCHApplication.instance.initToast("登录失败", Toast.LENGTH_SHORT);
		}
	}
}
