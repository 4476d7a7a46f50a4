/*
 * Copies each time the picker shows into the submit screen's hour, in 24-hour form, and its
 * minute.
 */
package unnamed;

import android.widget.TimePicker;

import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

public final class SubmitTimeChangeListener implements TimePicker.OnTimeChangedListener {

	/**
	 * 当改变的时候的相应动作
	 */
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		DynMsgSubmit5001.setHour(this.submit,hourOfDay);
		DynMsgSubmit5001.setMinute(this.submit,minute);
	}

	public SubmitTimeChangeListener(DynMsgSubmit5001 submit) {
		this.submit = submit;
	}

	final DynMsgSubmit5001 submit;

}
