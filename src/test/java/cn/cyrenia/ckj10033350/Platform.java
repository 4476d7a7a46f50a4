/*
 * start() has to run before the app makes any request, and each caller stops the server it got
 * back. start() only sets the http.* proxy properties, so https connections are not routed to the
 * server. until() runs queued main-thread work, checks the condition, and sleeps 10 ms between
 * rounds, which lets background requests finish.
 */
package cn.cyrenia.ckj10033350;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformServer;

/**
 * Test helper: starts the stand-in platform server, points www.platform.example at it through the
 * JVM's HTTP proxy, and idles the main looper until a condition holds.
 */
public final class Platform
{
    public static PlatformServer start() throws Exception
    {
        // stubs/feeds is resolved against the working directory.
        PlatformServer server = new PlatformServer(new File("stubs/feeds"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static void until(Callable<Boolean> condition) throws Exception
    {
        // The deadline is checked only after a failed check, so a condition that becomes true in
        // the last round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
            {
                return;
            }
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }

    public static void untilToast(final String text) throws Exception
    {
        until(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // Only the latest toast counts. With no toast this compares text to null and keeps
                // waiting.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
