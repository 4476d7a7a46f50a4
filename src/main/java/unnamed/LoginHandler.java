package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynLoginReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class LoginHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);
		// The reply text travels under the bundle key "soresult"; message 1 does not read it.
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:// 得到接口标识
			// 调用接口获取用户信息
			if (this.login.accessToken != null) {
				try {
					DynLogin.getLoadDialog(this.login).show();
					DynLogin.startSinaUserInfo(this.login, this.login.weibo, this.login.sinaUid,
									this.login.accessToken.getToken(),
									"YOUR_WEIBO_APP_KEY");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			// The finish flag is set and the dialog is dismissed before parsing, so both happen
			// whether or not the login succeeds.
			DynLogin.setFinish(this.login, true);
			DynLogin.getLoadDialog(this.login).dismiss();
			DynLogin.setLoginVo(this.login, JsonParserDyn
							.parseJson2Vo(result, DynLoginReturnVo.class));// 解析登录返回信息
			if (DynLogin.getLoginVo(this.login) != null) {
				// Only retFlag "1" counts as success, and the user name is taken from the text
				// field rather than from the reply.
				if ("1".equals(DynLogin.getLoginVo(this.login).getRetFlag())) {
					HQCHApplication.userId = DynLogin.getLoginVo(
							this.login).getUserId();
					HQCHApplication.userName = DynLogin.getEtUsername(
							this.login).getText().toString();
					HQCHApplication.userPic = DynLogin.getLoginVo(
							this.login).getUserPicUrl();
					HQCHApplication.instance.initToast("登录成功",
							Toast.LENGTH_SHORT);
					this.login.setResult(1);
					this.login.finish();
				} else {
					HQCHApplication.instance.initToast("登录失败,请重试",
							Toast.LENGTH_SHORT);
				}
			} else {
				HQCHApplication.instance.initToast("登录失败,请重试",
						Toast.LENGTH_SHORT);
			}

			break;
		case 3:
			// 解析返回的json直接拿到用户数据
			DynLogin.getLoadDialog(this.login).dismiss();
			try {
				// A reply that is not a JSON object, or one missing any of the three fields,
				// throws and lands in the catch, which shows the failure toast.
				JsonObject user = (JsonObject) new JsonParser().parse(result);
				String userId = user.get("id").getAsString();
				if (userId != null) {
					HQCHApplication.userId = userId;
					HQCHApplication.userName = user.get("name").getAsString();
					HQCHApplication.userPic = user.get("profile_image_url")
							.getAsString();
					HQCHApplication.instance.initToast("登录成功",
							Toast.LENGTH_SHORT);
					this.login.setResult(1);
					this.login.finish();
				} else {
					HQCHApplication.instance.initToast("登录失败,请重试",
							Toast.LENGTH_SHORT);
				}

			} catch (Exception e) {
				HQCHApplication.instance.initToast("登录失败,请重试",
						Toast.LENGTH_SHORT);
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	public LoginHandler(DynLogin login) {
		this.login = login;
	}

	final DynLogin login;

}
