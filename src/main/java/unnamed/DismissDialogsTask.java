package unnamed;

/**
 * The fragment is looked up through holder at run time, not captured.
 */
final class DismissDialogsTask implements Runnable
{
	final DialogHolder holder;

	DismissDialogsTask(DialogHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void run()
	{
		// close the inner dialog, then the fragment itself
		holder.fragment.dialog.dismiss();
		holder.fragment.dismiss();
	}
}
