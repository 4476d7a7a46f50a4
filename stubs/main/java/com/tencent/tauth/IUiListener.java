/*
 * Stand-in for the QQ sign-in SDK's UI callback.
 */
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener
{
    void onComplete(JSONObject response);

    void onError(UiError error);

    void onCancel();
}
