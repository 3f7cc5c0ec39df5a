package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Shows the video thumbnail dimmed, with a centered Chromecast icon and label above it.
 */
@Composable
fun ArticleVideoChromecastOverlay(
    thumbnailViewModel: VMDImageViewModel,
    chromecastIconViewModel: VMDImageViewModel,
    chromecastLabelViewModel: VMDTextViewModel
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the thumbnail to the Box after the Box has measured, so the image
        // never drives the overlay's size; fillMaxSize from the outer Box decides it.
        VMDImage(viewModel = thumbnailViewModel, modifier = Modifier.matchParentSize())
        // Declared after the thumbnail, so it draws on top; the tinted background keeps the icon
        // and label readable over any image.
        Box(modifier = Modifier
            .matchParentSize()
            .background(ArticleTheme.colors.overlayBackgroundOnImage)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bottom padding spaces the icon 12 dp above the label while the Column
                // centers both as a single group.
                VMDImage(
                    viewModel = chromecastIconViewModel,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 12.dp)
                )
                VMDText(
                    viewModel = chromecastLabelViewModel,
                    style = ArticleTheme.typography.primary,
                    color = ArticleTheme.colors.onBackgroundOnImage,
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
