/*
 * Shows a paged list of comments for the item whose id arrives as the intent extra "id", and lets
 * the user post and delete comments. Each call to the comment service runs on a new thread through
 * SoapRequestString, which is given a what code and the shared handler. The public static
 * accessors let the separate listener and handler classes read and write this activity's private
 * state: page number, item lists, dialog, delete position and reply name. onCreate must read the
 * id and create the handler before the first getData, because every request carries both.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.adapter.DynCommentAdapter;
import cn.cyrenia.vertify.network.webservice.SoapRequestString;

import java.util.ArrayList;

import unnamed.DynCommentFootRefreshListener;
import unnamed.DynCommentHandler;
import unnamed.DynCommentItemClickListener;
import unnamed.DynCommentRefreshListener;

/**
 * 评论查看
 *
 */
public class DynComment extends Activity
{

    private static final String METHOD = "commentList";//获取评论列表

    private static final String METHOD_SUB = "saveComment";//提交评论

    private static final String METHOD_DELCOMMENT = "deleteComment";//删除评论
    /**
     * Message codes passed with each request next to the handler so replies can be told apart: 1
     * for the list load, 2 for a submit and 4 for a delete.
     */
    private static final int GET_WHAT = 1;
    private static final int SUB_WHAT = 2;
    private static final int REF_DATA = 3;
    private static final int DEL_WHAT = 4;

    private Button btn_back;

    private Button btn_subcomment;
    private Button btn_close;
    private PullDownListView3 listView;

    private DynCommentAdapter adapter;//适配器
    private LoadDataProgress load;//进度条

    /**
     * Pages are 1-based; the first load and resetPage both use page 1.
     */
    private int currentPage = 1;
    /**
     * itemList backs the adapter, while tempItemList holds the latest page as set from outside
     * through setTempItemList.
     */
    private ArrayList<DynCommentReturnVo> itemList = new ArrayList<DynCommentReturnVo>();
    private ArrayList<DynCommentReturnVo> tempItemList;//临时的list

    private DynCommentHandler handler;
    private String id;
    /**
     * Set through setDelPosition before a delete, so the row can still be found after the reply
     * arrives.
     */
    private int delPosition;//删除的评论位置
    private Context context = this;

    private Dialog dialog;

    private EditText et_comment;

    /**
     * When not null, subData sends this name instead of the logged-in user's name.
     */
    private String repLayHead = null;//回复楼层的人的名称

    // 供监听器与handler访问的静态方法

    public static int resetPage(DynComment comment, int page)
    {
        // Resets paging to the first page and returns 1.
        comment.currentPage = 1;
        return 1;
    }

    public static Dialog setDialog(DynComment comment, Dialog dialog)
    {
        comment.dialog = dialog;
        return dialog;
    }

    public static EditText getEditText(DynComment comment)
    {
        return comment.et_comment;
    }

    public static DynCommentAdapter setAdapter(DynComment comment, DynCommentAdapter adapter)
    {
        comment.adapter = adapter;
        return adapter;
    }

    public static String setRepLayHead(DynComment comment, String repLayHead)
    {
        comment.repLayHead = repLayHead;
        return repLayHead;
    }

    public static ArrayList<DynCommentReturnVo> setTempItemList(DynComment comment, ArrayList<DynCommentReturnVo> tempItemList)
    {
        comment.tempItemList = tempItemList;
        return tempItemList;
    }

    public static void fetchData(DynComment comment, int page, int what, String method)
    {
        // Lets listeners start a list request without touching the private getData.
        comment.getData(page, what, method);
    }

    // 删除评论，固定使用DEL_WHAT
    public static void removeComment(DynComment comment, int what, String commentId)
    {
        comment.delComment(DEL_WHAT, commentId);
    }

    public static void updateFootState(DynComment comment, PullDownListView3 listView, ArrayList<DynCommentReturnVo> tmpList)
    {
        // Delegates to checkResult so callers outside the class can update the list footer.
        comment.checkResult(listView, tmpList);
    }

    public static int setDelPosition(DynComment comment, int delPosition)
    {
        comment.delPosition = delPosition;
        return delPosition;
    }

    public static Button getBtnClose(DynComment comment)
    {
        return comment.btn_close;
    }

    public static ArrayList<DynCommentReturnVo> setItemList(DynComment comment, ArrayList<DynCommentReturnVo> itemList)
    {
        comment.itemList = itemList;
        return itemList;
    }

    public static int getCurrentPage(DynComment comment)
    {
        return comment.currentPage;
    }

    public static ArrayList<DynCommentReturnVo> getItemList(DynComment comment)
    {
        return comment.itemList;
    }

    public static Dialog getDialog(DynComment comment)
    {
        return comment.dialog;
    }

    public static Context getContext(DynComment comment)
    {
        return comment.context;
    }

    public static PullDownListView3 getListView(DynComment comment)
    {
        return comment.listView;
    }

    public static DynCommentAdapter getAdapter(DynComment comment)
    {
        return comment.adapter;
    }

    public static LoadDataProgress getLoadProgress(DynComment comment)
    {
        return comment.load;
    }

    public static ArrayList<DynCommentReturnVo> getTempItemList(DynComment comment)
    {
        return comment.tempItemList;
    }

    // 返回当前页码后加一
    public static int nextPage(DynComment comment)
    {
        // Post-increment: with currentPage at 2 this returns 2 and leaves 3.
        return comment.currentPage++;
    }

    public static int getDelPosition(DynComment comment)
    {
        return comment.delPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyn_comment);
        // Read before any request, since getData and subData put it in the interfaces field.
        id = getIntent().getStringExtra("id");
        load = (LoadDataProgress) findViewById(R.id.load);
        initWidget();
        // Must exist before getData below, which hands it to the request thread.
        handler = new DynCommentHandler(this);
        getData(currentPage, GET_WHAT, DynComment.METHOD);//第一次加载
    }

    private void initWidget()
    {
        btn_subcomment = (Button) findViewById(R.id.btn_subcomment);
        btn_close = (Button) findViewById(R.id.btn_close);
        et_comment = (EditText) findViewById(R.id.et_comment);

        ButtonColorFilter.setButtonFocusChanged(btn_subcomment);//按钮背景色变化
        btn_back = (Button) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new DynCommentBackClickListener(this));

        // The close button starts hidden, with its background alpha at 50 of 255.
        btn_close.setVisibility(View.GONE);
        btn_close.getBackground().setAlpha(50);
        btn_close.setOnClickListener(new DynCommentCloseClickListener(this));

        listView = (PullDownListView3) findViewById(R.id.pdListView);
        listView.setonRefreshListener(new DynCommentRefreshListener(this), true);//刷新
        listView.setonFootRefreshListener(new DynCommentFootRefreshListener(this));//加载更多
        listView.setOnItemClickListener(new DynCommentItemClickListener(this));

        btn_subcomment.setOnClickListener(new DynCommentSubmitClickListener(this));
    }

    final void saveComment()
    {
        // The text is trimmed first, so input of only spaces counts as empty: a toast is shown and
        // no request is sent.
        if (!"".equals(et_comment.getText().toString().trim()))
        {
            // The loading dialog is created once and reused here, in onActivityResult and through
            // getDialog/setDialog.
            if (dialog == null)
            {
                dialog = HQCHApplication.createLoadingDialog(context, "评论提交中,请稍候");
            }
            dialog.show();
            subData(SUB_WHAT);
        }
        else
        {
            HQCHApplication.instance.initToast("请输入您的评论", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 获取数据
     * @param page
     */
    private void getData(int page, int what, String method)
    {
        // The page size is fixed at 10; for example, page 2 sends currPage "2" with pageSize "10".
        String initPageValue = "{ \"interfaces\":\"" + id + "\",  \"pageSize\":\"10\",  \"currPage\":\"" + page + "\" }";
        // The request runs on its own thread to keep network work off the UI thread; what and
        // handler travel with it.
        SoapRequestString soapUtil = new SoapRequestString(what, handler, "json", initPageValue, "http://ws.app.example",
                "http://www.platform.example/info.ws", METHOD);
        Thread t = new Thread(soapUtil);
        t.start();
    }

    /**
     * 提交评论
     */
    private void subData(int what)
    {
        String name = HQCHApplication.userName;
        // A reply name set through setRepLayHead takes the place of the user's own name.
        if (repLayHead != null)
        {
            name = repLayHead;
        }

        // Backslashes are escaped before quotes, so input say "hi" becomes say \"hi\"; doing
        // quotes first would double the backslashes just added.
        String sendValue =
            "{ \"interfaces\":\"" + id + "\",  \"userId\":\"" + HQCHApplication.userId + "\",  \"userName\":\"" + name
                + "\",  \"userPicUrl\":\"" + HQCHApplication.userPic + "\",  \"content\":\""
                + et_comment.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\",  }";
        SoapRequestString soapUtil = new SoapRequestString(what, handler, "json", sendValue, "http://ws.app.example",
            "http://www.platform.example/info.ws", METHOD_SUB);
        Thread t = new Thread(soapUtil);
        t.start();
    }

    //调用删除评论接口
    private void delComment(int what, String commentId)
    {
        // The comment id goes in the interfaces field, with the current userId next to it.
        String sendValue = "{ \"interfaces\":\"" + commentId + "\",  \"userId\":\"" + HQCHApplication.userId + "\",  }";
        SoapRequestString soapUtil = new SoapRequestString(what, handler, "json", sendValue, "http://ws.app.example",
            "http://www.platform.example/info.ws", METHOD_DELCOMMENT);
        // Like the other requests, this runs on a new thread.
        Thread t = new Thread(soapUtil);
        t.start();
    }

    //更新底部的状态，是否需要提示加载更多
    private void checkResult(PullDownListView3 listView, ArrayList<DynCommentReturnVo> tmpList)
    {
        // The total count is read from the first item of the page, and the footer is given both
        // that total and the size of this page.
        if (tmpList != null && tmpList.size() > 0)
        {
            //控制底部的显示逻辑
            listView.onFootNodata(tmpList.get(0).getCount(), tmpList.size());
        }
        else
        {
            // An empty or null page, as when loading fails, is reported as 0 total and 0 items.
            listView.onFootNodata(0, 0);//当获取失败的时候
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the login screen; on result code 1 the pending comment is submitted,
        // unless userId is still null.
        if (requestCode == 1)
        {//登录
            if (resultCode == 1)
            {
                if (HQCHApplication.userId != null)
                {
                    // Same dialog handling as saveComment, but the text is not checked for
                    // emptiness on this path.
                    if (dialog == null)
                    {
                        dialog = HQCHApplication.createLoadingDialog(context, "评论提交中,请稍候");
                    }
                    dialog.show();
                    subData(SUB_WHAT);
                }
            }
        }
    }

}
