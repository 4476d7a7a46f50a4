/*
 * Runs off the main thread to fetch the feed at the style's interface URL and hand its text to the
 * screen's handler. It first streams the whole feed through the charset detector, whose observer
 * records the charset. If a charset is known, it fetches the URL again and decodes the body with
 * that charset. Whatever happens, the finally block posts the stored result string with the given
 * message code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.mozilla.intl.chardet.nsDetector;

public final class RssFetchTask implements Runnable {

	public RssFetchTask(DynRss5003 rss, int messageWhat) {
		this.rss = rss;
		this.messageWhat = messageWhat;
	}

	public final void run() {
		HttpURLConnection urlconnection = null;
		try {
			nsDetector det = new nsDetector(0);
			det.Init(new CharsetObserver(this));
			URL url = new URL(DynRss5003.getStyleVo(this.rss).getInterfaces());
			BufferedInputStream imp = new BufferedInputStream(url.openStream());
			byte[] buf = new byte[1024];
			int len;
			boolean done = false;
			boolean isAscii = true;
			// Once a buffer holds a non-ASCII byte, isAscii stays false and the detector is fed
			// until it reports done.
			while ((len = imp.read(buf, 0, buf.length)) != -1) {

				// Check if the stream is only ascii.
				if (isAscii)
					isAscii = det.isAscii(buf, len);

				// DoIt if non-ascii and not done yet.
				if (!isAscii && !done)
					done = det.DoIt(buf, len, false);
			}
			det.DataEnd();
			imp.close();

			if (isAscii) {

				DynRss5003.setCharsetFound(this.rss, true);
			}

			// When no charset was found, the style's configured code type is stored and "000"
			// marks the load as failed.
			if (!DynRss5003.isCharsetFound(this.rss)) {
				DynRss5003.setCharset(this.rss, DynRss5003.getStyleVo(this.rss).getStyle_codeType());
				DynRss5003.setResultString(this.rss, "000");
				return;
			}
			System.out.println("code:" + DynRss5003.getCharset(this.rss));
			urlconnection = (HttpURLConnection) url.openConnection();
			urlconnection.setReadTimeout(50000);
			urlconnection.setRequestProperty("Content-Type",
							"text/xml; charset=utf-8");// 用xml发送

			urlconnection.setRequestMethod("GET");
			if (urlconnection.getResponseCode() == 200) {
				InputStream instream = urlconnection.getInputStream();
				byte[] result = this.rss.read(instream);
				DynRss5003.setResultString(this.rss, new String(result, DynRss5003.getCharset(this.rss)));

			}

		} catch (Exception e) {
			// Any failure, such as a bad URL or an unknown charset name, stores "404", which the
			// handlers treat as a failed load.
			DynRss5003.setResultString(this.rss, "404");
			e.printStackTrace();
		} finally {
			Message message = Message.obtain();
			message.what = this.messageWhat;// 新建一个以后到主线程的消息；
			Bundle bundle = new Bundle();
			bundle.putString("soresult", DynRss5003.getResultString(this.rss));
			message.setData(bundle);
			DynRss5003.getRssHandler(this.rss).sendMessage(message);
		}
	}

	final DynRss5003 rss;
	final int messageWhat;

}
