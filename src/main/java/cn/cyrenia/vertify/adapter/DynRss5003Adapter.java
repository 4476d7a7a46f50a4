/*
 * A list adapter that shows each RSS item's title and publish date in the platform's two-line list
 * item layout.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.DynStyleVo;
import cn.cyrenia.mcd.vo.dyn.RssItemVo;

import java.util.ArrayList;

/**
 * rss列表: 标题和发布时间
 */
public class DynRss5003Adapter extends ArrayAdapter<RssItemVo>
{
    public DynRss5003Adapter(Context context, DynStyleVo style, ArrayList<RssItemVo> list)
    {
        // The style argument is not stored; text1 is ArrayAdapter's default target field.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // super.getView reuses or inflates the row; the title and pubDate fields then overwrite
        // both lines.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).pubDate);
        return view;
    }
}
