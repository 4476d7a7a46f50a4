/*
 * Pull-down refresh: resets the page counter to 1 and fetches that page with code 3, so
 * DynCommentHandler replaces the whole list instead of appending.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;

public final class DynCommentRefreshListener implements PullDownListView3.OnRefreshListener3
{
    final DynComment comment;

    public DynCommentRefreshListener(DynComment dynCommentRef)
    {
        comment = dynCommentRef;
    }

    @Override
    public final void onRefresh()
    {
        DynComment.resetPage(comment, 1);
        DynComment.fetchData(comment, DynComment.getCurrentPage(comment), 3, "commentList");
    }
}
