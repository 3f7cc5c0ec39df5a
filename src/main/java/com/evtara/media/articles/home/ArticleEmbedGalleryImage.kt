package com.evtara.media.articles.home

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.components.AcPreviewableGalleryImageView
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun ArticleEmbedGalleryImage(
    body: AcBodyContentViewModel.GalleryImageEmbed,
    modifier: Modifier = Modifier,
) {
    // The gallery view model is passed directly, so only the width is taken from the observed
    // embed state.
    body.observeAsState().let { embedState ->
        val embed = embedState.value

        AcPreviewableGalleryImageView(
            gallery = body.gallery,
            modifier = modifier.width(embed.maxWidth.dp),
        )
    }
}
