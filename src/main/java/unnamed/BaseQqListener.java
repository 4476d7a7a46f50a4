/*
 * Base listener for Tencent SDK login dialogs that keeps the login screen and passes each
 * completed result to handleResult. Here handleResult does nothing, and errors and cancels are
 * ignored, so subclasses override handleResult.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseQqListener
        implements IUiListener
{
    final DynLogin login;

    BaseQqListener(DynLogin dynLoginRef)
    {
        login = dynLoginRef;
    }

    @Override
    public void onComplete(JSONObject paramJSONObject)
    {
        handleResult(paramJSONObject);
    }

    @Override
    public void onError(UiError paramUiError)
    {
    }

    @Override
    public void onCancel()
    {
    }

    protected void handleResult(JSONObject paramJSONObject)
    {
    }
}
