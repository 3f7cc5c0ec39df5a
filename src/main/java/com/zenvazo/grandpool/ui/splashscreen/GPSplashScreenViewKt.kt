package com.zenvazo.grandpool.ui.splashscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.AsyncImagePainter

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

@Composable
fun GPSplashScreenView(inViewModel: GPSplashScreenViewModel) {
    // Ties the view model's lifecycle to this composable, so it is active only while the splash
    // screen is in the composition.
    VMDLifecycleView(viewModel = inViewModel) {
        // Observed as state so a change to the logo or sponsor image recomposes this tree.
        val vm: GPSplashScreenViewModel by inViewModel.observeAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GPTheme.colors.black),
            contentAlignment = Alignment.TopStart,
        ) {
            // Capped at 780dp wide and centred, so on wide screens the logo and sponsor stay
            // grouped in the middle instead of stretching.
            ConstraintLayout(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 780.dp)
                    .padding(40.dp),
                content = {
                    val (logoRef, sponsorRef) = createRefs()
                    VMDImage(
                        viewModel = vm.splashImage,
                        modifier = Modifier.constrainAs(logoRef, CenterToParentConstraint),
                    )
                    SponsorImage(
                        model = vm.sponsorImage,
                        modifier = Modifier.constrainAs(sponsorRef, BelowPreviousConstraint(logoRef)),
                    )
                }
            )
        }
    }
}

@Composable
private fun SponsorImage(model: VMDImageViewModel, modifier: Modifier) {
    Box(modifier = modifier) {
        // Kept across recompositions so the spinner follows the painter's load state; it starts as
        // Empty because nothing has loaded before the first callback.
        var imageState: AsyncImagePainter.State by remember {
            mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty)
        }
        // Width is at least 380dp, then fills the available width minus 60dp on each side.
        VMDImage(
            viewModel = model,
            modifier = Modifier
                .widthIn(min = 380.dp)
                .fillMaxWidth()
                .padding(horizontal = 60.dp, vertical = 20.dp),
            onState = { imageState = it },
        )
        // Spinner shown until the image has started loading and finished
        if (imageState is AsyncImagePainter.State.Loading || imageState is AsyncImagePainter.State.Empty) {
            // Drawn after the image inside the Box, so it sits on top of it, centred.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(30.dp),
                color = GPTheme.colors.white,
            )
        }
    }
}
