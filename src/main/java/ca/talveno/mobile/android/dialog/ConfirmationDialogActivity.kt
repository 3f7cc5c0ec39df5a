package ca.talveno.mobile.android.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener.DialogResult
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelController

/**
 * The activity is its own navigation delegate, so the controller's back and dismiss events arrive
 * in the overrides below.
 */
class ConfirmationDialogActivity : BaseComposeDialogActivity<
    ConfirmationDialogViewModelController,
    ConfirmationDialogViewModel,
    ConfirmationDialogNavigationDelegate,
    DialogResult,
>(), ConfirmationDialogNavigationDelegate {

    /**
     * Lazy, so the controller is created on first access, after the intent extras can be read, and
     * then reused.
     */
    private val controllerLazy: Lazy<ConfirmationDialogViewModelController> = lazy { createViewModelController() }

    companion object {
        /**
         * Navigation data is sent as a JSON string rather than a Parcelable; the analytics extra
         * key must match the key getParentAnalyticsContext reads.
         */
        fun intent(
            context: Context,
            navigationData: ConfirmationDialogNavigationData,
            analyticsContext: AnalyticsContext?,
        ): Intent = Intent(context, ConfirmationDialogActivity::class.java)
            .extraSerializedData(JsonParserFactory.navigation.encodeToString(ConfirmationDialogNavigationData.serializer(), navigationData))
            .putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
    }

    @Composable
    override fun ColumnScope.DialogContent(viewModel: ConfirmationDialogViewModel) {
        ConfirmationDialogView(confirmationDialogViewModel = viewModel)
    }

    override val viewModelController: ConfirmationDialogViewModelController get() = controllerLazy.value

    private fun createViewModelController(): ConfirmationDialogViewModelController {
        // Built from the serialized extra written by intent(); launching without that extra leaves
        // nothing to decode.
        val viewModelController: ConfirmationDialogViewModelController =
            this.getViewModelController(ConfirmationDialogViewModelController::class, this.extraSerializedData)
        // Sets the parent analytics context before the controller is returned, so its first use
        // already has it.
        viewModelController.analyticsContext.value = this.parentAnalyticsContext

        return viewModelController
    }

    override fun navigateBack(result: DialogResult) {
        val intent = Intent()

        // The caller decodes this extra with the same serializer; renaming the key or changing
        // DialogResult breaks that decoding.
        intent.putExtra("ca.talveno.mobile.android.result", JsonParserFactory.navigation.encodeToString(DialogResult.serializer(), result))
        // RESULT_OK is set even for a dismissal; the outcome itself is carried in the serialized
        // result.
        setResult(Activity.RESULT_OK, intent)

        // The result is set before finishing so it is already in place when the activity closes.
        finishAfterDialogTransition()
    }

    /**
     * A touch outside goes through the view model's dismiss path instead of closing directly, so
     * the result still comes back through navigateBack.
     */
    override fun onTouchOutside() {
        viewModel.onDismiss()
    }
}
