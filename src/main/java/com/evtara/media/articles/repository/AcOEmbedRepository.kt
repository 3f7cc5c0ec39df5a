package com.evtara.media.articles.repository

import com.evtara.media.articles.model.AcOEmbedResponse
import com.evtara.media.articles.model.OEmbedType
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface AcOEmbedRepository {
    /**
     * Each fetch emits loading, data or error states for one oEmbed lookup.
     */
    fun fetchMetaEmbed(type: OEmbedType, url: String, maxWidth: Int): Flow<DataState<AcOEmbedResponse, Throwable>>
    fun fetchTiktokEmbed(type: OEmbedType, url: String): Flow<DataState<AcOEmbedResponse, Throwable>>
    fun fetchTwitterEmbed(type: OEmbedType, url: String, isDark: Boolean, maxWidth: Int): Flow<DataState<AcOEmbedResponse, Throwable>>
}
