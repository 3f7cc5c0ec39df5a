package ca.talveno.mobile.android.iap.composable

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object ManageSubscriptionsViewLambda {
    @Composable
    fun renderView(viewModelFactory: VMDViewModelFactoryPreview) {
        ManageSubscriptionsView(
            manageSubscriptionsViewModel = viewModelFactory.createManageSubscriptionsViewModel(),
        )
    }
}
