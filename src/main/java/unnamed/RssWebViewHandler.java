/*
 * Shows an article on the web view screen once its JSON reply arrives on the handler's thread. The
 * reply is parsed twice: once into a message object and once as raw JSON to read its retFlag. Only
 * flag "1" with a parsed object shows the content, note, comment count and forward count.
 * Otherwise the failure screen is shown, with a listener that reloads on request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;
import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class RssWebViewHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1://初次加载结果返回，解析json，显示网页内容
			try {
				DynRssWebView.setMsgVo(this.view, JsonParserDyn.parseJson2Vo(result, DynMsgListReturn5002Vo.class));
				JsonParser parser = new JsonParser();
				JsonObject jsonObj = (JsonObject) parser.parse(result);
				result = jsonObj.get("retFlag").getAsString();// 返回标识
			} catch (Exception e) {
				// Any parse error empties the flag, which sends the code to the failure branch.
				result = "";
			}

			if("1".equals(result) && DynRssWebView.getMsgVo(this.view)!=null){
				DynRssWebView.setContent(this.view, DynRssWebView.getMsgVo(this.view).getContent());
				DynRssWebView.setNote(this.view, DynRssWebView.getMsgVo(this.view).getNote());
				DynRssWebView.getLoadProgress(this.view).hidden() ;
				DynRssWebView.showWebContent(this.view, DynRssWebView.getContent(this.view),DynRssWebView.getNote(this.view));//显示网页内容
				DynRssWebView.getCommentCountView(this.view).setText(DynRssWebView.getMsgVo(this.view).getCommentCount());
				DynRssWebView.getForwardCountView(this.view).setText(DynRssWebView.getMsgVo(this.view).getForwardCount());
			}else{
				DynRssWebView.getLoadProgress(this.view).show(R.string.load_fail, true, false, "255");// 显示加载失败界面
				DynRssWebView.getLoadProgress(this.view).setInterfaceRef(new RssWebViewReloadListener(this));
			}

			break;
			
		default:
			break;
		}

	}

	public RssWebViewHandler(DynRssWebView view) {
		this.view = view;
	}

	final DynRssWebView view;

}
