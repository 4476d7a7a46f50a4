package cn.cyrenia.vertify.activity.free.dyn;

import android.view.View;

class DynComment$2 implements android.view.View.OnClickListener {

    final DynComment activity;

    DynComment$2(DynComment dynComment) {
        activity = dynComment;
    }

    @Override
    public void onClick(View view) {
        // Leaves reply mode. Clearing repLayHead makes the next submission use the user's own
        // name.
        DynComment.getEditText(activity).setHint("\u8BC4\u8BBA");
        DynComment.getEditText(activity).setText("");
        DynComment.setRepLayHead(activity, (String) null);
        DynComment.getBtnClose(activity).setVisibility(8);
    }
}
