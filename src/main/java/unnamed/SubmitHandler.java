/*
 * On message 1, marks the submit screen finished, closes its loading dialog and shows the reply
 * text itself as a long toast; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class SubmitHandler extends Handler {
	public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
        case 1:
            DynMsgSubmit5001.setFinish(this.submit, true);
            this.submit.loadDialog.dismiss();
            HQCHApplication.instance.initToast(result,
                    Toast.LENGTH_LONG);
            break;
        default:
            break;
	    }
	}

	public SubmitHandler(DynMsgSubmit5001 submit) {
		this.submit = submit;
	}

	final DynMsgSubmit5001 submit;

}
