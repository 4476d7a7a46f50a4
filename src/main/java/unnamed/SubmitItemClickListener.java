/*
 * Handles a pick in a choice dialog: the chosen label goes into one text view, that view's id
 * becomes the chosen index, and the matching item's id becomes the other view's tag.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

import java.util.ArrayList;

public final class SubmitItemClickListener implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		// The items and list arrays must be in the same order, since which indexes both.
		view.setText(items[which]);//在文档控件中显示选择的结果
		view.setId(which);
		tagView.setTag(this.list.get(which).getId());
		dialog.dismiss();
	}
	
	public SubmitItemClickListener(DynMsgSubmit5001 submit, TextView view,
			String[] items, TextView tagView, ArrayList<Dyn5001Item2Vo> list) {
		this.submit = submit;
		this.view = view;
		this.items = items;
		this.tagView = tagView;
		this.list = list;
	}

	final DynMsgSubmit5001 submit;
	final TextView view;
	final String[] items;
	final TextView tagView;
	final ArrayList<Dyn5001Item2Vo> list;

}
