package ca.zenvazo.lib.ui.messaging

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources

import ca.zenvazo.lib.vidi.util.ApplicationUtil

import java.util.Locale

/**
 * Tracks every dialog it shows so onStop can dismiss those still open and avoid leaking windows
 * past the host's stop.
 */
internal class MessagingManager {
    private val dialogsOnDisplay: MutableList<AlertDialog> = mutableListOf()

    fun onStop() {
        dialogsOnDisplay.forEach { it.dismiss() }
        dialogsOnDisplay.clear()
    }

    fun showMessage(context: Context, message: DialogMessage) {
        showMessage(context, context.resources, message)
    }

    /**
     * Button labels come from resources localized to the given locale, independent of the device
     * locale; the message text is used as given.
     */
    fun showMessage(context: Context, locale: Locale, message: DialogMessage) {
        val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
        showMessage(context, context.createConfigurationContext(config).resources, message)
    }

    /**
     * A null negativeResId shows no negative button, while zero or a negative value shows the
     * default Cancel label.
     */
    private fun showMessage(
        context: Context,
        resources: Resources,
        message: DialogMessage
    ) {
        // One listener serves both buttons so any click drops the dialog from the tracked list
        // before the caller's listener runs.
        val listener = DefaultClickListener(message.onClickListener)
        // Not cancelable, so the dialog only closes through a button or onStop and the click
        // listener always sees the close.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setPositiveButton(
                resources.getText(message.positiveResId.takeIf { it > 0 } ?: R.string.bmlib_common_ok),
                listener
            )
            .also { dialogBuilder ->
                message.negativeResId?.let {
                    dialogBuilder.setNegativeButton(
                        resources.getText(it.takeIf { it > 0 } ?: R.string.bmlib_common_cancel),
                        listener
                    )
                }
            }
            .setMessage(message.message)
            .apply {
                // Creation, tracking and showing happen on the UI thread, so callers may invoke
                // showMessage from any thread.
                ApplicationUtil.runOnUiThread {
                    create()
                        .apply { dialogsOnDisplay.add(this) }
                        .show()
                }
            }
    }

    private inner class DefaultClickListener(
        val superListener: DialogInterface.OnClickListener?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Removal matches by equality against the clicked dialog; a dialog already cleared by
            // onStop is simply not found.
            dialogsOnDisplay.firstOrNull { it == dialog }?.let { dialogsOnDisplay.remove(it) }
            superListener?.onClick(dialog, which)
        }
    }
}
