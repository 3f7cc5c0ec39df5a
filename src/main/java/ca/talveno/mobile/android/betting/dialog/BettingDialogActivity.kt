package ca.talveno.mobile.android.betting.dialog

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModelController

/**
 * Dialog-style activity that shows the betting confirmation and acts as its own navigation
 * delegate, so the view model's result comes back through navigateBack.
 */
class BettingDialogActivity :
    BaseComposeDialogActivity<
            BettingWidgetConfirmationDialogViewModelController,
            BettingWidgetConfirmationDialogViewModel,
            BettingWidgetConfirmationDialogNavigationDelegate,
            BettingWidgetConfirmationDialogListener.DialogResult
            >(),
    BettingWidgetConfirmationDialogNavigationDelegate {
    companion object {
        /**
         * Builds the launch intent; the serialized data attached here is what
         * createViewModelController later reads through extraSerializedData.
         */
        fun intent(
            context: Context,
            serializedData: String,
        ) = Intent(context, BettingDialogActivity::class.java)
            .extraSerializedData(serializedData)
    }

    // Created once on first access, so every getViewModelController call returns the same
    // controller.
    private val lazyViewModelController by lazy { createViewModelController() }

    @Composable
    override fun ColumnScope.DialogContent(
        viewModel: BettingWidgetConfirmationDialogViewModel,
    ) {
        BettingDialogView(bettingWidgetConfirmationDialogViewModel = viewModel)
    }

    override val viewModelController get() = lazyViewModelController

    private fun createViewModelController(): BettingWidgetConfirmationDialogViewModelController =
        getViewModelController(
            BettingWidgetConfirmationDialogViewModelController::class,
            extraSerializedData,
        )

    // A tap outside the dialog goes through the view model's dismiss path rather than simply
    // closing the activity.
    override fun onTouchOutside() {
        viewModel.onDismiss()
    }

    override fun navigateBack(result: BettingWidgetConfirmationDialogListener.DialogResult) {
        val intent = Intent()
        // The result is stored as a JSON string under this key, encoded with the DialogResult
        // serializer, so the caller must decode it with the same serializer.
        intent.putExtra(
            "ca.talveno.mobile.android.result",
            JsonParserFactory.navigation.encodeToString(
                BettingWidgetConfirmationDialogListener.DialogResult.serializer(),
                result,
            ),
        )
        // The result is set before finishing, so the caller receives RESULT_OK together with the
        // encoded result.
        setResult(RESULT_OK, intent)
        finishAfterDialogTransition()
    }
}
