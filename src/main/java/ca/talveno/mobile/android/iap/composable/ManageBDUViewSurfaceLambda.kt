package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shows the manage-BDU screen full size on the theme's secondary background colour.
 */
object ManageBDUViewSurfaceLambda {
    @Composable
    fun renderSurface(viewModelFactory: VMDViewModelFactoryPreview) {
        // The Surface supplies the background, so ManageBDUView draws on top of it rather than
        // painting its own.
        androidx.compose.material3.Surface(
            modifier = Modifier.fillMaxSize(),
            color = SportsTheme.colors.secondaryBackgroundColor,
        ) {
            ManageBDUView(
                manageBDUViewModel = viewModelFactory.createManageBDUViewModel(),
            )
        }
    }
}
