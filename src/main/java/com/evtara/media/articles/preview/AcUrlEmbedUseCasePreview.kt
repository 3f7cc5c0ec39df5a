package com.evtara.media.articles.preview

import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.usecase.AcEmbedContentViewData
import com.evtara.media.articles.usecase.AcUrlEmbedUseCase
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Returns fixed embed data for every type, URL, theme and width, so embed layout can be previewed
 * without network.
 */
class AcUrlEmbedUseCasePreview: AcUrlEmbedUseCase {
    override fun getEmbedContent(
        embedType: OEmbedType,
        url: String,
        isDark: Boolean,
        maxWidth: Int,
    ): Flow<DataState<AcEmbedContentViewData, Throwable>> {
        return flowOf(
            DataState.data(AcEmbedContentViewData("Embed"))
        )
    }
}
