package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerPointsViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPPoolerPointsViewModelImpl(viewData: GPPoolerPointsViewData,
                              coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), GPPoolerPointsViewModel {

    /**
     * Each text is built once from the view data and reused on every read of the matching
     * property.
     */
    private val valueText = VMDComponents.Text.withContent(content = viewData.text, coroutineScope = coroutineScope)
    private val unitText = VMDComponents.Text.withContent(content = viewData.unit, coroutineScope = coroutineScope)
    private val titleText = VMDComponents.Text.withContent(content = viewData.title, coroutineScope = coroutineScope)

    /**
     * The title doubles as the identifier, so two entries with the same title share one
     * identifier.
     */
    override val identifier: String = viewData.title

    override val value: VMDTextViewModel
        get() = valueText
    override val unit: VMDTextViewModel
        get() = unitText
    override val title: VMDTextViewModel
        get() = titleText

}
