package com.evtara.media.articles.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.image.AcGalleryImageViewModel
import com.evtara.media.articles.viewmodel.image.AcPreviewableGalleryImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AcPreviewableGalleryImageView(
    gallery: AcPreviewableGalleryImageViewModel,
    modifier: Modifier = Modifier,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val galleryState by gallery.observeAsState()
    // The page count is read through the lambda, so the pager follows changes to the image list.
    val pagerState = rememberPagerState { galleryState.images.size }

    // Keyed on pagerState, so the collector starts once per pager state rather than on every
    // recomposition.
    LaunchedEffect(pagerState) {
        // Reports every page the pager lands on to the view model, starting with the initial page,
        // because snapshotFlow emits the current value first. collectLatest drops a pending report
        // when the page changes again.
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            galleryState.onSelectedIndexImage(page)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Main image pager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1,
        ) { page ->
            AcPreviewableGalleryImagePreviewView(
                galleryState.images[page],
                Modifier.fillMaxWidth(),
                onState
            )
        }
        // Pager count indicator
        if (galleryState.images.size > 1) {
            // Shown only for two or more images.
            AcPagerCountView(
                pagerState = pagerState,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
    // Full screen gallery
    AcFullscreenGalleryImageView(galleryState.fullScreenGalleryImage)
}

@Composable
private fun AcPreviewableGalleryImagePreviewView(
    model: AcGalleryImageViewModel,
    modifier: Modifier = Modifier,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val image by model.observeAsState()
    val isAccessibilityEnabled = rememberAcAccessibilityState(image)
    // Tapping the column runs actionBlock only while the accessibility state is off.
    Column(modifier = if (!isAccessibilityEnabled) {
        modifier.clickable { image.actionBlock() }
    } else {
        modifier
    }, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start,
    ) {
        // A 16:9 crop fixes the image height from its width; 360dp wide gives 202.5dp tall.
        AcSizedImage(
            viewModel = image.image,
            modifier = modifier.fillMaxWidth().aspectRatio(16f / 9f),
            onState = onState,
            scale = ContentScale.Crop,
        )
        HiddenAsGone(image.description) {
            // minLines equal to maxLines keeps every caption four lines tall, so pages keep the
            // same height while swiping. Longer text is cut with an ellipsis.
            VMDText(
                viewModel = image.description,
                modifier = Modifier.fillMaxWidth(),
                style = ArticleTheme.typography.primary,
                color = ArticleTheme.colors.primaryText,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
            )
        }
    }
}
