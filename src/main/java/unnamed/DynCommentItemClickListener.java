/*
 * Handles taps on comment rows according to login state. A logged-out user gets a toast and is
 * sent to DynLogin with request code 2. Tapping another user's comment starts a reply by setting
 * the reply prefix and input hint and showing the close button. Tapping one's own comment opens a
 * delete confirmation with DeleteCommentListener and CancelDeleteListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.widget.PhoneDialog;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

public final class DynCommentItemClickListener implements AdapterView.OnItemClickListener
{
    final DynComment comment;

    public DynCommentItemClickListener(DynComment dynCommentRef)
    {
        comment = dynCommentRef;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The comment is read at position - 1, one below the list-view position, the same index
        // DeleteCommentListener uses.
        if(HQCHApplication.userId != null)
            if(!HQCHApplication.userId.equals(DynComment.getItemList(comment).get(position - 1).getUserId()))
            {
                // The prefix is "<own name>回复<their name>: " and is kept on the activity;
                // DynCommentHandler clears it after a successful post.
                DynComment.setRepLayHead(comment, HQCHApplication.userName + "回复" + DynComment.getItemList(comment).get(position - 1).getUserName() + ": ");
                DynComment.getEditText(comment).setHint("回复" + DynComment.getItemList(comment).get(position - 1).getUserName() + ": ");
                DynComment.getBtnClose(comment).setVisibility(View.VISIBLE);
            } else
            {
                (new PhoneDialog.Builder(comment)).setTitle(R.string.dialog_title).setMessage("确定删除该评论?").setPositiveButton(R.string.ok, new DeleteCommentListener(this, position)).setNegativeButton(R.string.cancel, new CancelDeleteListener(this)).create().show();
            }
        else
        {
            HQCHApplication.instance.initToast("请登录", Toast.LENGTH_SHORT);
            Intent intent = new Intent(comment, DynLogin.class);
            comment.startActivityForResult(intent, 2);
        }
    }

}
