package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel

object PopUpPreviewLambda {
    val instance = @Composable {
            viewModelFactoryPreview: VMDViewModelFactoryPreview -> renderPopUpPreview(viewModelFactoryPreview)
    }

    @Composable
    private fun renderPopUpPreview(viewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // The fixed 300dp height gives the preview room for the pop-up content.
        val modifier = Modifier
            .height(300.dp)
            .fillMaxWidth()

        val model: NavigationBarSettingsPopUpViewModel = viewModelFactoryPreview.createNavigationBarSettingsPopUpViewModel()
        // The pop-up is toggled before rendering so the preview shows it open. Without this it
        // would presumably stay hidden.
        model.togglePopUpVisibility()
        BettingSlipSettingsPopUpView(modifier, model)
    }
}
