/*
 * Tests the RSS pages with feeds served from stubs/feeds in UTF-8, GB and plain ASCII encodings.
 * It also covers opening an item's detail, and fetching again by pulling after a failed load. The
 * static helpers are shared with MessagesTest: tab switches pages, pull drags the list down, text
 * and foot read rows through the adapter, and until waits for a count and footer. Each test starts
 * its own server, and @After stops the one left in the field.
 */
package cn.cyrenia.ckj10033350;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;
import cn.cyrenia.vertify.activity.free.dyn.DynRssWebView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RssTest
{
    PlatformServer server;

    @After
    public void stop()
    {
        server.stop();
    }

    // touches tab i of Main's bar and returns the page it opens
    static <T> T tab(Main m, int i)
    {
        // pageGroup's parent holds the bar at child 1. Inside the bar, child 1 holds the row of
        // tabs at its child 0.
        ViewGroup bar = (ViewGroup) ((ViewGroup) m.pageGroup.getParent()).getChildAt(1);
        ((ViewGroup) ((ViewGroup) bar.getChildAt(1)).getChildAt(0)).getChildAt(i).dispatchTouchEvent(
            MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        // This is an unchecked cast, so a wrong T fails with ClassCastException at the caller.
        return (T) m.pageGroup.getChildAt(0);
    }

    static void pull(ListView l)
    {
        for (int a : new int[] {0, 2, 1})
        {
            // Actions 0, 2 and 1 are DOWN, MOVE and UP. Going down at y 150, then moving and
            // lifting at y 600, is a 450 px drag that triggers refresh.
            l.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10, a == 0 ? 150 : 600, 0));
        }
    }

    static String text(ListView l, int pos, int id)
    {
        // A fresh row is built with no convertView, so the result reflects the adapter's data
        // rather than the views on screen.
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    static String foot(ListView l)
    {
        // The last position is the footer, which is itself a TextView.
        return ((TextView) l.getAdapter().getView(l.getCount() - 1, null, l)).getText().toString();
    }

    static void until(final ListView l, final int count, final String foot) throws Exception
    {
        Platform.until(new Callable<Boolean>()
        {
            public Boolean call()
            {
                // The header's first child must show its idle pull text again, so a refresh counts
                // as done only once the header has reset.
                return l.getCount() == count && foot(l).equals(foot)
                    && "下拉刷新".equals(((TextView) ((ViewGroup) l.getAdapter().getView(0, null, l)).getChildAt(0)).getText());
            }
        });
    }

    @Test
    public void feedsInTheirCharsetsAndItemDetail() throws Exception
    {
        server = Platform.start();
        Main main = Robolectric.setupActivity(Main.class);
        ListView utf8 = tab(main, 1);
        // 4 = header, two items and footer.
        until(utf8, 4, "没有更多了");
        assertEquals("新版本发布", text(utf8, 1, android.R.id.text1));
        ListView gb = tab(main, 4);
        until(gb, 4, "没有更多了");
        assertEquals("城市图书馆延长开放时间", text(gb, 1, android.R.id.text1));
        // The ASCII feed is opened by building the page directly with its feed address as
        // interfaces, not through a tab.
        ListView ascii = new DynRss5003(main, JsonParserDyn.parseJson2Vo(
            "{\"interfaces\":\"http://www.platform.example/ascii.xml\"}", DynStyleVo.class));
        until(ascii, 3, "没有更多了");
        assertEquals("Plain ASCII feed", text(ascii, 1, android.R.id.text1));

        gb.performItemClick(null, 2, 0);
        DynRssWebView web = Robolectric.buildActivity(DynRssWebView.class, shadowOf(main).getNextStartedActivity())
            .setup().get();
        // The detail shows the item's description and its publication time, joined by <br/>.
        assertEquals("新线路连接火车站和机场。<br/>Wed, 16 Dec 2026 11:00:00 +0800",
            shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void failedFeedShowsFailureAndPullFetchesAgain() throws Exception
    {
        server = Platform.start();
        Main main = Robolectric.setupActivity(Main.class);
        // Stopping the server before tab 1 opens makes its first fetch fail. Count 2 is the header
        // plus the failure footer.
        server.stop();
        ListView rss = tab(main, 1);
        until(rss, 2, "加载失败,点击重新加载");
        server = Platform.start();
        pull(rss);
        until(rss, 4, "没有更多了");
        pull(rss);
        // A second pull on a loaded list must replace the items rather than append them, so the
        // count stays 4.
        until(rss, 4, "没有更多了");
        assertEquals("新版本发布", text(rss, 1, android.R.id.text1));
    }
}
