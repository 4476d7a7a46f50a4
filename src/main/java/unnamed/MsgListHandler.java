/*
 * Applies a downloaded message list to the list screen on the handler's thread. Message 1 appends
 * a parsed page to the shared item list, creating and attaching the adapter on first use. Message
 * 2 is a reload that replaces the whole list. A result of "000" or "404" marks a failed load
 * instead. Both paths end by passing the list the total count, read from the first item, and the
 * number of items held.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.adapter.DynMsg5002Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class MsgListHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");//获取请求到的结果
        switch (msg.what) {
        case 1:
            this.list.onFootRefreshComplete();
            // These two codes are the failure markers; loadFail and loadSuccess take 2 here and 3
            // for a reload.
            if("000".equals(result) || "404".equals(result)){
				this.list.loadFail(2);
			}else{
				this.list.loadSuccess(2);
				Type	listType = new MsgListTypeToken(this).getType();
				DynMsgList5002.setNewItemList(this.list,	JsonParserDyn
								.parseJson2List(result, listType));

				// A reply that parses to null becomes an empty list, so the addAll calls below
				// still work.
				if(DynMsgList5002.getNewItemList(this.list)==null)DynMsgList5002.setNewItemList(this.list, new ArrayList<DynMsgListReturn5002Vo>());// 新请求列表为空
				// Page 1 is a fresh first page, so earlier items are dropped before the new ones
				// are added.
				if(DynMsgList5002.getCurrentPage(this.list)==1){//刷新前清除列表
					DynMsgList5002.getItemList(this.list).clear();
					
				}

				if(DynMsgList5002.getMsgAdapter(this.list)==null){//新建一个adapter
					//将返回之加到总数据中
					DynMsgList5002.getItemList(this.list).addAll(DynMsgList5002.getNewItemList(this.list));
					DynMsgList5002.setMsgAdapter(this.list, new DynMsg5002Adapter(DynMsgList5002.getHostContext(this.list),DynMsgList5002.getStyleVo(this.list), DynMsgList5002.getItemList(this.list)));
					this.list.setAdapter(DynMsgList5002.getMsgAdapter(this.list));// 初始化Adapter
				}else {
					//将返回之加到总数据中
					DynMsgList5002.getItemList(this.list).addAll(DynMsgList5002.getNewItemList(this.list));
					DynMsgList5002.getMsgAdapter(this.list).notifyDataSetChanged();	
				}
				DynMsgList5002.afterDataLoaded(this.list);
				// The total is read from the first item and passed with the number held, for
				// example 35 and 20.
				if (DynMsgList5002.getItemList(this.list)!=null&&DynMsgList5002.getItemList(this.list).size()>0) {
					this.list.onFootNodata(DynMsgList5002.getItemList(this.list).get(0).getCount(),
									DynMsgList5002.getItemList(this.list).size());
				} else {
					this.list.onFootNodata(0, 0);
				}

			}
            break;
        case 2:
		if("000".equals(result) || "404".equals(result)){
				this.list.loadFail(3);
		}else{
			this.list.loadSuccess(3);
			DynMsgList5002.afterDataLoaded(this.list);
			Type	listType = new MsgListReloadTypeToken(this).getType();
			DynMsgList5002.setNewItemList(this.list,	JsonParserDyn.parseJson2List(result, listType));

			// A reply that fails to parse leaves the list on screen untouched.
			if(DynMsgList5002.getNewItemList(this.list)!=null){
				DynMsgList5002.getItemList(this.list).clear();
				//将返回之加到总数据中
				DynMsgList5002.getItemList(this.list).addAll(DynMsgList5002.getNewItemList(this.list));
				DynMsgList5002.getMsgAdapter(this.list).notifyDataSetChanged();	
				if(DynMsgList5002.getItemList(this.list).size()>0){
					this.list.setSelection(0);//刷新后跳到首行
				}
			}
			
			if (DynMsgList5002.getItemList(this.list)!=null&&DynMsgList5002.getItemList(this.list).size()>0) {
				this.list.onFootNodata(DynMsgList5002.getItemList(this.list).get(0).getCount(),
						DynMsgList5002.getItemList(this.list).size());
			} else {
				this.list.onFootNodata(0, 0);
			}
					
		}
            break;
        default:
            break;
		}
	}

	public MsgListHandler(DynMsgList5002 list) {
		this.list = list;
	}

	final DynMsgList5002 list;

}
