/*
 * Gson type token for a list of message items, used when parsing the reload reply; it only stores
 * the handler it is given.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MsgListReloadTypeToken extends	TypeToken<ArrayList<DynMsgListReturn5002Vo>> {
	MsgListReloadTypeToken(MsgListHandler handler) {
		this.handler = handler;
	}

	final MsgListHandler handler;

}
