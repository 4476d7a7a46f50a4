package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;

/**
 * Holds the dialog fragment that DismissDialogTask and DismissDialogsTask close.
 */
final class DialogHolder
{
	LoadingFragment fragment;

	static class LoadingFragment extends DialogFragment
	{
		Dialog dialog;
	}
}
