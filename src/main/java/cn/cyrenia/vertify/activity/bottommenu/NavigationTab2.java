/*
 * Bottom tab bar: an arrow image, a horizontally scrolling row of tabs, then another arrow image.
 * The constructor sizes tabs so visibleCount of them fill the width between the arrows, builds one
 * TabViewHolder per tab item and highlights currentIndex. Scroll changes and layout passes send
 * message 1 to ScrollArrowHandler. That handler and TabItemTouchListener reach the private state
 * through the static accessors at the bottom, which also set the selected index and page id.
 */
package cn.cyrenia.vertify.activity.bottommenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.navigation.NavigationTabItemVo;
import cn.cyrenia.mcd.vo.navigation.NavigationTabVo;

import java.util.ArrayList;

import unnamed.ScrollArrowHandler;
import unnamed.TabItemTouchListener;
import unnamed.TabViewHolder;

/**
 * 底部导航: 左箭头、可横向滚动的标签、右箭头, 一屏显示visibleCount个标签
 */
public class NavigationTab2 extends LinearLayout
{
    private NavigationTabVo tabStyle;
    private ArrayList<NavigationTabItemVo> tabItems;
    private ArrayList<TabViewHolder> holders = new ArrayList<TabViewHolder>();
    private HorizontalScrollView scrollView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    /**
     * Tabs per screen width. With more items than this, the row is wider than the scroll view and
     * scrolls.
     */
    private int visibleCount = 4;
    private int currentIndex = 0;
    private String currentPageId;
    private ScrollArrowHandler handler = new ScrollArrowHandler(this);

    public NavigationTab2(Context context, NavigationTabVo tabStyle)
    {
        super(context);
        this.tabStyle = tabStyle;
        tabItems = tabStyle.getTabItems();
        int slipWidth = FunctionPublic.str2int(tabStyle.getStyle_slipWidth());
        // For example, a 720-pixel screen with slipWidth 40 gives (720 - 80) / 4 = 160 pixels per
        // tab; integer division drops any remainder.
        int itemWidth = (HQCHApplication.screenWidth - slipWidth * 2) / visibleCount;
        setBackgroundColor(Color.rgb(238, 238, 238));
        leftArrow = new ImageView(context);
        addView(leftArrow, new LayoutParams(slipWidth, LayoutParams.MATCH_PARENT));
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Width 0 with weight 1 gives the scroll view all the width left between the two arrows.
        addView(scrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout row = new LinearLayout(context);
        scrollView.addView(row);
        for (NavigationTabItemVo item : tabItems)
        {
            TabViewHolder holder = new TabViewHolder();
            holder.layout = new LinearLayout(context);
            holder.layout.setOrientation(VERTICAL);
            holder.layout.setGravity(Gravity.CENTER);
            holder.icon = new ImageView(context);
            // The drawable is looked up by nPic through the application cache, so tabs naming the
            // same picture share one Drawable.
            holder.icon.setImageDrawable(HQCHApplication.getInstance().getCachedDrawable(item.getnPic()));
            holder.label = new TextView(context);
            holder.label.setText(item.getnName());
            holder.layout.addView(holder.icon);
            holder.layout.addView(holder.label);
            // Each tab's layout carries its NavigationTabItemVo under the tab_item id, so code
            // holding only the view can recover its item.
            holder.layout.setTag(R.string.tab_item, item);
            holder.layout.setOnTouchListener(new TabItemTouchListener(this));
            row.addView(holder.layout, new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
            holders.add(holder);
        }
        rightArrow = new ImageView(context);
        addView(rightArrow, new LayoutParams(slipWidth, LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                // Each scroll change posts message 1 to the handler instead of acting inline.
                handler.sendEmptyMessage(1);
            }
        });
        updateTabBar();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Sent after every layout pass too, so the handler runs once sizes are known and again
        // when they change.
        handler.sendEmptyMessage(1);
    }

    // 选中的标签深色底白字
    public void updateTabBar()
    {
        // Exactly one tab shows as selected when currentIndex is in range; none does when it is
        // out of range.
        for (int i = 0; i < holders.size(); i++)
        {
            boolean selected = i == currentIndex;
            holders.get(i).layout.setSelected(selected);
            holders.get(i).layout.setBackgroundColor(selected ? Color.rgb(40, 90, 160) : Color.TRANSPARENT);
            holders.get(i).label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        }
    }

    /**
     * These static accessors take the bar as an argument and give outside classes access to its
     * private fields.
     */
    public static HorizontalScrollView getScrollView(NavigationTab2 tab)
    {
        return tab.scrollView;
    }

    public static ImageView getLeftArrow(NavigationTab2 tab)
    {
        return tab.leftArrow;
    }

    public static ImageView getRightArrow(NavigationTab2 tab)
    {
        return tab.rightArrow;
    }

    public static NavigationTabVo getTabStyle(NavigationTab2 tab)
    {
        return tab.tabStyle;
    }

    public static int getVisibleCount(NavigationTab2 tab)
    {
        return tab.visibleCount;
    }

    public static ArrayList<NavigationTabItemVo> getTabItems(NavigationTab2 tab)
    {
        return tab.tabItems;
    }

    /**
     * Only stores the index and returns it; updateTabBar must be called to repaint.
     */
    public static int setCurrentIndex(NavigationTab2 tab, int currentIndex)
    {
        tab.currentIndex = currentIndex;
        return currentIndex;
    }

    /**
     * Stores the current tab's page id and returns it.
     */
    public static String setCurrentPageId(NavigationTab2 tab, String currentPageId)
    {
        tab.currentPageId = currentPageId;
        return currentPageId;
    }
}
