/*
 * Main-thread handler for the comment screen's network replies, which reads the raw reply text
 * from the "soresult" bundle key and switches on message.what. Code 1 appends a page (first load
 * or footer), code 3 replaces the list after a pull-down refresh, code 2 answers a comment post
 * and code 4 answers a delete. It reads and writes the DynComment activity's state through static
 * accessors: item list, temporary page list, adapter, page counter and pending delete index. The
 * page counter moves only when a reply has at least one item, so after an empty page the footer
 * asks for that same page again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;
import cn.cyrenia.vertify.adapter.DynCommentAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DynCommentHandler extends Handler
{

    public DynCommentHandler(DynComment dynCommentRef)
    {
        comment = dynCommentRef;
    }

    final DynComment comment;

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        String result = message.getData().getString("soresult");
        switch(message.what)
        {
        case 1:
        {
            DynComment.getListView(comment).onFootRefreshComplete();
            // A "000" or "404" reply before any adapter exists means the first load failed: the
            // widget shows the error and gets a retry action, and nothing else changes. Once an
            // adapter exists, these codes are not special-cased and go on to parsing.
            if(DynComment.getAdapter(comment) == null && ("000".equals(result) || "404".equals(result)))
            {
                DynComment.getLoadProgress(comment).show(R.string.load_fail, true, false, "255");
                DynComment.getLoadProgress(comment).setInterfaceRef(new CommentReloadListener(this));
                break;
            }
            DynComment.getLoadProgress(comment).hidden();
            Type type = (new CommentListToken(this)).getType();
            // Each parsed page goes to the temp list and is appended to the item list, which is
            // created on first use; two pages of 10 give 20 rows.
            DynComment.setTempItemList(comment, JsonParserDyn.parseJson2List(result, type));
            if(DynComment.getTempItemList(comment) != null && DynComment.getTempItemList(comment).size() > 0)
            {
                if(DynComment.getItemList(comment) == null)
                    DynComment.setItemList(comment, new ArrayList<DynCommentReturnVo>());
                DynComment.getItemList(comment).addAll(DynComment.getTempItemList(comment));
                DynComment.nextPage(comment);
            }
            // The adapter is built once over the item list, so later appends to the same list only
            // need notifyDataSetChanged.
            if(DynComment.getAdapter(comment) == null)
            {
                DynComment.setAdapter(comment, new DynCommentAdapter(DynComment.getContext(comment), DynComment.getItemList(comment)));
                DynComment.getListView(comment).setAdapter(DynComment.getAdapter(comment));
            } else
            {
                DynComment.getAdapter(comment).notifyDataSetChanged();
            }
            DynComment.updateFootState(comment, DynComment.getListView(comment), DynComment.getItemList(comment));
            break;
        }
        case 2:
        {
            // Code 2 answers a comment post; it succeeds only when "retFlag" is the string "1",
            // and any other value shows the failure toast.
            DynComment.getDialog(comment).dismiss();
            String retFlag = null;
            try
            {
                // Any parse failure leaves retFlag null, which is treated as failure.
                retFlag = ((JsonObject)(new JsonParser()).parse(result)).get("retFlag").getAsString();
            }
            catch(Exception e)
            {
            }
            if("1".equals(retFlag))
            {
                // On success the reply prefix is cleared, the list reloads from page 1 through
                // code 3, the input box is reset, and the activity finishes with result 1.
                DynComment.setRepLayHead(comment, null);
                DynComment.getListView(comment).autoHeadRefresh();
                DynComment.resetPage(comment, 1);
                DynComment.fetchData(comment, DynComment.getCurrentPage(comment), 3, "commentList");
                DynComment.getEditText(comment).setText("");
                DynComment.getEditText(comment).setHint("评论");
                HQCHApplication.instance.initToast("评论提交成功", Toast.LENGTH_SHORT);
                comment.setResult(1);
                comment.finish();
                break;
            }
            HQCHApplication.instance.initToast("评论提交失败", Toast.LENGTH_SHORT);
            break;
        }
        case 3:
        {
            // Code 3 ignores "000" and "404" replies and leaves the old list on screen. Otherwise
            // it clears the list before refilling it, so a reply with no items empties the list.
            DynComment.getListView(comment).onHeadRefreshComplete();
            if(!"000".equals(result) && !"404".equals(result))
            {
                Type type = (new CommentHeadListToken(this)).getType();
                DynComment.setTempItemList(comment, JsonParserDyn.parseJson2List(result, type));
                DynComment.getItemList(comment).clear();
                if(DynComment.getTempItemList(comment) != null && DynComment.getTempItemList(comment).size() > 0)
                {
                    // The page counter advances only when items arrived, as in code 1.
                    DynComment.nextPage(comment);
                    DynComment.getItemList(comment).addAll(DynComment.getTempItemList(comment));
                }
                // No adapter yet when the first load failed and a posted comment asks for this reload.
                if(DynComment.getAdapter(comment) != null)
                    DynComment.getAdapter(comment).notifyDataSetChanged();
                DynComment.updateFootState(comment, DynComment.getListView(comment), DynComment.getItemList(comment));
            }
            break;
        }
        case 4:
        {
            // Code 4 answers a delete. On "retFlag" "1" it removes the entry at the index
            // DeleteCommentListener stored and refreshes the adapter; otherwise the list is
            // untouched and only a failure toast appears.
            DynComment.getDialog(comment).dismiss();
            String retFlag = null;
            try
            {
                retFlag = ((JsonObject)(new JsonParser()).parse(result)).get("retFlag").getAsString();
            }
            catch(Exception e)
            {
            }
            if("1".equals(retFlag))
            {
                DynComment.getItemList(comment).remove(DynComment.getDelPosition(comment));
                DynComment.getAdapter(comment).notifyDataSetChanged();
                HQCHApplication.instance.initToast("删除成功", Toast.LENGTH_SHORT);
                break;
            }
            HQCHApplication.instance.initToast("删除失败", Toast.LENGTH_SHORT);
            break;
        }
        default:
            break;
        }
    }
}
