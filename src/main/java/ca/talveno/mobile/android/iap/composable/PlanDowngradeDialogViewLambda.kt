package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object PlanDowngradeDialogViewLambda {
    @Composable
    fun renderDialogView(viewModelFactory: VMDViewModelFactoryPreview) {
        IAPPlanSelectionDowngradeDialogView(
            downgradeDialogViewModel = viewModelFactory.createIAPPlanSelectionDowngradeDialogViewModel(),
        )
    }
}
