/*
 * One bottom tab from the navigation JSON. PageGroup matches nPageId to find the style, and
 * nPageType selects the page class. NavigationTab2 shows nName as the label and loads nPic as a
 * drawable resource name.
 */
package cn.cyrenia.mcd.vo.navigation;

import cn.cyrenia.mcd.vo.dyn.DynStyleVo;

/**
 * 导航标签: 页面id、页面类型、名称、图片和页面样式
 */
public class NavigationTabItemVo
{
    private String nPageId;
    private String nPageType;
    private String nName;
    private String nPic;
    private DynStyleVo style;

    public String getnPageId()
    {
        return nPageId;
    }

    public String getnPageType()
    {
        return nPageType;
    }

    public String getnName()
    {
        return nName;
    }

    public String getnPic()
    {
        return nPic;
    }

    public DynStyleVo getStyle()
    {
        return style;
    }
}
