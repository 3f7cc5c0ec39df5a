package com.evtara.media.articles.usecase

import com.evtara.media.articles.model.OEmbedType
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface AcUrlEmbedUseCase {
    fun getEmbedContent(embedType: OEmbedType, url: String, isDark: Boolean, maxWidth: Int): Flow<DataState<AcEmbedContentViewData, Throwable>>
}
