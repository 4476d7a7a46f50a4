/*
 * Confirm-button handler that deletes one comment. It shows a loading dialog, stores which list
 * entry is going, and sends a delete request whose reply DynCommentHandler handles as code 4.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;

final class DeleteCommentListener implements DialogInterface.OnClickListener
{
    final DynCommentItemClickListener owner;
    final int position;

    DeleteCommentListener(DynCommentItemClickListener itemClickListener, int position)
    {
        owner = itemClickListener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The loading dialog is created once and then kept on the activity for later requests.
        if(DynComment.getDialog(owner.comment) == null)
            DynComment.setDialog(owner.comment, HQCHApplication.createLoadingDialog(DynComment.getContext(owner.comment), "评论提交中,请稍候"));
        // List-view position is one above the list index, so position 1 is itemList[0], the same
        // offset DynCommentItemClickListener uses. Code 4 removes this stored index only after the
        // server confirms.
        DynComment.setDelPosition(owner.comment, position - 1);
        DynComment.getDialog(owner.comment).show();
        DynComment.removeComment(owner.comment, 4, DynComment.getItemList(owner.comment).get(position - 1).getId());
    }
}
