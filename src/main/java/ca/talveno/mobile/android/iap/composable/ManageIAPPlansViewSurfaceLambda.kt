package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object ManageIAPPlansViewSurfaceLambda {
    @Composable
    fun renderSurface(viewModelFactory: VMDViewModelFactoryPreview) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = SportsTheme.colors.primaryBackgroundColor,
        ) {
            ManageIAPPlansView(
                manageIAPPlansViewModel = viewModelFactory.createManageIAPPlansViewModel(true),
            )
        }
    }
}
