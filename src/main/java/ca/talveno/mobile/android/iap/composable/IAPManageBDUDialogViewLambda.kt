package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData

object IAPManageBDUDialogViewLambda {
    @Composable
    fun renderDialogView(viewModelFactory: VMDViewModelFactoryPreview) {
        IAPManageBDUDialogView(
            manageBduDialogViewModel = viewModelFactory.createManageBDUDialogViewModel(ManageBDUDialogDialogNavigationData.Type.UNLINK),
        )
    }
}
