package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * The view model's image: a local resource, or a remote url with its placeholder while it loads or fails;
 * onState hears the remote image's loading, success and error.
 */
@Composable
fun VMDImage(
    modifier: Modifier = Modifier,
    viewModel: VMDImageViewModel,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    // Observing the whole view model redraws on any change, including the image, hidden state and
    // description.
    val imageViewModel by viewModel.observeAsState()
    // The descriptor overload does the drawing. The view model's hidden state and test tag are
    // applied here.
    VMDImage(
        imageViewModel.image, modifier.vmdModifier(imageViewModel), alignment, contentScale, alpha, colorFilter,
        imageViewModel.contentDescription, onState,
    )
}

/**
 * Draws a local image resource.
 */
@Composable
fun LocalImage(
    imageResource: VMDImageResource,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
) {
    // A resource the provider cannot resolve draws a transparent painter with no intrinsic size.
    Image(painterResource(imageResource), contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}
