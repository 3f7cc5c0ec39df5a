package ca.talveno.mobile.android.common.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import ca.talveno.mobile.android.R

object DialogUtils {
    private fun showAlertDialog(
        activity: Activity,
        title: String?,
        message: String,
        listener: DialogInterface.OnClickListener?
    ) {
        // A dialog shown for a finishing activity could leak its window, so the call is dropped.
        if (activity.isFinishing) return

        val builder = AlertDialog.Builder(activity)

        builder.setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton(
                R.string.ok,
                listener
                    ?: DialogInterface.OnClickListener { dialog, which -> cancelDialog(dialog, which) })

        val dialog = builder.create()
        dialog.show()
    }

    private fun cancelDialog(dialog: DialogInterface, i: Int) {
        dialog.cancel()
    }

    fun showDialog(
        activity: Activity, title: String?, message: String,
        negativeButtonListener: DialogInterface.OnClickListener? = null
    ) {
        // Dialogs must be built on the UI thread, so this may be called from any thread.
        activity.runOnUiThread {
            showAlertDialog(
                activity,
                title,
                message,
                negativeButtonListener
            )
        }
    }
}
