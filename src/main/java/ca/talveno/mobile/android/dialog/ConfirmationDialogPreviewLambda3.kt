package ca.talveno.mobile.android.dialog

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

// Composable lambda rendering the dialog from a preview view model factory.
private object ConfirmationDialogPreviewLambda3 {
    /**
     * Builds the view model from the preview factory, so rendering needs no live controller.
     */
    @JvmField
    val instance: @androidx.compose.runtime.Composable ((it: VMDViewModelFactoryPreview) -> Unit) = { it: VMDViewModelFactoryPreview ->
        ConfirmationDialogView(it.createConfirmationDialogViewModel())
    }
}
