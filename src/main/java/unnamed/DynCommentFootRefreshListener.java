/*
 * Loads more comments when the list footer is pulled, requesting the activity's current page with
 * code 1 so the reply is appended to the list.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;

public final class DynCommentFootRefreshListener
        implements PullDownListView3.OnFootRefreshListener3
{
    final DynComment comment;

    public DynCommentFootRefreshListener(DynComment dynCommentRef)
    {
        comment = dynCommentRef;
    }

    @Override
    public final void onFootRefresh()
    {
        DynComment.fetchData(comment, DynComment.getCurrentPage(comment), 1, "commentList");
    }
}
