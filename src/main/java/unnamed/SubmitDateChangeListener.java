/*
 * Copies each date the picker shows into the submit screen's year, month and day. The month is
 * zero-based as DatePicker gives it, so March is stored as 2.
 */
package unnamed;

import android.widget.DatePicker;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class SubmitDateChangeListener implements DatePicker.OnDateChangedListener {

	/**
	 * 当改变的时候的相应动作
	 */
	public final void onDateChanged(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		DynMsgSubmit5001.setYear(this.submit,year);
		DynMsgSubmit5001.setMonth(this.submit,monthOfYear);
		DynMsgSubmit5001.setDay(this.submit,dayOfMonth);
	}

	public SubmitDateChangeListener(DynMsgSubmit5001 submit) {
		this.submit = submit;
	}

	final DynMsgSubmit5001 submit;

}
