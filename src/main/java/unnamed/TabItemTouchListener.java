/*
 * Switches the bottom tab when it is pressed. The touched view's tag under R.string.tab_item gives
 * the tab item, whose index becomes current; when it has a page id, that id is stored and opened
 * through the main activity's page group.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.ckj10033350.R;
import cn.cyrenia.mcd.vo.navigation.NavigationTabItemVo;
import cn.cyrenia.vertify.activity.bottommenu.NavigationTab2;

public final class TabItemTouchListener implements View.OnTouchListener
{
    final NavigationTab2 tab;

    public TabItemTouchListener(NavigationTab2 navigationTab)
    {
        tab = navigationTab;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Acts only on ACTION_DOWN, so the tab switches as soon as it is pressed, not on
        // release.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            NavigationTabItemVo tag = (NavigationTabItemVo)view.getTag(R.string.tab_item);
            // indexOf returns -1 if the tag is not in the tab list, and that value is stored as
            // is.
            NavigationTab2.setCurrentIndex(tab, NavigationTab2.getTabItems(tab).indexOf(tag));
            String pageId = tag.getnPageId();
            if(pageId != null)
            {
                NavigationTab2.setCurrentPageId(tab, pageId);
                // The bar is redrawn before navigation in both branches; a null page id only
                // redraws it.
                tab.updateTabBar();
                HQCHApplication.mainActivity.pageGroup.goNextPage(pageId, pageId, false, tag.getnPageType(), "");
            } else
            {
                tab.updateTabBar();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still run.
        return false;
    }
}
