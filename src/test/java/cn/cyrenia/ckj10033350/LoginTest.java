/*
 * Tests the three sign-in routes of DynLogin, each reached from a comment screen. open() submits a
 * comment while signed out, picks up the login intent started for result with code 1, and builds
 * DynLogin from it. loggedIn() waits for the success toast, then checks the three static user
 * fields and that result code 1 was set. The routes are account and password against the server,
 * Weibo through the Weibo stub, and QQ through the Tencent account.
 */
package cn.cyrenia.ckj10033350;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import cn.cyrenia.mcd.weibo.sina.net.Weibo;
import cn.cyrenia.vertify.activity.free.dyn.DynComment;
import cn.cyrenia.vertify.activity.free.dyn.DynLogin;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformServer;
import unnamed.QqRequestListener;
import unnamed.WeiboUserInfoTask;

@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    PlatformServer server;
    DynComment comment;
    /**
     * This holds the launch-for-result of the comment screen. account() hands its intent back
     * through receiveResult.
     */
    IntentForResult started;

    @Before
    public void setUp() throws Exception
    {
        server = Platform.start();
        // These fields are static, so they survive from one test to the next. They must be null so
        // that the comment screen treats the user as signed out and asks for login.
        HQCHApplication.userId = HQCHApplication.userName = HQCHApplication.userPic = null;
        // With no Weibo account, the Weibo stub's authorize calls onCancel, and its profile call
        // returns an error object.
        Tencent.account = Weibo.account = null;
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    // 未登录时发表评论打开登录
    DynLogin open()
    {
        comment = Robolectric.buildActivity(DynComment.class, new Intent().putExtra("id", "9")).setup().get();
        ((TextView) comment.findViewById(R.id.et_comment)).setText("hi");
        comment.findViewById(R.id.btn_subcomment).performClick();
        assertEquals("请登录后发表评论", ShadowToast.getTextOfLatestToast());
        started = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return Robolectric.buildActivity(DynLogin.class, started.intent).setup().get();
    }

    void loggedIn(DynLogin login, String id, String name, String pic) throws Exception
    {
        Platform.untilToast("登录成功");
        // The three fields are concatenated to compare them all at once. For example, "u1" +
        // "demo" + "pic1" must equal "u1demopic1".
        assertEquals(id + name + pic, HQCHApplication.userId + HQCHApplication.userName + HQCHApplication.userPic);
        assertTrue(login.isFinishing());
        assertEquals(1, shadowOf(login).getResultCode());
    }

    @Test
    public void account() throws Exception
    {
        server.addUser("u1", "demo", "pw", "pic1");
        DynLogin login = open();
        ((TextView) login.findViewById(R.id.et_username)).setText("demo");
        ((TextView) login.findViewById(R.id.et_password)).setText("bad");
        login.findViewById(R.id.btn_login).performClick();
        Platform.untilToast("登录失败,请重试");
        assertFalse(login.isFinishing());
        ((TextView) login.findViewById(R.id.et_password)).setText("pw");
        login.findViewById(R.id.btn_login).performClick();
        loggedIn(login, "u1", "demo", "pic1");
        // This feeds the comment screen result code 1, as DynLogin returned it. Because userId is
        // now set, the comment screen resubmits the pending comment.
        shadowOf(comment).receiveResult(started.intent, 1, null);
        Platform.untilToast("评论提交成功");
        // The comment must be stored under the id extra "9" and carry the signed-in user's id.
        assertTrue(server.call("commentList", "{interfaces:9,pageSize:10,currPage:1}").contains("\"userId\":\"u1\""));
    }

    @Test
    public void weibo() throws Exception
    {
        DynLogin login = open();
        login.findViewById(R.id.btn_weibo).performClick();
        assertEquals("Auth cancel", ShadowToast.getTextOfLatestToast());
        // a profile request that throws ends the wait with a failure
        DynLogin.getLoadDialog(login).show();
        new WeiboUserInfoTask(login, "w1", "t1", "key", null).run();
        Platform.untilToast("登录失败,请重试");
        // The failure path has to dismiss the load dialog that was shown above.
        assertFalse(DynLogin.getLoadDialog(login).isShowing());
        // For the profile to be answered, uid and access_token must match what the Weibo stub's
        // openUrl compares. name and profile_image_url become the user's name and picture.
        Weibo.account = new JSONObject("{uid:w1,access_token:t1,expires_in:3600,remind_in:60,name:wb,profile_image_url:p2}");
        login.findViewById(R.id.btn_weibo).performClick();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = login.getSharedPreferences("autho", 0);
        // authorize copies access_token, expires_in, remind_in and uid into the Bundle, and the
        // app stores them in the "autho" preferences. Joined with spaces they read "t1 3600 60
        // w1".
        assertEquals("t1 3600 60 w1", prefs.getString("token", "") + " " + prefs.getString("expires", "") + " "
            + prefs.getString("remind", "") + " " + prefs.getString("uid", ""));
        // The default is 0, so a positive value shows that a bind time was written.
        assertTrue(prefs.getLong("sinaBindTime", 0) > 0);
        loggedIn(login, "w1", "wb", "p2");
    }

    @Test
    public void qq() throws Exception
    {
        // The account is set before the login screen opens. Its openid, nickname and
        // figureurl_qq_1 become the expected id, name and picture.
        Tencent.account = new JSONObject("{openid:q1,access_token:a,nickname:qn,figureurl_qq_1:p3}");
        DynLogin login = open();
        // the SDK answers without nickname and picture
        new QqRequestListener(login, "all", false).onComplete(new JSONObject("{ret:0}"), null);
        Platform.untilToast("登录失败");
        assertFalse(login.isFinishing());
        // Pressing the QQ button then goes through the full account and ends in success.
        login.findViewById(R.id.btn_qq).performClick();
        loggedIn(login, "q1", "qn", "p3");
    }
}
