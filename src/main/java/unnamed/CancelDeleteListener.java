package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the delete dialog; it does nothing, so the comment is kept.
 */
final class CancelDeleteListener implements android.content.DialogInterface.OnClickListener
{
    final DynCommentItemClickListener owner;

    CancelDeleteListener(DynCommentItemClickListener itemclicklistener)
    {
        owner = itemclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
