/*
 * A list adapter that shows each comment's user name on the first line and its content on the
 * second, using the platform's two-line list item layout.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;

import java.util.ArrayList;

/**
 * 评论列表: 评论人和内容
 */
public class DynCommentAdapter extends ArrayAdapter<DynCommentReturnVo>
{
    public DynCommentAdapter(Context context, ArrayList<DynCommentReturnVo> list)
    {
        // text1 is the field ArrayAdapter fills by default; getView then overwrites it.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // super.getView reuses convertView or inflates the layout; both text views are then set
        // from the item.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getUserName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getContent());
        return view;
    }
}
