/*
 * Stand-in for the Weibo SDK's authorization callback.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import android.os.Bundle;

public interface WeiboDialogListener
{
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onError(DialogError e);

    void onCancel();
}
