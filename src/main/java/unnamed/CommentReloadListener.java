/*
 * Retry action put on the load-progress widget when the first comment load fails; it shows the
 * loading state again and fetches page 1.
 */
package unnamed;

import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;

final class CommentReloadListener
        implements IReloadDataProgress
{
    final DynCommentHandler handler;

    CommentReloadListener(DynCommentHandler dynCommentHandlerRef)
    {
        handler = dynCommentHandlerRef;
    }

    @Override
    public final void reloadData()
    {
        DynComment.getLoadProgress(handler.comment).show(R.string.loading, true, true, "255");
        // Code 1 routes the reply to DynCommentHandler's append branch, which builds the adapter
        // if none exists yet.
        DynComment.fetchData(handler.comment, 1, 1, "commentList");
    }
}
