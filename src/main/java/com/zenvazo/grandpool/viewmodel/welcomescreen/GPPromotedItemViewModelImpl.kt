package com.zenvazo.grandpool.viewmodel.welcomescreen

import com.zenvazo.grandpool.usecase.viewdata.GPWelcomeScreenViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the view model of one promoted prize; its image and text are created once from the given
 * data and never rebound.
 */
internal class GPPromotedItemViewModelImpl(
    data: GPWelcomeScreenViewData.GPWelcomeScreenPrizeViewData,
    coroutineScope: CoroutineScope
) : GPPromotedItemViewModel, VMDViewModelImpl(coroutineScope) {
    override val identifier: String
    override val image: VMDImageViewModel
    override val description: VMDTextViewModel

    init {
        // The prize id becomes the list identifier, so two prizes with the same id share one
        // identity in the list.
        identifier = data.id
        image = VMDComponents.Image.remote(url = data.iconUrl, coroutineScope = coroutineScope)
        description = VMDComponents.Text.withContent(content = data.text, coroutineScope = coroutineScope)
    }
}
