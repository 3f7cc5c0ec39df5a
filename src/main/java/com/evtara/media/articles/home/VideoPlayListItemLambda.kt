package com.evtara.media.articles.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel

internal class VideoPlayListItemLambda {

    companion object {
        val instance = VideoPlayListItemLambda()
    }

    @Composable
    fun render(
        scope: LazyItemScope,
        item: AcVideoItemViewModel
    ) {
        // The item is a fixed 250 by 60 dp. clickable comes after the sizing, so the whole item
        // area runs videoItemAction.
        ArticleVideoItem(
            model = item,
            modifier = Modifier
                .width(250.dp)
                .height(60.dp)
                .clickable(onClick = item.videoItemAction)
        )
    }
}
