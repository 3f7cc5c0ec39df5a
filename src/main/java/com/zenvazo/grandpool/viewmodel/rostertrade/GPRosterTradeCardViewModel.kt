package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One category card in a roster trade: an uppercased title, an optional sponsor and a table of
 * selectable performers.
 */
interface GPRosterTradeCardViewModel: VMDViewModel {
    val title: VMDTextViewModel
    /**
     * Null when the category has no sponsor data.
     */
    val sponsor: GPCategorySponsorViewModel?
    val table: GPTableListViewModel<VMDListViewModel<GPRosterTradePerformerItemViewModel>>
}
