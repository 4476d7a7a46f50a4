/*
 * Gson type token for a list of submit choice items; it only stores the click listener it is
 * given.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SubmitClickListenerTypeToken extends TypeToken<ArrayList<Dyn5001Item2Vo>> {
	
	public SubmitClickListenerTypeToken(DynMsgSubmit5001.MyonClickListener listener) {
		this.listener = listener;
	}

	final DynMsgSubmit5001.MyonClickListener listener;

}
