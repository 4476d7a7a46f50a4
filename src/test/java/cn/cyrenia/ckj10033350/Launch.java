/*
 * Runs a full launch of Main and records what it shows. The server is seeded first, with one user
 * and three messages, so that Main's first list load already finds them. The test then waits until
 * the message list has at least one item row. After that it prints every visible TextView and
 * renders the decor view into a PNG. The server is stopped only after drawing, so any request
 * still in flight can finish.
 */
package cn.cyrenia.ckj10033350;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.platform.PlatformServer;

/**
 * The start: runs the app's Main against the stand-in platform server, prints the texts on screen
 * and writes target/launch.png. mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
    @Test
    public void launch() throws Exception
    {
        PlatformServer server = Platform.start();
        server.addUser("u1", "demo", "demo", "http://www.platform.example/pic/u1.png");
        for (int i = 1; i <= 3; i++)
        {
            // The hour is built as "0" + i, so i must stay below 10 to keep a two-digit hour.
            server.call("saveMsg", "{\"interfaces\":\"1001\",\"userId\":\"u1\",\"userName\":\"demo\",\"typeId\":\"1\","
                + "\"typeName\":\"通知\",\"time\":\"2026-12-16 0" + i + ":00\",\"content\":\"第" + i + "条消息\"}");
        }
        final Main main = Robolectric.setupActivity(Main.class);
        Platform.until(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                // The list counts a header, the item rows and a footer. A count above 2 therefore
                // means at least one message row has arrived.
                return ((ListView) main.pageGroup.getChildAt(0)).getCount() > 2;
            }
        });
        View root = main.getWindow().getDecorView();
        print(root);
        // This uses the decor view's laid-out size. Because of NATIVE graphics mode, draw fills
        // the bitmap with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. Under Maven that is the project root,
        // where target already exists.
        FileOutputStream out = new FileOutputStream("target/launch.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        server.stop();
    }

    private static void print(View view)
    {
        // isShown also checks every ancestor, so text inside hidden containers is not printed.
        if (view instanceof TextView && view.isShown())
        {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
