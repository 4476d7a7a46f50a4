/*
 * Applies a fetched feed to the RSS list screen on the handler's thread. Message 1 appends the
 * parsed items, creating the adapter on first use, and message 2 replaces them. The result text is
 * encoded back into bytes in the detected charset and parsed as RSS, while "000" or "404" mark a
 * failed fetch. Both paths then call onFootNodata with zeros.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.RssParser;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.adapter.DynRss5003Adapter;

import java.io.ByteArrayInputStream;

public final class RssHandler extends Handler {

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1:
			this.rss.onFootRefreshComplete();
			if ("000".equals(result) || "404".equals(result)) {
				this.rss.loadFail(2);
			} else {
				this.rss.loadSuccess(2);
				try {
					// The text is encoded back in the feed's own charset, the one the parser reads.
					ByteArrayInputStream stream = new ByteArrayInputStream(result.getBytes(DynRss5003.getCharset(this.rss)));
					// A parse failure is logged and leaves no new item list, so nothing is added below.
					DynRss5003.setNewItemList(this.rss, RssParser.parseRss(stream,
									DynRss5003.getCharset(this.rss)));
					

				} catch (Exception e) {
					// Clearing the new list keeps the items from an earlier page from being added
					// a second time.
					DynRss5003.setNewItemList(this.rss, null);
					e.printStackTrace();
				}

				// The adapter is built only once items exist, so a first load that fails to parse
				// leaves the list without one.
				if (DynRss5003.getRssAdapter(this.rss) == null && DynRss5003.getNewItemList(this.rss) != null) {// 新建一个adapter
					// 将返回之加到总数据中
					DynRss5003.getItemList(this.rss).addAll(DynRss5003.getNewItemList(this.rss));
					DynRss5003.setRssAdapter(this.rss, new DynRss5003Adapter(DynRss5003.getHostContext(this.rss),
									DynRss5003.getStyleVo(this.rss), DynRss5003.getItemList(this.rss)));
					this.rss.setAdapter(DynRss5003.getRssAdapter(this.rss));// 初始化Adapter
				} else if (DynRss5003.getNewItemList(this.rss) != null) {
					// 将返回之加到总数据中
					DynRss5003.getItemList(this.rss).addAll(DynRss5003.getNewItemList(this.rss));
					DynRss5003.getRssAdapter(this.rss).notifyDataSetChanged();
				}
				this.rss.onFootNodata(0, 0);

			}
			break;
		case 2:
			if ("000".equals(result) || "404".equals(result)) {
				this.rss.loadFail(3);
			} else {
				this.rss.loadSuccess(3);
				try {
					// The text is encoded back in the feed's own charset, the one the parser reads.
					ByteArrayInputStream stream = new ByteArrayInputStream(result.getBytes(DynRss5003.getCharset(this.rss)));
					DynRss5003.setNewItemList(this.rss, RssParser.parseRss(stream,
									DynRss5003.getCharset(this.rss)));

				} catch (Exception e) {
					DynRss5003.setNewItemList(this.rss, null);
					e.printStackTrace();
				}

				if (DynRss5003.getNewItemList(this.rss) != null) {
					// Clearing happens only after a successful parse, so a failed reload keeps the
					// old items on screen.
					DynRss5003.getItemList(this.rss).clear();
					// 将返回之加到总数据中
					DynRss5003.getItemList(this.rss).addAll(DynRss5003.getNewItemList(this.rss));
					DynRss5003.getRssAdapter(this.rss).notifyDataSetChanged();
				}
				this.rss.onFootNodata(0, 0);

			}
			break;
		default:
			break;
		}
	}

	public RssHandler(DynRss5003 rss) {
		this.rss = rss;
	}

	final DynRss5003 rss;

}
