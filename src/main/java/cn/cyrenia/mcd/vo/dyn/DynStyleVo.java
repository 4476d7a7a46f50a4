/*
 * Style block attached to each navigation tab and handed by PageGroup to the page it builds. All
 * three values stay raw strings, so style_items needs a second JSON parse by whatever page uses
 * it.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 页面样式: interfaces为接口标识或rss地址, style_items为5001类型的json文本
 */
public class DynStyleVo
{
    private String interfaces;
    private String style_codeType;
    private String style_items;

    public String getInterfaces()
    {
        return interfaces;
    }

    public String getStyle_codeType()
    {
        return style_codeType;
    }

    public String getStyle_items()
    {
        return style_items;
    }
}
