/*
 * View holder with public fields for one tab's container layout, icon and text label.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TabViewHolder
{

    public LinearLayout layout;
    public ImageView icon;
    public TextView label;
}
