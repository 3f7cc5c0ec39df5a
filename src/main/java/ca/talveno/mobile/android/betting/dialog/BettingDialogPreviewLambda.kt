package ca.talveno.mobile.android.betting.dialog

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

internal object BettingDialogPreviewLambda {
    /**
     * Preview entry point that renders the dialog with a view model made by the preview factory.
     */
    val instance: @Composable (VMDViewModelFactoryPreview) -> Unit = { renderPreview(it) }

    @Composable
    fun renderPreview(factory: VMDViewModelFactoryPreview) {
        BettingDialogView(factory.createBettingWidgetConfirmationDialogViewModel())
    }
}
