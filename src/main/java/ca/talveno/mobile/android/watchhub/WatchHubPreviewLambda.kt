package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Shared renderer for the full watch hub preview.
 */
internal class WatchHubPreviewLambda {
    companion object {
        val instance = WatchHubPreviewLambda()
    }

    @Composable
    fun render(vmdViewModelFactoryPreview: VMDViewModelFactoryPreview) {
        // Renders the whole hub from the factory's watch hub view model.
        WatchHubView(vmdViewModelFactoryPreview.createWatchHubViewModel())
    }
}
