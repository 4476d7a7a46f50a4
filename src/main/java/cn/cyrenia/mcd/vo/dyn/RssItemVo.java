/*
 * Plain holder for one RSS item. RssParser writes the public fields directly, and a field absent
 * from the feed stays null.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * rss条目
 */
public class RssItemVo implements Serializable
{
    private static final long serialVersionUID = 1L;
    public String title;
    public String link;
    public String description;
    public String pubDate;
}
