/*
 * Checks the comment box on DynComment before anything is sent. Blank input only shows a toast. A
 * non-null HQCHApplication.userId runs saveComment. Otherwise a toast shows and DynLogin opens.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;

class DynCommentSubmitClickListener
    implements View.OnClickListener {

    DynCommentSubmitClickListener(DynComment dynComment) {
        activity = dynComment;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        if ("".equals(DynComment.getEditText(activity).getText().toString().trim())) {
            HQCHApplication.instance.initToast("\u8BF7\u8F93\u5165\u8BC4\u8BBA", Toast.LENGTH_SHORT);
        } else if (HQCHApplication.userId != null) {
            activity.saveComment();
        } else {
            HQCHApplication.instance.initToast("\u8BF7\u767B\u5F55\u540E\u53D1\u8868\u8BC4\u8BBA", Toast.LENGTH_SHORT);
            Intent intent = new Intent(activity, DynLogin.class);
            // Request code 1 routes the login screen's result back to this activity.
            activity.startActivityForResult(intent, 1);
        }
    }

    final DynComment activity;
}
