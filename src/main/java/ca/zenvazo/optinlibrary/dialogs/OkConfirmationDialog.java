package ca.zenvazo.optinlibrary.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import ca.zenvazo.optinlibrary.R;
import ca.zenvazo.optinlibrary.common.dialogs.ConfirmationDialogFragment;
import ca.zenvazo.optinlibrary.common.utils.LogUtils;

/**
 * Single-button dialog; only the positive button reports back to the callback.
 */
public class OkConfirmationDialog extends ConfirmationDialogFragment {

  // Additional Callback Interface =============================================================== //
  public interface Callback extends ConfirmationDialogFragment.Callback {

    /*Called when the OK button is clicked on.*/
    @UiThread
    void onOkConfirmationDialogClosed();
  }

  // Other Methods =============================================================================== //
  @NonNull
  public static OkConfirmationDialog newInstance(@NonNull final Context context,
      @Nullable final String titleText, @NonNull final String messageText) {
    final OkConfirmationDialog dialog = new OkConfirmationDialog();

    // The OK label comes from resources, so the caller's context decides its localization.
    final Resources resources = context.getResources();
    final Bundle arguments = new Bundle();
    // Keys must match those ConfirmationDialogFragment reads; a null title is stored as is.
    arguments.putString("ConfirmationDialogFragment.BUNDLE_TITLE", titleText);
    arguments.putString("ConfirmationDialogFragment.BUNDLE_MESSAGE", messageText);
    arguments.putString("ConfirmationDialogFragment.POSITIVE_BUTTON_TEXT",
        resources.getString(R.string.confirmation_dialog_button_ok));

    dialog.setArguments(arguments);
    return dialog;
  }

  @Override
  public final void onClick(@NonNull final DialogInterface dialog, final int which) {
    // The cast fails with ClassCastException if the attached callback does not implement this
    // Callback.
    final Callback callback = (Callback) getCallback();
    if(callback == null) {
      LogUtils.LOGE(TAG, "No callback attached to this dialog!");
      return;
    }

    // Any button other than positive, including dismiss codes, is ignored.
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        callback.onOkConfirmationDialogClosed();
        break;
    }
  }
}
