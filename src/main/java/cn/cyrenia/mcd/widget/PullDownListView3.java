/*
 * Subclass with the same pull and footer behaviour. Its two listener interfaces only extend the
 * base ones, so their implementations go to the base setters.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论列表用的下拉刷新列表
 */
public class PullDownListView3 extends PullDownListView
{
    public interface OnRefreshListener3 extends OnRefreshListener
    {
    }

    public interface OnFootRefreshListener3 extends OnFootRefreshListener
    {
    }

    public PullDownListView3(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
