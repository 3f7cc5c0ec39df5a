package ca.talveno.mobile.android.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object DataStatePreviewLambda {
    @Composable
    fun renderDataState(viewModelFactory: VMDViewModelFactoryPreview) {
        AccountWelcomeDataView(
            viewModelFactory.createAccountWelcomeDataStateViewModel(isLoading = false),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = contentHorizontalPadding)
                .background(SportsTheme.colors.primaryBackgroundColor)
        )
    }
}
