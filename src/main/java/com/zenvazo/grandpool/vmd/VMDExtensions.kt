package com.zenvazo.grandpool.vmd

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.resourceId
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Observe the receiver view model as state, and cast the observed [VMDViewModel] to the
 * desired view model type.
 *
 * @param T Supertype of [R].
 * @param R Sub-type of [T].
 */
@Composable
inline fun <T : VMDViewModel, reified R : T> T.observeAsCastedState(): R = observeAsState().value as R

/**
 * Observe the receiver view model as state when it is not null, and return null otherwise.
 * When [modifier] overrides the alpha, the `isHidden` property is passed to the observation.
 */
@Composable
fun <T : VMDViewModel> T?.observeAsNullableState(modifier: Modifier = Modifier): T? {
    // A null receiver skips observation entirely and returns null, so no state is created for it.
    return this?.let { viewModel ->
        val changeSources =
            if (modifier.isOverridingAlpha()) listOf(viewModel::isHidden) else emptyList()

        // isHidden is observed only when the modifier overrides alpha, so hiding changes recompose
        // just in that case.
        viewModel.observeAsState(changeSources).value
    }
}

/**
 * Remember the Lottie composition for the local image of the given view model.
 */
@Composable
fun rememberLottieComposition(viewModel: VMDImageViewModel, context: Context): LottieCompositionResult {
    // The when is exhaustive over Local and Remote, so a new descriptor kind must be handled here.
    return when (val image = viewModel.image) {
        is VMDImageDescriptor.Local -> rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                image.imageResource.resourceId(context) ?: -1
            )
        )
        is VMDImageDescriptor.Remote -> throw IllegalStateException("Remote images are not supported by rememberLottieComposition")
    }
}
