/*
 * On message 1, sets the tab bar's left and right scroll arrows to plain or light images, based on
 * the scroll view's visible rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10033350.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.bottommenu.NavigationTab2;

public final class ScrollArrowHandler extends Handler
{

    final NavigationTab2 tab;

    public ScrollArrowHandler(NavigationTab2 navigationTab)
    {
        tab = navigationTab;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            Rect rect = new Rect();
            NavigationTab2.getScrollView(tab).getLocalVisibleRect(rect);
            // A left edge within 10 of zero means the strip is at its start, so the plain left
            // arrow is shown; otherwise the light image is shown.
            if(rect.left <= 10)
                NavigationTab2.getLeftArrow(tab).setImageDrawable(HQCHApplication.getInstance().getCachedDrawable(NavigationTab2.getTabStyle(tab).getStyle_slipLeftPic()));
            else
                NavigationTab2.getLeftArrow(tab).setImageDrawable(HQCHApplication.getInstance().getCachedDrawable(NavigationTab2.getTabStyle(tab).getStyle_slipLeftLightPic()));
            // Content width is estimated as tab width times tab count, where tab width is (screen
            // width - 2 × slip width) / visible count in integer division. For example, screen
            // 720, slip 60, 4 visible and 6 tabs give 150 × 6 = 900, so a right edge of 890 or
            // more shows the plain right arrow.
            if(rect.right >= ((HQCHApplication.screenWidth - FunctionPublic.str2int(NavigationTab2.getTabStyle(tab).getStyle_slipWidth()) * 2) / NavigationTab2.getVisibleCount(tab)) * NavigationTab2.getTabItems(tab).size() - 10)
                NavigationTab2.getRightArrow(tab).setImageDrawable(HQCHApplication.getInstance().getCachedDrawable(NavigationTab2.getTabStyle(tab).getStyle_slipRightPic()));
            else
                NavigationTab2.getRightArrow(tab).setImageDrawable(HQCHApplication.getInstance().getCachedDrawable(NavigationTab2.getTabStyle(tab).getStyle_slipRightLightPic()));
        }
    }
}
