package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Pooler summary shown on the home tab: rank, its change, and a list of point totals.
 */
interface GPHomePoolerViewModel : VMDViewModel {
    val personViewModel: GPPersonViewModel

    val ranking: VMDTextViewModel

    val currentRank: VMDTextViewModel

    val totalRank: VMDTextViewModel

    /**
     * Coloured text, so the rank change can carry its own colour alongside the arrow image.
     */
    val changingRank: VMDColorTextViewModel

    val changingRankImage: VMDImageViewModel

    val points: VMDListViewModel<GPPoolerPointsViewModel>
}
