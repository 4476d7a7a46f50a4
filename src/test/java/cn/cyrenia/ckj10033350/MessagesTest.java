/*
 * Tests the message tab (page 0) and the submit tab (page 2) against messages held by the server.
 * One test submits the form and then finds the new entry listed. Another pages through twelve
 * saved messages, ten per page, and refreshes by pulling. The third fails and then reloads a
 * message's detail screen, and checks that a comment raises its count. The list helpers tab, pull,
 * text and the list form of until come from RssTest. userId starts null and userName "demo".
 */
package cn.cyrenia.ckj10033350;

import static android.R.id.text1;
import static cn.cyrenia.ckj10033350.RssTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import cn.cyrenia.vertify.activity.free.dyn.*;

import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import stubs.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest
{
    PlatformServer server;

    @Before
    public void start() throws Exception
    {
        server = Platform.start();
        HQCHApplication.userId = null;
        HQCHApplication.userName = "demo";
    }

    @After
    public void stop()
    {
        server.stop();
    }

    void save(String t) throws Exception
    {
        // Each saved message has typeName t, time "t", userName "u" and content "c" + t. The list
        // shows typeName as text1, and the detail shows content, time and user.
        server.call("saveMsg", "{\"interfaces\":\"1001\",\"userId\":\"u\",\"userName\":\"u\",\"typeId\":\"1\",\"typeName\":\""
            + t + "\",\"time\":\"t\",\"content\":\"c" + t + "\"}");
    }

    /**
     * This polls through Platform.until until the text matches exactly.
     */
    static void until(final TextView v, final String text) throws Exception
    {
        Platform.until(new Callable<Boolean>()
        {
            public Boolean call()
            {
                return v.getText().toString().equals(text);
            }
        });
    }

    @Test
    public void submitShowsReplyAndMessageIsListed() throws Exception
    {
        Main main = Robolectric.setupActivity(Main.class);
        ViewGroup form = tab(main, 2);
        TextView type = (TextView) form.findViewById(R.id.tv_choice);
        type.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The three message types are offered in this order.
        assertEquals("[通知, 活动, 招聘]", java.util.Arrays.toString(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("活动", type.getText().toString());
        type.performClick();
        // Reopening the chooser must keep index 1 checked.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        ((DatePicker) form.findViewById(R.id.datePicker)).updateDate(2026, 0, 5);
        TimePicker time = (TimePicker) form.findViewById(R.id.timePicker);
        time.setHour(15);
        // Hour 15 and minute 7 are shown zero-padded as "15:07".
        time.setMinute(7);
        ((EditText) form.findViewById(R.id.et_content)).setText("内容");
        View submit = form.findViewById(R.id.btn_submit);
        submit.performClick();
        // A second click while the first send is pending must not send twice. Count 3 below is one
        // header, one item and one footer.
        submit.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Platform.untilToast("提交成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ListView list = tab(main, 0);
        RssTest.until(list, 3, "没有更多了");
        assertEquals("活动", text(list, 1, text1));
        // text2 joins the chosen time with userName "demo", set in start().
        assertEquals("2026-01-05 15:07 demo", text(list, 1, android.R.id.text2));
    }

    @Test
    public void listPagesAndPullReloads() throws Exception
    {
        // Messages are saved as m0 to m11. The list shows the newest first, so position 1 is m11.
        for (int i = 0; i < 12; i++)
        {
            save("m" + i);
        }
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        Main main = Robolectric.setupActivity(Main.class);
        ListView list = (ListView) main.pageGroup.getChildAt(0);
        // 12 = header + 10 items + footer, and the footer offers to load more.
        RssTest.until(list, 12, "点击加载更多");
        assertEquals("m11", text(list, 1, text1));
        // The footer view is kept and clicked again after the refresh. The list must still honour
        // a click on this same view.
        View foot = list.getAdapter().getView(11, null, list);
        foot.performClick();
        // The second page adds m1 and m0, giving 14 rows and the end footer; position 12 is m0.
        RssTest.until(list, 14, "没有更多了");
        assertEquals("m0", text(list, 12, text1));
        save("new");
        // Pulling reloads from the first page, so the count drops back to 12 and "new" comes
        // first.
        pull(list);
        RssTest.until(list, 12, "点击加载更多");
        assertEquals("new", text(list, 1, text1));
        foot.performClick();
        // 13 messages in all give header + 13 + footer = 15.
        RssTest.until(list, 15, "没有更多了");
    }

    @Test
    public void detailReloadsAndCommentRaisesCount() throws Exception
    {
        save("t");
        Main main = Robolectric.setupActivity(Main.class);
        ListView list = (ListView) main.pageGroup.getChildAt(0);
        RssTest.until(list, 3, "没有更多了");
        // The server is stopped after the list loads, so opening the detail fails.
        server.stop();
        // Position 0 is the header, so position 1 is the first message.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        DynRssWebView web = Robolectric.buildActivity(DynRssWebView.class, detail).setup().get();
        ViewGroup load = (ViewGroup) web.findViewById(R.id.load);
        TextView state = (TextView) load.getChildAt(1);
        until(state, "加载失败,点击重新加载");
        server = Platform.start();
        load.performClick();
        // The loading text appears as soon as the view is clicked, before the request ends.
        assertEquals("正在加载…", state.getText().toString());
        // The restarted server holds none of the earlier messages, so message 1 is missing and
        // loading fails again. Saving one more gives id 1 again.
        until(state, "加载失败,点击重新加载");
        save("t");
        load.performClick();
        TextView comments = (TextView) web.findViewById(R.id.tv_commentCount);
        until(comments, "0");
        assertEquals("0", ((TextView) web.findViewById(R.id.tv_forwardCount)).getText().toString());
        assertEquals(View.GONE, load.getVisibility());
        // The detail joins content "ct" with time "t" and user "u".
        assertEquals("ct<br/>t u", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

        comments.performClick();
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        DynComment comment = Robolectric.buildActivity(DynComment.class, intent).setup().get();
        // With a userId set, the comment is sent without a login prompt.
        HQCHApplication.userId = "u1";
        ((EditText) comment.findViewById(R.id.et_comment)).setText("好");
        comment.findViewById(R.id.btn_subcomment).performClick();
        Platform.untilToast("评论提交成功");
        // A new detail screen built from the same intent must load the raised count.
        web = Robolectric.buildActivity(DynRssWebView.class, detail).setup().get();
        until((TextView) web.findViewById(R.id.tv_commentCount), "1");
    }
}
