/*
 * ListView with a pull-down header and a tap-to-load footer. dispatchTouchEvent tracks pulls that
 * start at the top: the header grows to half the drag, and a release past HEAD_HEIGHT starts a
 * refresh. A footer tap asks the foot listener for more data. headRefreshing and footLoading block
 * repeat requests until the caller reports back through the complete methods or
 * loadSuccess/loadFail. onFootNodata decides whether the footer still offers more.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10033350.R;

/**
 * 下拉刷新、点击底部加载更多的列表. 头部和底部不可选, 所以列表位置为条目序号加一.
 */
public class PullDownListView extends ListView implements View.OnClickListener
{
    public interface OnRefreshListener
    {
        void onRefresh();
    }

    public interface OnFootRefreshListener
    {
        void onFootRefresh();
    }

    private TextView head;
    private TextView foot;
    /**
     * Resting height of the header in pixels. A pull past it arms the refresh, and the header
     * never grows beyond three times this.
     */
    private static final int HEAD_HEIGHT = 80;
    private OnRefreshListener refreshListener;
    /**
     * Pull tracking stays off until setonRefreshListener enables it.
     */
    private boolean refreshEnabled;
    private OnFootRefreshListener footRefreshListener;
    private boolean headRefreshing;
    /**
     * Starts true, so footer taps do nothing until the first onFootRefreshComplete.
     */
    private boolean footLoading = true;
    private boolean noMore;
    /**
     * -1 means the current gesture is not a pull. Otherwise it holds the Y where a touch began
     * with the header row visible.
     */
    private float startY = -1;
    private int pull;

    public PullDownListView(Context context)
    {
        this(context, null);
    }

    public PullDownListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        head = newBar(context, "下拉刷新");
        head.setVisibility(View.GONE);
        FrameLayout headFrame = new FrameLayout(context);
        // head's layout params come from this FrameLayout, and setHeadHeight later changes their
        // height.
        headFrame.addView(head, LayoutParams.MATCH_PARENT, HEAD_HEIGHT);
        // Header and footer are added before any adapter, which older ListView versions require.
        addHeaderView(headFrame, null, false);
        foot = newBar(context, "加载中…");
        foot.setMinHeight(HEAD_HEIGHT);
        foot.setOnClickListener(this);
        addFooterView(foot, null, false);
        setAdapter(null);// 没有数据时也显示头部和底部
    }

    private static TextView newBar(Context context, String text)
    {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.DKGRAY);
        bar.setText(text);
        return bar;
    }

    public void setonRefreshListener(OnRefreshListener listener, boolean enabled)
    {
        refreshListener = listener;
        refreshEnabled = enabled;
    }

    public void setonFootRefreshListener(OnFootRefreshListener listener)
    {
        footRefreshListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (refreshEnabled && !headRefreshing)
        {
            switch (ev.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that begins while position 0, the header, is the first visible row
                // can pull; any other touch just scrolls.
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY >= 0)
                {
                    // 拉动距离的一半作为头部露出的高度
                    pull = Math.max(0, (int) (ev.getY() - startY) / 2);
                    // For example, a 200-pixel drag gives pull 100: the header is 100 high and
                    // shows the release text because 100 > 80. A 600-pixel drag gives 300, but the
                    // header stops at 240.
                    setHeadHeight(Math.min(pull, HEAD_HEIGHT * 3));
                    head.setText(pull > HEAD_HEIGHT ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past HEAD_HEIGHT with a listener pins the header at HEAD_HEIGHT in the
                // refreshing state before the listener runs. Shorter pulls collapse the header.
                if (startY >= 0 && pull > HEAD_HEIGHT && refreshListener != null)
                {
                    autoHeadRefresh();
                    refreshListener.onRefresh();
                }
                else if (startY >= 0)
                {
                    onHeadRefreshComplete();
                }
                startY = -1;
                break;
            default:
                break;
            }
        }
        // Every event is still passed on, so the list keeps scrolling while the header is pulled.
        return super.dispatchTouchEvent(ev);
    }

    // 显示正在刷新的头部, 数据由调用者自己加载
    public void autoHeadRefresh()
    {
        // While this is true, dispatchTouchEvent skips pull tracking, so no second refresh can
        // start until onHeadRefreshComplete.
        headRefreshing = true;
        setHeadHeight(HEAD_HEIGHT);
        head.setText("正在刷新…");
    }

    public void onHeadRefreshComplete()
    {
        headRefreshing = false;
        setHeadHeight(0);
        head.setText("下拉刷新");
    }

    private void setHeadHeight(int height)
    {
        head.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
        // requestLayout is needed for the new height in the params to take effect.
        head.getLayoutParams().height = height;
        head.requestLayout();
    }

    @Override
    public void onClick(View view)
    {
        // Taps are ignored while a load runs, after onFootNodata has reported everything loaded,
        // or when no listener is set.
        if (!footLoading && !noMore && footRefreshListener != null)
        {
            footLoading = true;
            foot.setText("加载中…");
            footRefreshListener.onFootRefresh();
        }
    }

    public void onFootRefreshComplete()
    {
        footLoading = false;
    }

    // 已加载数不少于总数时, 底部提示没有更多并不再加载
    public void onFootNodata(int total, int loaded)
    {
        // For example, total 25 and loaded 20 leaves more to load; loaded 25 sets noMore and later
        // taps are ignored. Total 0 with loaded 0 also sets noMore.
        noMore = loaded >= total;
        foot.setText(noMore ? "没有更多了" : "点击加载更多");
    }

    // part 2为底部, 3为头部
    public void loadSuccess(int part)
    {
        complete(part);
    }

    public void loadFail(int part)
    {
        complete(part);
        // Clearing noMore makes the footer tappable again for a retry, unless footLoading is still
        // set by a header failure.
        noMore = false;
        foot.setText(R.string.load_fail);
    }

    private void complete(int part)
    {
        // Any value other than 2, not just 3, ends the header refresh.
        if (part == 2)
        {
            onFootRefreshComplete();
        }
        else
        {
            onHeadRefreshComplete();
        }
    }
}
