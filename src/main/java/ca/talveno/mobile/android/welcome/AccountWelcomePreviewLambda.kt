package ca.talveno.mobile.android.welcome

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object AccountWelcomePreviewLambda {
    @Composable
    fun renderAccountWelcome(viewModelFactory: VMDViewModelFactoryPreview) {
        // The preview always builds its view model from the preview factory, so no live data is
        // needed.
        AccountWelcomeView(
            viewModelFactory.createAccountWelcomePageViewModel()
        )
    }
}
