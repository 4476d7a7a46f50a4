/*
 * Robolectric tests for the DynComment screen, run against a local PlatformServer stub. setUp
 * clears the logged-in user, starts the server and seeds twelve comments on message m1,
 * alternating between users u2 and u1. open launches the screen for m1 and waits until ten items
 * are listed. Helpers wait with Platform.until, read the footer row, replay pull gestures and fill
 * in the comment box. The tests cover paging, pull refresh, load failures, posting, replies, login
 * prompts and deletes.
 */
package cn.cyrenia.ckj10033350;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.free.dyn.DynComment;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DynCommentTest
{
    private PlatformServer server;
    private DynComment comment;
    private ListView list;

    @Before
    public void setUp() throws Exception
    {
        // These static login fields outlive a test, so each test starts logged out.
        HQCHApplication.userId = null;
        HQCHApplication.userName = null;
        server = Platform.start();
        for (int i = 1; i <= 12; i++)
        {
            // i % 2 + 1 alternates the owner, so i = 12 (bob12) belongs to u1 and i = 11 (bob11)
            // to u2.
            post("u" + (i % 2 + 1), "bob" + i, "c" + i);
        }
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private void post(String userId, String userName, String content) throws Exception
    {
        // The interfaces field carries the message id m1.
        server.call("saveComment", "{\"interfaces\":\"m1\",\"userId\":\"" + userId + "\",\"userName\":\"" + userName
            + "\",\"userPicUrl\":\"\",\"content\":\"" + content + "\",  }");
    }

    private JSONArray serverList() throws Exception
    {
        // A 20-item page returns every seeded comment; the tests treat index 0 as the most recent
        // one.
        return new JSONArray(server.call("commentList", "{\"interfaces\":\"m1\",\"pageSize\":\"20\",\"currPage\":\"1\"}"));
    }

    private void open() throws Exception
    {
        comment = Robolectric.buildActivity(DynComment.class,
            new Intent(RuntimeEnvironment.getApplication(), DynComment.class).putExtra("id", "m1")).setup().get();
        list = (ListView) comment.findViewById(R.id.pdListView);
        // Ten of the twelve seeded comments make up the first page.
        untilItems(10);
    }

    private void untilItems(final int count) throws Exception
    {
        Platform.until(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return DynComment.getItemList(comment).size() == count;
            }
        });
    }

    private TextView footer()
    {
        // The footer is the adapter's last row; getView with a null convertView builds a fresh
        // view so its text can be read.
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private void pull(int down)
    {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
        {
            // Touch down at y 10, then move and lift at y = down; pull(100) is expected to stay
            // below the refresh threshold and pull(500) to pass it.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : down, 0));
        }
    }

    private void type(String text)
    {
        ((EditText) comment.findViewById(R.id.et_comment)).setText(text);
    }

    @Test
    public void listsPagesAndReloadsOnPull() throws Exception
    {
        open();
        // bob12 was posted last, and the list shows the newest comment first.
        assertEquals("bob12", DynComment.getItemList(comment).get(0).getUserName());
        // The footer tap loads the remaining two comments.
        footer().performClick();
        untilItems(12);
        assertEquals("没有更多了", footer().getText().toString());
        // A thirteenth comment is added on the server; it must show only after a real refresh.
        post("u2", "new", "newest");
        pull(100);
        // There is no condition to wait on when nothing should happen, so the test sleeps a fixed
        // time and then drains the main looper before checking.
        Thread.sleep(300);
        shadowOf(comment.getMainLooper()).idle();
        assertEquals(12, DynComment.getItemList(comment).size());
        // A long pull reloads page 1: ten items led by the new comment, and the footer offers more
        // again.
        pull(500);
        untilItems(10);
        assertEquals("new", DynComment.getItemList(comment).get(0).getUserName());
        assertEquals("点击加载更多", footer().getText().toString());
    }

    private View openFailing() throws Exception
    {
        // Port 1 makes the proxied request fail; the server's own port is put back once the
        // failure view appears.
        System.setProperty("http.proxyPort", "1");
        comment = Robolectric.buildActivity(DynComment.class,
            new Intent(RuntimeEnvironment.getApplication(), DynComment.class).putExtra("id", "m1")).setup().get();
        final View load = comment.findViewById(R.id.load);
        Platform.until(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // The load view's second child holds the status text.
                return load.isShown() && ((TextView) ((ViewGroup) load).getChildAt(1)).getText().toString().equals("加载失败,点击重新加载");
            }
        });
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        list = (ListView) comment.findViewById(R.id.pdListView);
        return load;
    }

    @Test
    public void failedFirstLoadShowsReloadView() throws Exception
    {
        View load = openFailing();
        // Tapping the failure view retries, and the list fills.
        load.performClick();
        untilItems(10);
        assertEquals(View.GONE, load.getVisibility());
    }

    @Test
    public void postAfterFailedFirstLoadReloadsList() throws Exception
    {
        // Logged in as u9, so posting is allowed.
        HQCHApplication.userId = "u9";
        openFailing();
        type("back online");
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("评论提交成功");
        // A successful post reloads the list, which also recovers from the failed first load.
        untilItems(10);
        assertEquals("back online", DynComment.getItemList(comment).get(0).getContent());
    }

    @Test
    public void postsRepliesUnderOwnName() throws Exception
    {
        HQCHApplication.userId = "u9";
        HQCHApplication.userName = "ann";
        open();
        // Posting empty text is rejected with a prompt.
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("请输入评论");
        EditText edit = (EditText) comment.findViewById(R.id.et_comment);
        // Position 1 is bob12, as the reply hint checked below shows.
        list.performItemClick(null, 1, 0);
        assertEquals("回复bob12: ", edit.getHint().toString());
        assertEquals(View.VISIBLE, comment.findViewById(R.id.btn_close).getVisibility());
        comment.findViewById(R.id.btn_close).performClick();
        assertEquals("评论", edit.getHint().toString());
        assertEquals(View.GONE, comment.findViewById(R.id.btn_close).getVisibility());
        // Position 2 is bob11; the server keeps both the poster and the target in userName, as
        // asserted below.
        list.performItemClick(null, 2, 0);
        // The quotes check that the content is escaped into valid JSON.
        type("a \"quoted\" reply");
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("评论提交成功");
        assertEquals("ann回复bob11: ", serverList().getJSONObject(0).getString("userName"));
        assertEquals("a \"quoted\" reply", serverList().getJSONObject(0).getString("content"));
        // After a post the screen finishes with result code 1.
        assertEquals(1, shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());
    }

    @Test
    public void refusedPostKeepsScreen() throws Exception
    {
        HQCHApplication.userId = "u9";
        open();
        // With the server stopped the post fails, and the screen must stay open.
        server.stop();
        type("lost");
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("评论提交失败");
        assertTrue(!comment.isFinishing());
    }

    @Test
    public void loggedOutPostAndTapOpenLogin() throws Exception
    {
        open();
        type("hello");
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("请登录后发表评论");
        // Posting while logged out starts DynLogin for a result.
        assertEquals(DynLogin.class.getName(), shadowOf(comment).getNextStartedActivityForResult().intent.getComponent().getClassName());
        list.performItemClick(null, 1, 0);
        Platform.untilToast("请登录");
        // Tapping a comment while logged out also asks for login, with request code 2.
        assertEquals(2, shadowOf(comment).getNextStartedActivityForResult().requestCode);
        comment.findViewById(R.id.btn_back).performClick();
        assertTrue(comment.isFinishing());
    }

    @Test
    public void deletesOwnCommentOnlyWhenServerAgrees() throws Exception
    {
        // u1 owns bob12 (i = 12) according to setUp, so the first item can be deleted.
        HQCHApplication.userId = "u1";
        open();
        list.performItemClick(null, 1, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels, and nothing is removed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(10, DynComment.getItemList(comment).size());
        list.performItemClick(null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Platform.untilToast("删除成功");
        // bob12 is gone both from the screen and from the server, where the count drops from 12 to
        // 11.
        assertEquals("bob11", DynComment.getItemList(comment).get(0).getUserName());
        assertEquals(11, serverList().length());
        // The comment is removed on the server first, so the screen's own delete of it is refused.
        server.call("deleteComment", "{\"interfaces\":\"" + DynComment.getItemList(comment).get(1).getId() + "\",\"userId\":\"u1\"}");
        list.performItemClick(null, 2, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Platform.untilToast("删除失败");
        // A refused delete leaves the nine remaining items as they were.
        assertEquals(9, DynComment.getItemList(comment).size());
    }
}
