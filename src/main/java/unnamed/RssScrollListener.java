/*
 * Tells the feed screen its first visible row on every scroll event and ignores changes of scroll
 * state.
 */
package unnamed;

import android.widget.AbsListView;

import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

public final class RssScrollListener implements AbsListView.OnScrollListener {

	public RssScrollListener(DynRss5003 rss) {
		this.rss = rss;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 滚动时传递第一个可见项
	 */
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		DynRss5003.setFirstVisibleItem(this.rss, firstVisibleItem);
	}

	final DynRss5003 rss;

}
