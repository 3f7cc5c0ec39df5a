package com.evtara.media.articles.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

/**
 * Measures the available space and passes it in pixels with the view model, so the image can be
 * requested at the size it will be drawn.
 */
@Composable
public fun AcSizedImage(
    viewModel: AcResizableImageViewModel,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    animate: Boolean = true,
) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val image = viewModel.image
        // Unbounded dimensions are passed as null
        remember(viewModel, image, maxWidth, maxHeight) {
            viewModel.updateSize(
                width = if (maxWidth == Dp.Infinity) null else density.run { maxWidth.roundToPx() },
                height = if (maxHeight == Dp.Infinity) null else density.run { maxHeight.roundToPx() },
            )
        }
        VMDImage(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter,
            onState = onState,
        )
    }
}
