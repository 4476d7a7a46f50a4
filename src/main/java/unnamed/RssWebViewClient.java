/*
 * Web view client for the article screen that lets the WebView load each link itself, since the
 * inherited method returns false.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

public final class RssWebViewClient extends WebViewClient {

	public RssWebViewClient(DynRssWebView view) {
		this.view = view;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
		return super.shouldOverrideUrlLoading(view, urlStr);
	}

	final DynRssWebView view;

}
