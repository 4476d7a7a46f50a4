/*
 * Opens the web view screen for a tapped feed item, passing type 1 and the item serialized in a
 * bundle under "bund".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

public final class RssItemClickListener implements AdapterView.OnItemClickListener {

	public RssItemClickListener(DynRss5003 rss) {
		this.rss = rss;
	}

	/**
	 * 点击事件
	 */
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(HQCHApplication.mainActivity, DynRssWebView.class);
		intent.putExtra("type", 1);
		Bundle bundle = new Bundle();
		// The adapter position is one ahead of the item index, so the row at position 3 opens item
		// 2.
		bundle.putSerializable("vo", DynRss5003.getItemList(this.rss).get(position-1));
		intent.putExtra("bund", bundle);
		HQCHApplication.mainActivity.startActivity(intent);
		
	}

	final DynRss5003 rss;

}
