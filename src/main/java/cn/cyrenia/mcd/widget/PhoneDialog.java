/*
 * AlertDialog.Builder under its own name; building and showing work as on the platform builder.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示对话框
 */
public class PhoneDialog
{
    public static class Builder extends AlertDialog.Builder
    {
        public Builder(Context context)
        {
            super(context);
        }
    }
}
