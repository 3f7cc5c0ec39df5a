package com.zenvazo.grandpool.viewmodel.performers

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One performer row. The stats texts fall back to "-" when data is missing, and isExchanged
 * mirrors the exchange image's visibility.
 */
interface GPPerformerItemViewModel: VMDViewModel, VMDIdentifiableContent {
    val tradeButton: VMDButtonViewModel<VMDImageContent>
    val performerHeadshot: GPPerformerHeadshotViewModel
    val topLabel: VMDTextViewModel
    val mainLabel: VMDTextViewModel
    val bottomLabel: VMDTextViewModel
    val firstStats: VMDTextViewModel
    val secondStats: VMDTextViewModel
    val distinctionLogo: VMDImageViewModel
    val totalStats: VMDTextViewModel
    val exchangeImage: VMDImageViewModel
    val isExchanged: Boolean
}
