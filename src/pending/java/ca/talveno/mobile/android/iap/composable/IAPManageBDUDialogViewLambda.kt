package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object IAPManageBDUDialogViewLambda {
    @Composable
    fun renderDialogView(viewModelFactory: VMDViewModelFactoryPreview) {
        IAPManageBDUDialogView(
            manageBduDialogViewModel = viewModelFactory.createManageBDUDialogViewModel(),
        )
    }
}
