/*
 * A pull-down list of messages fetched ten per page from the platform's msgList web service. The
 * constructor wires the refresh, footer, scroll and item-click listeners, then starts the first
 * load with message code 1. onRefresh reloads page 1 with code 1 or 2, depending on whether an
 * adapter exists yet. Each request runs on its own thread and posts its reply to the
 * MsgListHandler built here. The static accessors expose itemList, newItemList, the adapter and
 * currentPage to the helper classes, which receive this list.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;
import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.adapter.DynMsg5002Adapter;
import cn.cyrenia.vertify.network.webservice.SoapRequestString;

import java.util.ArrayList;

import unnamed.MsgListFootRefreshListener;
import unnamed.MsgListHandler;
import unnamed.MsgListItemClickListener;
import unnamed.MsgListScrollListener;

/**
 * 消息列表页面(5002): 下拉刷新, 点击底部加载更多, 点击消息查看详情
 */
public class DynMsgList5002 extends PullDownListView implements PullDownListView.OnRefreshListener
{
    /**
     * SOAP method name, also used with the namespace to build the SOAPAction header.
     */
    private static final String METHOD = "msgList";//获取消息列表

    private Context hostContext;
    private DynStyleVo styleVo;
    /**
     * Starts at 1, is reset to 1 by onRefresh and goes up by one in afterDataLoaded.
     */
    private int currentPage = 1;
    private int firstVisibleItem;
    /**
     * Every loaded item is kept here; there is no setter, so the same list object lives as long as
     * the view.
     */
    private ArrayList<DynMsgListReturn5002Vo> itemList = new ArrayList<DynMsgListReturn5002Vo>();
    /**
     * Items from the latest reply; null until setNewItemList is called.
     */
    private ArrayList<DynMsgListReturn5002Vo> newItemList;
    /**
     * Null until setMsgAdapter is called; onRefresh uses null to tell a first load from a reload.
     */
    private DynMsg5002Adapter msgAdapter;
    private MsgListHandler handler;

    public DynMsgList5002(Context context, DynStyleVo styleVo)
    {
        super(context);
        this.hostContext = context;
        this.styleVo = styleVo;
        // Must exist before loadData below, because the request thread sends its reply to this
        // handler.
        handler = new MsgListHandler(this);
        setonRefreshListener(this, true);
        setonFootRefreshListener(new MsgListFootRefreshListener(this));
        setOnScrollListener(new MsgListScrollListener(this));
        setOnItemClickListener(new MsgListItemClickListener(this));
        loadData(this, currentPage, 1);//第一次加载
    }

    @Override
    public void onRefresh()
    {
        // Reset before the request so that a later afterDataLoaded counts on from page 1 again.
        currentPage = 1;
        // 还没有列表时下拉即第一次加载, 结果显示在底部, 头部随即收起
        if (msgAdapter == null)
        {
            onHeadRefreshComplete();
        }
        // Code 1 when no adapter exists yet, 2 when a shown list is reloaded; the code arrives as
        // the reply message's what.
        loadData(this, 1, msgAdapter == null ? 1 : 2);
    }

    public static void loadData(DynMsgList5002 list, int page, int what)
    {
        // The JSON parameter is built by concatenation, with pageSize fixed at 10 and currPage set
        // to the given page; for example, page 3 gives currPage "3".
        String value = "{ \"interfaces\":\"" + list.styleVo.getInterfaces() + "\",  \"pageSize\":\"10\",  \"currPage\":\""
            + page + "\" }";
        // A new thread for each call; SoapRequestString posts the result text to list.handler
        // under code what.
        new Thread(new SoapRequestString(what, list.handler, "json", value, "http://ws.app.example",
            "http://www.platform.example/info.ws", METHOD)).start();
    }

    // 加载完成后页码加一
    public static void afterDataLoaded(DynMsgList5002 list)
    {
        list.currentPage++;
    }

    /**
     * These static accessors give the helper classes created in the constructor access to the
     * list's private state.
     */
    public static int getCurrentPage(DynMsgList5002 list)
    {
        return list.currentPage;
    }

    public static ArrayList<DynMsgListReturn5002Vo> getItemList(DynMsgList5002 list)
    {
        return list.itemList;
    }

    public static ArrayList<DynMsgListReturn5002Vo> getNewItemList(DynMsgList5002 list)
    {
        return list.newItemList;
    }

    public static ArrayList<DynMsgListReturn5002Vo> setNewItemList(DynMsgList5002 list,
        ArrayList<DynMsgListReturn5002Vo> newItemList)
    {
        list.newItemList = newItemList;
        return newItemList;
    }

    public static DynMsg5002Adapter getMsgAdapter(DynMsgList5002 list)
    {
        return list.msgAdapter;
    }

    public static DynMsg5002Adapter setMsgAdapter(DynMsgList5002 list, DynMsg5002Adapter msgAdapter)
    {
        list.msgAdapter = msgAdapter;
        return msgAdapter;
    }

    public static Context getHostContext(DynMsgList5002 list)
    {
        return list.hostContext;
    }

    public static DynStyleVo getStyleVo(DynMsgList5002 list)
    {
        return list.styleVo;
    }

    public static int setFirstVisibleItem(DynMsgList5002 list, int firstVisibleItem)
    {
        list.firstVisibleItem = firstVisibleItem;
        return firstVisibleItem;
    }
}
