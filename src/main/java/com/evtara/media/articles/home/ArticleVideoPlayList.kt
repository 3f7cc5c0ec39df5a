package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtara.media.articles.ui.components.AcSizedImage
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
internal fun ArticleVideoPlayList(
    playlistViewModel: VMDListViewModel<AcVideoItemViewModel>,
    modifier: Modifier = Modifier
) {
    // The playlist is observed as state, so any change to the list redraws the row.
    val playlist by playlistViewModel.observeAsState()
    VMDLazyRow(
        modifier = modifier,
        viewModel = playlist,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) { item ->
        ArticleVideoItem(item)
    }
}

@Composable
internal fun ArticleVideoItem(
    model: AcVideoItemViewModel,
    modifier: Modifier = Modifier
) {
    val vmdState by model.observeAsState()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip covers the overlay row as well as the image, so neither can draw outside the 6
        // dp rounded corners.
        Box(modifier = Modifier.clip(RoundedCornerShape(6.dp))) {
            AcSizedImage(
                viewModel = vmdState.image,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.7777777777f)
            )
            // The overlay is declared after the image, so it draws on top of it, anchored to the
            // bottom-left corner.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
            ) {
                // When the play icon is hidden it takes no space, and the info text moves over
                // into its place.
                HiddenAsGone(vmdState.playIcon) {
                    VMDImage(
                        viewModel = vmdState.playIcon,
                        modifier = Modifier.size(24.dp)
                    )
                }
                VMDText(
                    modifier = Modifier
                        .background(
                            color = ArticleTheme.colors.backgroundOnImage,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(4.dp),
                    viewModel = vmdState.infoText,
                    color = ArticleTheme.colors.onBackgroundOnImage,
                    fontSize = 12.sp,
                    lineHeight = 10.sp,
                    style = ArticleTheme.typography.primary
                )
            }
        }
        // The title shares the row with the thumbnail and is cut off with an ellipsis after three
        // lines.
        VMDText(
            viewModel = vmdState.title,
            color = ArticleTheme.colors.onDarkBackground,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            style = ArticleTheme.typography.alternateBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
