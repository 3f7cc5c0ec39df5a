package ca.zenvazo.optinlibrary.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import ca.zenvazo.optinlibrary.common.dialogs.ConfirmationDialogFragment;
import ca.zenvazo.optinlibrary.common.utils.LogUtils;

public class ReloadSkipConfirmationDialog extends ConfirmationDialogFragment {

  // Additional Callback Interface =============================================================== //
  public interface Callback extends ConfirmationDialogFragment.Callback {

    /*Called when the ReloadConfirmation button is clicked on.*/
    @UiThread
    void onReloadConfirmationButtonClicked();

    /*Called when any other button is clicked on.*/
    @UiThread
    void onSkipConfirmationButtonClicked();
  }

  // Other Methods =============================================================================== //
  @NonNull
  public static ReloadSkipConfirmationDialog newInstance(@NonNull final String messageText,
      @NonNull final String positiveButtonText, @Nullable final String negativeButtonText) {
    final ReloadSkipConfirmationDialog dialog = new ReloadSkipConfirmationDialog();

    final Bundle arguments = new Bundle();
    arguments.putString("ConfirmationDialogFragment.BUNDLE_MESSAGE", messageText);
    arguments.putString("ConfirmationDialogFragment.POSITIVE_BUTTON_TEXT", positiveButtonText);
    // A null negative label is still stored under the key.
    arguments.putString("ConfirmationDialogFragment.NEGATIVE_BUTTON_TEXT", negativeButtonText);

    dialog.setArguments(arguments);
    return dialog;
  }

  @Override
  public final void onClick(@NonNull final DialogInterface dialog, final int which) {
    // The attached callback must implement this Callback, or the cast throws.
    final Callback callback = (Callback) getCallback();
    if(callback == null) {
      LogUtils.LOGE(TAG, "No callback attached to this dialog!");
      return;
    }

    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        callback.onReloadConfirmationButtonClicked();
        break;
      // Every non-positive value, not only the negative button, counts as skip.
      case DialogInterface.BUTTON_NEGATIVE:
      default:
        callback.onSkipConfirmationButtonClicked();
    }
  }
}
