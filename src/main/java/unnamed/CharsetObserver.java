/*
 * Receives the charset detector's callback and records on the feed screen that a charset was found
 * and which one it is.
 */
package unnamed;

import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

final class CharsetObserver implements nsICharsetDetectionObserver {

	CharsetObserver(RssFetchTask task) {
		this.task = task;
	}

	public final void Notify(String charset) {
		DynRss5003.setCharsetFound(this.task.rss, true);
		DynRss5003.setCharset(this.task.rss, charset);
	}

	final RssFetchTask task;

}
