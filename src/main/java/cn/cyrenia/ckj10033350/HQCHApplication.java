/*
 * Process-wide state, set up once in onCreate: the application publishes itself and the screen
 * width through static fields, holds the signed-in user's id, name and picture and the main
 * activity for other screens, and offers a non-cancellable loading dialog, a toast shortcut and a
 * drawable cache keyed by resource name. instance and screenWidth are only valid once onCreate has
 * run.
 */
package cn.cyrenia.ckj10033350;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.util.HashMap;

/**
 * 全局应用: 登录用户、主界面、屏幕宽度与公共的提示和图片缓存
 */
public class HQCHApplication extends Application
{
    public static HQCHApplication instance;

    public static String userId;

    public static String userName;

    public static String userPic;

    public static Main mainActivity;

    public static int screenWidth;

    private HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        // Display width in pixels, read once; NavigationTab2 divides it among its tabs.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static HQCHApplication getInstance()
    {
        return instance;
    }

    // 加载中的对话框
    public static Dialog createLoadingDialog(Context context, String msg)
    {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Back cannot dismiss it, so the caller must dismiss it itself.
        dialog.setCancelable(false);
        return dialog;
    }

    public void initToast(String text, int duration)
    {
        Toast.makeText(this, text, duration).show();
    }

    // 按名称取drawable资源, 取过的保存在map中
    public Drawable getCachedDrawable(String name)
    {
        // A name is looked up in this package's drawable folder only on its first request. Later
        // calls return the same Drawable object, so a change made to it is seen by every view
        // using it.
        Drawable drawable = drawables.get(name);
        if (drawable == null)
        {
            drawable = getResources().getDrawable(getResources().getIdentifier(name, "drawable", getPackageName()));
            drawables.put(name, drawable);
        }
        return drawable;
    }
}
