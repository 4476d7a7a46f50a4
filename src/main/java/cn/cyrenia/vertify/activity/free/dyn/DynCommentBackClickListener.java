/*
 * Closes the DynComment activity given at construction by calling finish on it whenever the view
 * is clicked.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.view.View;

public class DynCommentBackClickListener implements View.OnClickListener {

    final DynComment activity;

    DynCommentBackClickListener(DynComment dynComment) {
        activity = dynComment;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
