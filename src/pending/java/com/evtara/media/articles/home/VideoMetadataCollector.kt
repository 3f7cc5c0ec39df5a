package com.evtara.media.articles.home

import androidx.compose.runtime.State
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import kotlinx.coroutines.flow.FlowCollector

internal class VideoMetadataCollector(
    private val articleState: State<ArticleData>,
) : FlowCollector<JasperContentMetadata?> {
    override suspend fun emit(value: JasperContentMetadata?) {
        updateSelectedVideo(value)
    }

    private fun updateSelectedVideo(metadata: JasperContentMetadata?) {
        // Metadata that is null or has no content id leaves the selected video unchanged.
        metadata?.contentId?.let { state ->
            articleState.getArticleData().setSelectedVideo(state)
        }
    }
}
