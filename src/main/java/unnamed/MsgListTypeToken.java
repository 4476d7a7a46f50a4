/*
 * Gson type token that lets the parser build an ArrayList of message items from a page reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MsgListTypeToken extends	TypeToken<ArrayList<DynMsgListReturn5002Vo>> {
	MsgListTypeToken(MsgListHandler handler) {
		this.handler = handler;
	}

	final MsgListHandler handler;

}
