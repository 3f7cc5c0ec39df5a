package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import kotlinx.coroutines.flow.MutableSharedFlow

object PagePreviewLambda {
    val instance = @Composable { it: VMDViewModelFactoryPreview -> renderPagePreview(it)}

    @Composable
    private fun renderPagePreview(it: VMDViewModelFactoryPreview) {
        val model = it.createBetSlipPageViewModel()
        // The shared flow has no replay and nothing emits to it, so in the preview the view never
        // receives events.
        val flow = MutableSharedFlow<Any?>()

        // Both numeric arguments are zero, and the trailing callback is a no-op.
        BettingPageSlipView(model, 0, 0, flow, {  })
    }
}
