/*
 * Centered white overlay with a spinner and a message, first showing the loading text. Callers
 * change its state with show and hide it with hidden. A tap calls the registered
 * IReloadDataProgress only while the spinner is hidden, so taps during loading do nothing.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10033350.R;

/**
 * 加载进度: 转圈和提示文字; 失败时点击调用reloadData
 */
public class LoadDataProgress extends LinearLayout implements View.OnClickListener
{
    private ProgressBar progress;
    private TextView text;
    private IReloadDataProgress interfaceRef;

    public LoadDataProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setText(R.string.loading);
        addView(progress);
        addView(text);
        setOnClickListener(this);
    }

    /**
     * textId is a string resource id. alpha is parsed as a decimal int and applied to the white
     * background, where 0 is transparent and 255 opaque; for example, "128" gives about half
     * opacity. Integer.parseInt throws on non-numeric text.
     */
    public void show(int textId, boolean visible, boolean spinner, String alpha)
    {
        setVisibility(visible ? View.VISIBLE : View.GONE);
        progress.setVisibility(spinner ? View.VISIBLE : View.GONE);
        text.setText(textId);
        // The background was set in the constructor, so getBackground() is non-null here.
        getBackground().setAlpha(Integer.parseInt(alpha));
    }

    public void hidden()
    {
        setVisibility(View.GONE);
    }

    public void setInterfaceRef(IReloadDataProgress interfaceRef)
    {
        this.interfaceRef = interfaceRef;
    }

    @Override
    public void onClick(View view)
    {
        // 正在加载时不响应
        if (interfaceRef != null && progress.getVisibility() != View.VISIBLE)
        {
            interfaceRef.reloadData();
        }
    }
}
