/*
 * Asks the message list screen to load more data when the list is pulled up at its foot, passing
 * its current page and the value 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;

public final class MsgListFootRefreshListener implements OnFootRefreshListener {

	/**
	 * 上拉刷新事件
	 */
	public final void onFootRefresh() {
		DynMsgList5002.loadData(this.list, DynMsgList5002.getCurrentPage(this.list),1);
	}

	public MsgListFootRefreshListener(DynMsgList5002 list) {
		this.list = list;
	}

	final DynMsgList5002 list;

}
