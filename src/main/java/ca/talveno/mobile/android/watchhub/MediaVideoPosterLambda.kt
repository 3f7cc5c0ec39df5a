package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ca.talveno.mobile.android.common.composable.VMDSizedImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent

/**
 * Draws the poster image inside the caller's box; the BoxScope receiver is taken but not used.
 */
internal class MediaVideoPosterLambda {
    companion object {
        val instance = MediaVideoPosterLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: VMDImageDescriptorContent) {
        // Fit keeps the whole image visible within the box without cropping, which can leave empty
        // bands when aspect ratios differ.
        VMDSizedImage(
            imageDescriptor = content.image,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Fit,
        )
    }
}
