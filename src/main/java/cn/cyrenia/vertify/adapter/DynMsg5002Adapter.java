/*
 * A list adapter that shows each message's title and note in the platform's two-line list item
 * layout.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturn5002Vo;
import cn.cyrenia.mcd.vo.dyn.DynStyleVo;

import java.util.ArrayList;

/**
 * 消息列表: 标题和备注
 */
public class DynMsg5002Adapter extends ArrayAdapter<DynMsgListReturn5002Vo>
{
    public DynMsg5002Adapter(Context context, DynStyleVo style, ArrayList<DynMsgListReturn5002Vo> list)
    {
        // The style argument is not stored; the list is the backing data, so changes to it reach
        // the adapter.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // super.getView reuses convertView or inflates the layout; text1 and text2 are then set
        // from the item's getters.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getNote());
        return view;
    }
}
