/*
 * Tells the message list screen its first visible row on every scroll event and ignores changes of
 * scroll state.
 */
package unnamed;

import android.widget.AbsListView;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;

public final class MsgListScrollListener implements AbsListView.OnScrollListener {

	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 滚动时传递第一个可见项
	 */
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		DynMsgList5002.setFirstVisibleItem(this.list, firstVisibleItem);
	}

	public MsgListScrollListener(DynMsgList5002 list) {
		this.list = list;
	}

	final DynMsgList5002 list;

}
