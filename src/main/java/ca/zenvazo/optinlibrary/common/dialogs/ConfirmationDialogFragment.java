package ca.zenvazo.optinlibrary.common.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

/**
 * Dialog built from its arguments (title, message, button labels); a button click goes to
 * {@link #onClick}, which subclasses route to their {@link Callback}: the hosting activity.
 */
public abstract class ConfirmationDialogFragment extends DialogFragment
    implements DialogInterface.OnClickListener {

  /** Marker for the callbacks of the dialogs; the hosting activity implements it. */
  public interface Callback {
  }

  @NonNull
  protected final String TAG = LogUtils.makeLogTag(this);

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Bundle arguments = requireArguments();
    final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
        .setTitle(arguments.getString("ConfirmationDialogFragment.BUNDLE_TITLE"))
        .setMessage(arguments.getString("ConfirmationDialogFragment.BUNDLE_MESSAGE"))
        .setPositiveButton(arguments.getString("ConfirmationDialogFragment.POSITIVE_BUTTON_TEXT"), this);
    final String negative = arguments.getString("ConfirmationDialogFragment.NEGATIVE_BUTTON_TEXT");
    if (negative != null) builder.setNegativeButton(negative, this);
    setCancelable(false);
    return builder.create();
  }

  @Nullable
  protected final Callback getCallback() {
    return getActivity() instanceof Callback ? (Callback) getActivity() : null;
  }
}
