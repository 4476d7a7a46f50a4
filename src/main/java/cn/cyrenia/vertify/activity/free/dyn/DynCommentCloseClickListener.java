/*
 * Resets the comment input on click: it sets a fixed hint, empties the text, passes null to
 * setRepLayHead and hides the view from getBtnClose.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.view.View;

class DynCommentCloseClickListener implements View.OnClickListener {

    final DynComment activity;

    DynCommentCloseClickListener(DynComment dynComment) {
        activity = dynComment;
    }

    @Override
    public void onClick(View view) {
        DynComment.getEditText(activity).setHint("\u8BC4\u8BBA");
        DynComment.getEditText(activity).setText("");
        DynComment.setRepLayHead(activity, null);
        DynComment.getBtnClose(activity).setVisibility(View.GONE);
    }
}
