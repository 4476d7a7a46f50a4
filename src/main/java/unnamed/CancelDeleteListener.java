/*
 * Negative-button handler for the delete-comment confirmation that DynCommentItemClickListener
 * builds; its onClick takes no action.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener
{
    final DynCommentItemClickListener owner;

    CancelDeleteListener(DynCommentItemClickListener itemClickListener)
    {
        owner = itemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
