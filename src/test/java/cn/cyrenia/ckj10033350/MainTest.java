/*
 * Tests Main's bottom tab bar and its location report. tabsAndArrows walks the five tabs in
 * NavigationTab2's row and touches two of them, checking that pageGroup holds only the chosen
 * page. It then scrolls the row to its right end and checks that the arrow images swap. location
 * checks that a Main with no fix keeps its client running. It also checks that a Main given a fix
 * reports user and coordinates to the server and then stops its client. setUp fixes userId to "u9"
 * and clears the static fix.
 */
package cn.cyrenia.ckj10033350;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.bottommenu.NavigationTab2;
import cn.cyrenia.vertify.activity.free.dyn.*;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
    PlatformServer server;

    @Before
    public void setUp() throws Exception
    {
        server = Platform.start();
        HQCHApplication.userId = "u9";
        LocationClient.location = null;
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    static boolean shows(ImageView view, String name)
    {
        // Drawables are compared by identity, so this passes only when the view uses the very
        // instance cached by the application.
        return view.getDrawable() == HQCHApplication.getInstance().getCachedDrawable(name);
    }

    @Test
    public void tabsAndArrows()
    {
        Main main = Robolectric.setupActivity(Main.class);
        // This runs work posted to the main looper, such as layout and the arrow update, before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationTab2 bar = (NavigationTab2) ((ViewGroup) main.pageGroup.getParent()).getChildAt(1);
        ViewGroup row = (ViewGroup) NavigationTab2.getScrollView(bar).getChildAt(0);
        String[] names = {"消息", "资讯", "发布", "公告", "新闻"};
        // Tabs 3 and 4 reuse the icons of tabs 0 and 1.
        String[] pics = {"tab_msg", "tab_rss", "tab_submit", "tab_msg", "tab_rss"};
        assertEquals(5, row.getChildCount());
        for (int i = 0; i < 5; i++)
        {
            ViewGroup tab = (ViewGroup) row.getChildAt(i);
            assertTrue(shows((ImageView) tab.getChildAt(0), pics[i]));
            assertEquals(names[i], ((TextView) tab.getChildAt(1)).getText().toString());
            assertEquals(i == 0, tab.isSelected());
        }
        assertTrue(main.pageGroup.getChildAt(0) instanceof DynMsgList5002);
        assertTrue(shows(NavigationTab2.getLeftArrow(bar), "slip_left"));
        // At the start the row is at its left edge, so the left arrow is dim and the right arrow
        // is lit.
        assertTrue(shows(NavigationTab2.getRightArrow(bar), "slip_right_light"));

        // A single ACTION_DOWN at (1,1) is enough to switch tabs; no ACTION_UP is sent.
        row.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(row.getChildAt(2).isSelected() && !row.getChildAt(0).isSelected());
        // The previous page is removed, so pageGroup holds exactly one child.
        assertEquals(1, main.pageGroup.getChildCount());
        assertTrue(main.pageGroup.getChildAt(0) instanceof DynMsgSubmit5001);
        row.getChildAt(4).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(row.getChildAt(4).isSelected() && !row.getChildAt(2).isSelected());
        assertTrue(main.pageGroup.getChildAt(0) instanceof DynRss5003);

        NavigationTab2.getScrollView(bar).fullScroll(ViewGroup.FOCUS_RIGHT);
        // Robolectric has no surface to draw on, so the frame's scroll dispatch is made here
        ReflectionHelpers.callInstanceMethod(bar.getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(NavigationTab2.getLeftArrow(bar), "slip_left_light"));
        assertTrue(shows(NavigationTab2.getRightArrow(bar), "slip_right"));
    }

    @Test
    public void location() throws Exception
    {
        Main main = Robolectric.setupActivity(Main.class);
        // The first Main gets no fix, because location is null, so its client stays started.
        assertTrue(main.mLocationClient.isStarted());
        // The stub's start hands this fix to the listeners synchronously, so the second Main
        // receives it while it is being set up.
        LocationClient.location = new BDLocation(30.5, 114.25);
        final Main second = Robolectric.setupActivity(Main.class);
        Platform.until(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // The report reaches the server from a background request, so the test polls until
                // a log entry appears.
                return !server.logs.isEmpty();
            }
        });
        // The log entry is the userId, a space, then latitude and longitude separated by a comma.
        assertEquals("[u9 30.5,114.25]", server.logs.toString());
        // Receiving the fix must stop the second Main's client.
        assertFalse(second.mLocationClient.isStarted());
    }
}
