package com.evtara.media.articles.viewmodel.main

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseDataImpl(isCurrentArticleInitialValue: Boolean, playingVideoIdInitialValue: String? = null, coroutineScope: CoroutineScope) :
    VMDViewModelImpl(coroutineScope),
    AcArticleStateViewModel.Data {
    /**
     * Created on first access so the flow property can use this instance as its owner once
     * construction has progressed.
     */
    private val currentArticleLazy = lazy { emit(isCurrentArticleInitialValue, this, coroutineScope) }
    private val playingVideoIdLazy = lazy { emit(playingVideoIdInitialValue, this, coroutineScope) }
    private val currentArticleFlowProperty get() = currentArticleLazy.value
    private val playingVideoIdFlowProperty get() = playingVideoIdLazy.value

    override var isCurrentArticle: Boolean by currentArticleFlowProperty
    override var playingVideoId: String? by playingVideoIdFlowProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> get() = propertyMappingLazy.value
    /**
     * Built on first read, after the two flow properties can be created, and cached so the same
     * map is returned each time.
     */
    private val propertyMappingLazy = lazy { createPropertyMapping() }

    private fun createPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        // Keeps the parent's mappings and adds these two; a key clash here would replace the
        // parent's entry.
        val mod = super.propertyMapping.toMutableMap()
        mod["isCurrentArticle"] = currentArticleFlowProperty
        mod["playingVideoId"] = playingVideoIdFlowProperty
        return mod
    }

    /**
     * Binds both properties at once; each then follows its flow instead of a value set directly.
     */
    fun bind(isCurrentArticle: Flow<Boolean>, playingVideoId: Flow<String?>) {
        updateProperty(this::isCurrentArticle, isCurrentArticle)
        updateProperty(this::playingVideoId, playingVideoId)
    }

    fun bindIsCurrentArticle(flow: Flow<Boolean>) = updateProperty(this::isCurrentArticle, flow)
    fun bindPlayingVideoId(flow: Flow<String?>) = updateProperty(this::playingVideoId, flow)
    /**
     * Exposes the property's value changes as a flow, starting from the current value.
     */
    fun flowForIsCurrentArticle(): Flow<Boolean> = flowForProperty(this::isCurrentArticle)
    fun flowForPlayingVideoId(): Flow<String?> = flowForProperty(this::playingVideoId)
}
