package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One draft category card. Two cards with the same title share an identifier.
 */
interface GPDraftCardItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val title: VMDTextViewModel
    /**
     * Null when the card data has no expert pick.
     */
    val expertRecommendation: GPDraftExpertRecommendationViewModel?
    val table: GPTableListViewModel<VMDListViewModel<GPDraftPerformerItemViewModel>>
    /**
     * Null when the card data has no sponsor.
     */
    val sponsor: GPCategorySponsorViewModel?
}
