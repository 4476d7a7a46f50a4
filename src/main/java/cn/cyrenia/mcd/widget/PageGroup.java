/*
 * Content area that shows one page at a time. goNextPage takes the style of the tab whose nPageId
 * equals pageId, builds a new page view for pageType and puts it in place of the current one.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.mcd.vo.navigation.NavigationTabItemVo;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit5001;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

import java.util.ArrayList;

/**
 * 页面区域: 按页面类型显示标签对应的页面
 */
public class PageGroup extends FrameLayout
{
    private ArrayList<NavigationTabItemVo> tabItems;

    public PageGroup(Context context, ArrayList<NavigationTabItemVo> tabItems)
    {
        super(context);
        this.tabItems = tabItems;
    }

    public void goNextPage(String pageId, String pageKey, boolean keep, String pageType, String param)
    {
        DynStyleVo style = null;
        // There is no break, so if several tabs share an id the last one's style is used. An
        // unmatched id leaves style null for the page.
        for (NavigationTabItemVo item : tabItems)
        {
            if (pageId.equals(item.getnPageId()))
            {
                style = item.getStyle();
            }
        }
        View page;
        // "5001" builds the submit page and "5002" the message list. Any other type, including
        // null, falls back to the RSS page.
        if ("5001".equals(pageType))
        {
            page = new DynMsgSubmit5001(getContext(), style);
        }
        else if ("5002".equals(pageType))
        {
            page = new DynMsgList5002(getContext(), style);
        }
        else
        {
            page = new DynRss5003(getContext(), style);
        }
        // The old page is removed, so the group holds one child, rebuilt from scratch on every
        // call.
        removeAllViews();
        addView(page);
    }
}
