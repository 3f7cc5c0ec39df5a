package ca.talveno.mobile.android.advancedbetting

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Preview entry point that builds the advanced betting view model from the preview factory.
 */
public object PreviewFactoryLambda {
    @Composable
    public fun RenderPreview(factory: VMDViewModelFactoryPreview) {
        AdvancedBettingView(factory.createAdvancedBetting())
    }
}
