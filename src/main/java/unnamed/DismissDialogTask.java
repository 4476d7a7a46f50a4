/*
 * Runnable that dismisses only the fragment's inner dialog, not the fragment.
 */
package unnamed;

final class DismissDialogTask implements Runnable
{
	final DialogHolder holder;

	DismissDialogTask(DialogHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void run()
	{
		// Fragment and dialog are read when run executes, not at construction.
		holder.fragment.dialog.dismiss();
	}
}
