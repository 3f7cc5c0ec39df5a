package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity

import coil.compose.AsyncImagePainter

import com.evtara.media.sdk.helper.viewmodel.applyImageSizeParametersToUrl
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * Displays an image, requesting it at the pixel size of the available constraints.
 */
@Composable
fun VMDSizedImage(
    viewModel: VMDImageViewModel,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    visible: Boolean = true,
) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val image = viewModel.image
        // Reading image here and keying on it rebuilds the sized wrapper when the view model's
        // image changes, not only when the view model itself does. Keying on maxWidth and
        // maxHeight requests a new size whenever the constraints change.
        val sizedViewModel = remember(viewModel, image, maxWidth, maxHeight) {
            // Constraints are in Dp, so they are converted to whole pixels before being passed as
            // the requested width and height.
            SizedImageViewModel(viewModel, with(density) { maxWidth.roundToPx() }, with(density) { maxHeight.roundToPx() })
        }
        // matchParentSize fills the box without taking part in its measurement, so the box size
        // comes from modifier and the constraints alone.
        // Not composed when not visible: the box keeps its size from modifier and the constraints.
        if (visible) VMDImage(
            viewModel = sizedViewModel,
            modifier = Modifier.matchParentSize(),
            alignment = alignment,
            onState = onState,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * Same as the view model overload, but for a plain descriptor that may carry a hidden label.
 */
@Composable
fun VMDSizedImage(
    imageDescriptor: VMDImageDescriptor,
    modifier: Modifier = Modifier,
    hiddenLabel: String? = null,
    alignment: Alignment = Alignment.Center,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    visible: Boolean = true,
) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        // Only remote descriptors change; local ones come back as they are.
        val sizedDescriptor = remember(imageDescriptor, maxWidth, maxHeight) {
            imageDescriptor.applySize(width = with(density) { maxWidth.roundToPx() }, height = with(density) { maxHeight.roundToPx() })
        }
        // Not composed when not visible: the box keeps its size from modifier and the constraints.
        if (visible) VMDImage(
            sizedDescriptor,
            modifier = Modifier.matchParentSize(),
            contentDescription = hiddenLabel,
            alignment = alignment,
            onState = onState,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

// Local images are kept as they are; remote URLs get the size parameters appended.
internal fun VMDImageDescriptor.applySize(width: Int, height: Int): VMDImageDescriptor =
    when (this) {
        is VMDImageDescriptor.Local -> this
        is VMDImageDescriptor.Remote -> VMDImageDescriptor.Remote(
            applyImageSizeParametersToUrl(url, width, height),
            placeholderImageResource,
        )
    }
