package com.evtara.media.articles.home

import androidx.compose.runtime.State
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class VideoMetadataCollector(
    private val articleState: State<AcArticleStateViewModel.Data>,
) : FlowCollector<JasperContentMetadata?> {
    override suspend fun emit(value: JasperContentMetadata?) {
        updateSelectedVideo(value)
    }

    private fun updateSelectedVideo(metadata: JasperContentMetadata?) {
        // Metadata that is null or has no content id leaves the selected video unchanged.
        metadata?.contentId?.let { state ->
            articleState.value.setSelectedVideo(state)
        }
    }
}
