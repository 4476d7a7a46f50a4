/*
 * When the failure screen asks for a reload, shows the loading state again and makes the article
 * screen refetch with code 1, the code the web view handler acts on.
 */
package unnamed;

import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

final class RssWebViewReloadListener implements IReloadDataProgress {

	RssWebViewReloadListener(RssWebViewHandler handler) {
		this.handler = handler;
	}

	public final void reloadData() {
		DynRssWebView.getLoadProgress(this.handler.view).show(R.string.loading, true, true,
						"255");// 显示加载界面
		DynRssWebView.loadData(this.handler.view, 1);//重新加载

	}

	final RssWebViewHandler handler;

}
