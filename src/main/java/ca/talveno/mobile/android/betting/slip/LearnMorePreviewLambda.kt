package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel

object LearnMorePreviewLambda {
    val instance = @Composable {
            viewModelFactoryPreview: VMDViewModelFactoryPreview -> renderLearnMorePreview(viewModelFactoryPreview)
    }

    @Composable
    private fun renderLearnMorePreview(viewModelFactoryPreview: VMDViewModelFactoryPreview) {
        val modifier = Modifier
            .height(300.dp)
            .fillMaxWidth()

        val model: NavigationBarSettingsPopUpViewModel = viewModelFactoryPreview.createNavigationBarSettingsPopUpViewModel()
        // Opens the pop-up and then swaps the settings menu for the learn-more panel. Both flags
        // have to be set, or the preview shows the menu or both panels.
        model.togglePopUpVisibility()
        model.settingsMenuViewModel.isHidden = true
        model.learnMoreContentViewModel.isHidden = false

        BettingSlipSettingsPopUpView(modifier, model)
    }
}
