package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

@LayoutDefinitionsDsl
class LayoutDefinitionsConfiguration(val promoLevel: Int) {

    /**
     * Read-only view over the backing list, so later add calls show up in it.
     */
    val definitions: List<LayoutDefinition>
        get() = mutableDefinitions
    private val mutableDefinitions = mutableListOf<LayoutDefinition>()

    /**
     * Returns this so calls can be chained inside the DSL closure.
     */
    fun add(definition: LayoutDefinition): LayoutDefinitionsConfiguration =
        apply { mutableDefinitions.add(definition) }
}
