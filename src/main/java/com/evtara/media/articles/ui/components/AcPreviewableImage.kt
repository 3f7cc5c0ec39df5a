package com.evtara.media.articles.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import com.evtara.media.articles.viewmodel.image.AcPreviewableImageViewModel
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
public fun AcPreviewableImage(
    imageViewModel: AcPreviewableImageViewModel,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    onState: ((AsyncImagePainter.State) -> Unit)? = null
) {
    // Delegated read, so each change in the observed view model recomposes the image, its click
    // action and the gallery.
    val acPreviewableImageViewModel by imageViewModel.observeAsState()

    val rememberAcAccessibilityState: Boolean = rememberAcAccessibilityState(acPreviewableImageViewModel)

    // The image only gets the click action when the accessibility state is off
    AcSizedImage(
        viewModel = acPreviewableImageViewModel.image,
        modifier = if (rememberAcAccessibilityState) {
            modifier
        } else {
            // Without the click action the preview cannot be opened from the image; under the
            // accessibility state the plain modifier is kept, so the image takes no tap of its
            // own.
            modifier.clickable(acPreviewableImageViewModel.actionBlock)
        },
        onState = onState,
        scale = contentScale
    )

    // Composed after the image on every pass, whatever the accessibility state, so the fullscreen
    // gallery view always stays part of this composable.
    AcFullscreenGalleryImageView(fullscreenGalleryImageViewModel = acPreviewableImageViewModel.fullScreenGalleryImage)
}
