package ca.zenvazo.lib.vidi.view

import android.content.DialogInterface

/**
 * Listener class to handle DialogInterface click actions by ending the activity
 */
class ErrorDialogFinishListener(private val dialog: FullScreenVideoActivity.ErrorDialog) :
    DialogInterface.OnClickListener {
    /**
     * The clicked dialog and button index are ignored, so every button finishes the activity that
     * owns the dialog.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        dialog.activity.finish()
    }
}
