/*
 * A pull-down list of RSS items for the feed named in the style. The constructor wires the
 * refresh, footer, scroll and item-click listeners, then starts the first load. Every load runs an
 * RssFetchTask on a new thread, with code 1 for a first load and 2 for a reload of a shown list.
 * read drains a stream into a byte array. charset, charsetFound and resultString hold decoding and
 * result state, which the static accessors expose to the helper classes together with the item
 * lists, the adapter and the handler.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.mcd.vo.dyn.RssItemVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.adapter.DynRss5003Adapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.RssFetchTask;
import unnamed.RssFootRefreshListener;
import unnamed.RssHandler;
import unnamed.RssItemClickListener;
import unnamed.RssScrollListener;

/**
 * rss页面(5003): 读取style中的rss地址, 检测编码后列出条目
 */
public class DynRss5003 extends PullDownListView implements PullDownListView.OnRefreshListener
{
    private Context hostContext;
    private DynStyleVo styleVo;
    /**
     * Reset to 1 by onRefresh; it is read through getCurrentPage.
     */
    private int currentPage = 1;
    private int firstVisibleItem;
    private ArrayList<RssItemVo> itemList = new ArrayList<RssItemVo>();
    private ArrayList<RssItemVo> newItemList;
    private DynRss5003Adapter rssAdapter;
    private RssHandler rssHandler;
    /**
     * Charset used for decoding; stays UTF-8 until setCharset replaces it.
     */
    private String charset = "UTF-8";
    /**
     * False until setCharsetFound records that a charset was detected.
     */
    private boolean charsetFound;
    /**
     * Starts as "404", the same text SoapRequestString reports for a failed call.
     */
    private String resultString = "404";

    public DynRss5003(Context context, DynStyleVo styleVo)
    {
        super(context);
        this.hostContext = context;
        this.styleVo = styleVo;
        // Built before the first load starts its thread; that thread can reach it through
        // getRssHandler.
        rssHandler = new RssHandler(this);
        setonRefreshListener(this, true);
        setonFootRefreshListener(new RssFootRefreshListener(this));
        setOnScrollListener(new RssScrollListener(this));
        setOnItemClickListener(new RssItemClickListener(this));
        loadData(this, currentPage, 1);//第一次加载
    }

    @Override
    public void onRefresh()
    {
        // Reset before the fetch so that paging starts over after a refresh.
        currentPage = 1;
        // 还没有列表时下拉即第一次加载, 结果显示在底部, 头部随即收起
        if (rssAdapter == null)
        {
            onHeadRefreshComplete();
        }
        // Code 1 while no adapter exists, 2 for a reload of a shown list.
        loadData(this, 1, rssAdapter == null ? 1 : 2);
    }

    public static void loadData(DynRss5003 rss, int page, int what)
    {
        // The task receives this view and the code; a new thread starts for each load.
        new Thread(new RssFetchTask(rss, what)).start();
    }

    /**
     * Reads the stream to its end in 1 KB chunks and returns all bytes, closing the stream after
     * the last read; an empty stream gives an empty array.
     */
    public byte[] read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream; only len bytes are copied each time, because a chunk
        // may be partly filled.
        while ((len = in.read(buf)) != -1)
        {
            out.write(buf, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    public static int getCurrentPage(DynRss5003 rss)
    {
        return rss.currentPage;
    }

    public static DynStyleVo getStyleVo(DynRss5003 rss)
    {
        return rss.styleVo;
    }

    public static Context getHostContext(DynRss5003 rss)
    {
        return rss.hostContext;
    }

    public static ArrayList<RssItemVo> getItemList(DynRss5003 rss)
    {
        return rss.itemList;
    }

    public static ArrayList<RssItemVo> getNewItemList(DynRss5003 rss)
    {
        return rss.newItemList;
    }

    public static ArrayList<RssItemVo> setNewItemList(DynRss5003 rss, ArrayList<RssItemVo> newItemList)
    {
        rss.newItemList = newItemList;
        return newItemList;
    }

    public static DynRss5003Adapter getRssAdapter(DynRss5003 rss)
    {
        return rss.rssAdapter;
    }

    public static DynRss5003Adapter setRssAdapter(DynRss5003 rss, DynRss5003Adapter rssAdapter)
    {
        rss.rssAdapter = rssAdapter;
        return rssAdapter;
    }

    public static RssHandler getRssHandler(DynRss5003 rss)
    {
        return rss.rssHandler;
    }

    public static String getCharset(DynRss5003 rss)
    {
        return rss.charset;
    }

    public static String setCharset(DynRss5003 rss, String charset)
    {
        rss.charset = charset;
        return charset;
    }

    public static boolean isCharsetFound(DynRss5003 rss)
    {
        return rss.charsetFound;
    }

    public static boolean setCharsetFound(DynRss5003 rss, boolean charsetFound)
    {
        rss.charsetFound = charsetFound;
        return charsetFound;
    }

    public static String getResultString(DynRss5003 rss)
    {
        return rss.resultString;
    }

    public static String setResultString(DynRss5003 rss, String resultString)
    {
        rss.resultString = resultString;
        return resultString;
    }

    public static int setFirstVisibleItem(DynRss5003 rss, int firstVisibleItem)
    {
        rss.firstVisibleItem = firstVisibleItem;
        return firstVisibleItem;
    }
}
