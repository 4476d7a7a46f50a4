/*
 * Gson type token that lets the parser build an ArrayList of submit choice items; it only stores
 * the submit screen.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.Dyn5001Item2Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SubmitItemListTypeToken extends TypeToken<ArrayList<Dyn5001Item2Vo>> {
	public SubmitItemListTypeToken(DynMsgSubmit5001 submit) {
		this.submit = submit;
	}

	final DynMsgSubmit5001 submit;

}
