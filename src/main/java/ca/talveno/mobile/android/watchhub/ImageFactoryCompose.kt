package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import ca.talveno.mobile.android.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

/**
 * The pieces the watch hub draws around its remote images.
 */
internal object ImageFactoryCompose {

    /**
     * While a remote image loads, the brand's video placeholder takes its place, scaled like the
     * image will be.
     */
    @Composable
    fun ImageLoadingPlaceholderCompose(): ImagePlugin = LoadingPlaceholderPlugin

    /**
     * Composed only while the image is in its loading state. A stateless object, so one instance
     * serves every image.
     */
    private object LoadingPlaceholderPlugin : ImagePlugin.LoadingStatePlugin {
        @Composable
        override fun compose(
            modifier: Modifier,
            imageOptions: ImageOptions,
            executor: @Composable (IntSize) -> Unit,
        ): ImagePlugin {
            Image(
                painter = painterResource(R.drawable.brand_video_placeholder_16_9),
                contentDescription = null,
                modifier = modifier,
                contentScale = imageOptions.contentScale,
            )
            // Returns itself, as nothing about the plugin changes.
            return this
        }
    }
}

/**
 * Defaults to ImageFactoryCompose; a provider can substitute it for a subtree.
 */
internal val LocalImageFactoryCompose = staticCompositionLocalOf { ImageFactoryCompose }
