/*
 * Root of the navigation JSON that Main parses from the raw resource. Main and NavigationTab2 both
 * use tabItems, and its order is the tab order; Main opens the first entry.
 */
package cn.cyrenia.mcd.vo.navigation;

import java.util.ArrayList;

/**
 * 底部导航: 箭头宽度、左右箭头图片(普通与高亮)和各个标签
 */
public class NavigationTabVo
{
    /**
     * Kept as text and converted with FunctionPublic.str2int. A missing or non-numeric width
     * therefore gives arrows 0 pixels wide and the full screen width to the tabs.
     */
    private String style_slipWidth;
    private String style_slipLeftPic;
    private String style_slipLeftLightPic;
    private String style_slipRightPic;
    private String style_slipRightLightPic;
    private ArrayList<NavigationTabItemVo> tabItems;

    public String getStyle_slipWidth()
    {
        return style_slipWidth;
    }

    public String getStyle_slipLeftPic()
    {
        return style_slipLeftPic;
    }

    public String getStyle_slipLeftLightPic()
    {
        return style_slipLeftLightPic;
    }

    public String getStyle_slipRightPic()
    {
        return style_slipRightPic;
    }

    public String getStyle_slipRightLightPic()
    {
        return style_slipRightLightPic;
    }

    public ArrayList<NavigationTabItemVo> getTabItems()
    {
        return tabItems;
    }
}
