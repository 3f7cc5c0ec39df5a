package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One pooler row in a ranking list. The identifier lets list diffing keep rows stable across
 * updates.
 */
interface GPPoolerItemViewModel : VMDIdentifiableContent, VMDViewModel {

    val actionBlock: () -> Unit

    val name: VMDTextViewModel

    val pointsCurrentExchangePeriod: VMDTextViewModel

    val pointsTotal: VMDTextViewModel

    val pointsYesterday: VMDTextViewModel

    val rank: VMDTextViewModel

    val thumbnail: VMDTextViewModel

}
