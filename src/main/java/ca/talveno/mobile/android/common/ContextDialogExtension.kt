package ca.talveno.mobile.android.common

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import ca.zenvazo.lib.vidi.util.ApplicationUtil.runOnUiThread
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogInputType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Same dialog as showDialog, but actions go to a declarative controller; with no controller,
 * button presses only close the dialog.
 */
@JvmOverloads
fun Context.showDeclarativeDialog(
    dialogViewModelController: DialogViewModelController,
    viewModelController: BaseDeclarativeViewModelController<*, *>? = null
): Unit = buildDialog(
    this,
    dialogViewModelController
) { actionId: String?, extra: Map<String, String> ->
    viewModelController?.handleDialogAction(actionId, extra)
}

@JvmOverloads
fun Context.showDialog(
    dialogViewModelController: DialogViewModelController,
    viewModelController: BaseSharedViewModelController<*>? = null
): Unit = buildDialog(
    this,
    dialogViewModelController
) { actionId: String?, extra: Map<String, String> ->
    viewModelController?.handleDialogAction(actionId, extra)
}

private fun buildDialog(
    context: Context,
    dialogViewModelController: DialogViewModelController,
    handleDialogAction: (actionId: String?, extra: Map<String, String>) -> Unit
) {
    val dialogViewModel = dialogViewModelController.viewModel
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(dialogViewModel.title)
        .setMessage(dialogViewModel.message)
        .setCancelable(true)

    // Builds a function, not a snapshot, so the map holds the field text at the moment a button is
    // pressed; without an input it is always empty.
    val getInputValues: () -> Map<String, String> = dialogViewModel.input?.let { dialogInput ->
        val dialogEditText = EditText(context).also {
            it.inputType = when (dialogInput.type) {
                DialogInputType.TEXT -> EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
                DialogInputType.NUMBER -> EditorInfo.TYPE_CLASS_NUMBER
            }
            dialogInput.hint?.let { hint -> it.hint = hint }
            dialogInput.text?.let { text -> it.setText(text) }
        }
        builder.setView(dialogEditText)
        // The typed text is keyed by the input's action id, separate from the button's action id.
        val inputValues: () -> Map<String, String> = {
            mapOf(
                dialogInput.actionId to dialogEditText.text.toString()
            )
        }
        inputValues
    } ?: { emptyMap() }

    dialogViewModel.buttons.forEach { dialogButton ->
        when (dialogButton.type) {
            DialogButtonType.CANCEL -> builder.setNegativeButton(dialogButton.title) { dialog, _ ->
                handleDialogAction(dialogButton.actionId, getInputValues.invoke())
                // The action is handled before the dialog closes, so the input value is still
                // readable.
                dialog.cancel()
            }
            // Normal and destructive confirms both use the positive slot; if both are listed, the
            // later one replaces the earlier.
            DialogButtonType.CONFIRM_NORMAL -> builder.setPositiveButton(dialogButton.title) { dialog, _ ->
                handleDialogAction(dialogButton.actionId, getInputValues.invoke())
                dialog.cancel()
            }
            DialogButtonType.CONFIRM_DESTRUCTIVE -> builder.setPositiveButton(dialogButton.title) { dialog, _ ->
                handleDialogAction(dialogButton.actionId, getInputValues.invoke())
                dialog.cancel()
            }
        }
    }
    // Dialog creation and display are posted to the UI thread, so this may be called from any
    // thread.
    runOnUiThread {
        builder.create().show()
    }
}
