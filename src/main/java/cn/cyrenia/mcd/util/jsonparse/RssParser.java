/*
 * Pull-parses an RSS stream in the given charset into a list with one entry per item element. Each
 * entry's title, link, description and pubDate come from that item's child elements. Parse and I/O
 * errors reach the caller as exceptions.
 */
package cn.cyrenia.mcd.util.jsonparse;

import android.util.Xml;

import cn.cyrenia.mcd.vo.dyn.RssItemVo;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * rss解析: 按给定编码读取, 返回每个item的标题、链接、描述和发布时间
 */
public class RssParser
{
    public static ArrayList<RssItemVo> parseRss(InputStream stream, String charset) throws Exception
    {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, charset);
        ArrayList<RssItemVo> items = new ArrayList<RssItemVo>();
        RssItemVo item = null;
        // Tags met while item is null are ignored, such as the channel's own title and link, so
        // only item children fill the fields.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
        {
            String name = parser.getName();
            if (type == XmlPullParser.START_TAG)
            {
                if ("item".equals(name))
                {
                    item = new RssItemVo();
                }
                else if (item != null && "title".equals(name))
                {
                    // nextText returns the element's text and leaves the parser on its end tag,
                    // which the next loop step moves past.
                    item.title = parser.nextText();
                }
                else if (item != null && "link".equals(name))
                {
                    item.link = parser.nextText();
                }
                else if (item != null && "description".equals(name))
                {
                    item.description = parser.nextText();
                }
                else if (item != null && "pubDate".equals(name))
                {
                    item.pubDate = parser.nextText();
                }
            }
            else if (type == XmlPullParser.END_TAG && "item".equals(name))
            {
                // Items are added in document order at their closing tag. A child tag that is
                // missing leaves that field null.
                items.add(item);
                item = null;
            }
        }
        return items;
    }
}
