/*
 * An activity that shows one item's HTML in a WebView. The intent's "type" extra picks the path.
 * Type 1, or no extra at all, takes an RssItemVo from the "bund" bundle, hides the counters and
 * progress, and shows its description and pubDate at once. Any other value takes the message id
 * and starts a msgDetail request whose reply goes to RssWebViewHandler. Tapping the comment count
 * opens DynComment for that id, and the static accessors let helper classes reach the views, the
 * message and the content fields.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;
import cn.cyrenia.mcd.vo.dyn.RssItemVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.webservice.SoapRequestString;

import unnamed.RssWebViewClient;
import unnamed.RssWebViewHandler;

/**
 * 详情: type 1为rss条目, type 2为从服务器加载的消息(含评论数和转发数, 点评论数查看评论)
 */
public class DynRssWebView extends Activity implements View.OnClickListener
{
    private static final String METHOD = "msgDetail";//获取消息详情

    /**
     * Progress view; hidden at once on the RSS path.
     */
    private LoadDataProgress load;
    private WebView webView;
    private TextView tv_commentCount;
    private TextView tv_forwardCount;
    private RssWebViewHandler handler;
    /**
     * Message id; set only on the message path, so it stays null for RSS items.
     */
    private String id;
    private DynMsgListReturn5002Vo msgVo;
    private String content;
    private String note;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyn_rss_webview);
        load = (LoadDataProgress) findViewById(R.id.load);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new RssWebViewClient(this));
        tv_commentCount = (TextView) findViewById(R.id.tv_commentCount);
        tv_forwardCount = (TextView) findViewById(R.id.tv_forwardCount);
        tv_commentCount.setOnClickListener(this);
        // Both paths read the item under key "vo" from the "bund" bundle and cast it to a
        // different type.
        Bundle bund = getIntent().getBundleExtra("bund");
        // With a default of 1, an intent without "type" is treated as an RSS item.
        if (getIntent().getIntExtra("type", 1) == 1)
        {
            RssItemVo vo = (RssItemVo) bund.getSerializable("vo");
            tv_commentCount.setVisibility(View.GONE);
            tv_forwardCount.setVisibility(View.GONE);
            load.hidden();
            showWebContent(this, vo.description, vo.pubDate);
        }
        else
        {
            id = ((DynMsgListReturn5002Vo) bund.getSerializable("vo")).getId();
            // Must exist before loadData, which posts the reply to this handler.
            handler = new RssWebViewHandler(this);
            loadData(this, 1);
        }
    }

    // 查看评论
    @Override
    public void onClick(View view)
    {
        // The message id goes to DynComment under the key "id".
        Intent intent = new Intent(this, DynComment.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public static void loadData(DynRssWebView view, int what)
    {
        // The message id is sent in the interfaces field.
        String value = "{ \"interfaces\":\"" + view.id + "\",  }";
        new Thread(new SoapRequestString(what, view.handler, "json", value, "http://ws.app.example",
            "http://www.platform.example/info.ws", METHOD)).start();
    }

    public static void showWebContent(DynRssWebView view, String content, String note)
    {
        // Loads with a null base URL as text/html in utf-8, with content and note joined by <br/>;
        // string concatenation turns a null note into the text null.
        view.webView.loadDataWithBaseURL(null, content + "<br/>" + note, "text/html", "utf-8", null);
    }

    public static LoadDataProgress getLoadProgress(DynRssWebView view)
    {
        return view.load;
    }

    public static TextView getCommentCountView(DynRssWebView view)
    {
        return view.tv_commentCount;
    }

    public static TextView getForwardCountView(DynRssWebView view)
    {
        return view.tv_forwardCount;
    }

    public static DynMsgListReturn5002Vo getMsgVo(DynRssWebView view)
    {
        return view.msgVo;
    }

    public static DynMsgListReturn5002Vo setMsgVo(DynRssWebView view, DynMsgListReturn5002Vo msgVo)
    {
        view.msgVo = msgVo;
        return msgVo;
    }

    public static String getContent(DynRssWebView view)
    {
        return view.content;
    }

    public static String setContent(DynRssWebView view, String content)
    {
        view.content = content;
        return content;
    }

    public static String getNote(DynRssWebView view)
    {
        return view.note;
    }

    public static String setNote(DynRssWebView view, String note)
    {
        view.note = note;
        return note;
    }
}
