package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * A content's image, given by its descriptor alone: a local resource, or a remote url with its
 * placeholder while it loads or fails; onState hears the remote image's loading, success and error.
 */
@Composable
fun VMDImage(
    viewModel: VMDImageDescriptor,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    when (viewModel) {
        is VMDImageDescriptor.Local -> LocalImage(
            viewModel.imageResource, modifier, alignment, contentScale, alpha, colorFilter, contentDescription,
        )
        is VMDImageDescriptor.Remote -> {
            // The placeholder is resolved once and serves for placeholder, error and fallback.
            // Coil shows the fallback when the url is null.
            val placeholder = painterResource(viewModel.placeholderImageResource)
            AsyncImage(
                model = viewModel.url,
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                onLoading = onState,
                onSuccess = onState,
                onError = onState,
            )
        }
    }
}
