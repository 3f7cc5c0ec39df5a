package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

/**
 * Adds a blur step to a Landscapist image plugin list for the showcase carousel.
 */
internal class ShowcaseCarouselBlurLambda {
    companion object {
        val instance = ShowcaseCarouselBlurLambda()
    }

    @Composable
    fun render(plugin: ImagePluginComponent) {
        // The unary plus adds the plugin to this component; 20 is the blur radius passed to the
        // transformation.
        with(plugin) {
            +BlurTransformationPlugin(20)
        }
    }
}
