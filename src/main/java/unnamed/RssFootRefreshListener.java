/*
 * Asks the feed screen to load more items when the list is pulled up at its foot, passing its
 * current page and the value 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

public final class RssFootRefreshListener implements OnFootRefreshListener {

	public RssFootRefreshListener(DynRss5003 rss) {
		this.rss = rss;
	}

	/**
	 * 上拉刷新事件
	 */
	public final void onFootRefresh() {
		DynRss5003.loadData(this.rss, DynRss5003.getCurrentPage(this.rss), 1);
	}

	final DynRss5003 rss;

}
