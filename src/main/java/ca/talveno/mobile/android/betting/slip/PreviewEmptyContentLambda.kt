package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

object PreviewEmptyContentLambda {
    val instance = @Composable {
        it: VMDViewModelFactoryPreview -> renderPreview(it)
    }

    @Composable
    private fun renderPreview(it: VMDViewModelFactoryPreview) {
        // Builds the empty-content view from the preview page view model, so previews show the
        // empty state without live data.
        BettingSlipEmptyContentView(it.createBetSlipPageViewModelPreview())
    }
}
