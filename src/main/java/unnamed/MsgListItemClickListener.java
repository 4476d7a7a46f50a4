/*
 * Opens the web view screen for a tapped message, passing type 2 and the message object serialized
 * in a bundle under "bund".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

public final class MsgListItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 点击事件
	 */
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(HQCHApplication.mainActivity, DynRssWebView.class);
		intent.putExtra("type", 2);
		Bundle bundle = new Bundle();
		// The adapter position is one ahead of the item index, so the row at position 3 opens item
		// 2.
		bundle.putSerializable("vo", DynMsgList5002.getItemList(this.list).get(position-1));
		intent.putExtra("bund", bundle);
		HQCHApplication.mainActivity.startActivity(intent);
		
	}

	public MsgListItemClickListener(DynMsgList5002 list) {
		this.list = list;
	}

	final DynMsgList5002 list;

}
