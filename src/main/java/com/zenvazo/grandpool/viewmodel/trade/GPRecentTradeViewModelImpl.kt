package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.dialog.GPTradeRepresentationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPRecentTradeViewModelImpl(
    i18N: I18N,
    isTradingWindowOpen: Boolean,
    coroutineScope: CoroutineScope,
    tradeData: GPTradeRepresentationData
) : VMDViewModelImpl(coroutineScope), GPRecentTradeViewModel {

    override val label: VMDTextViewModelImpl
    /**
     * Built from the same scope, so it shares this view model's lifetime.
     */
    override val tradeRepresentation: GPTradeRepresentationViewModelImpl = GPTradeRepresentationViewModelImpl(
        tradeData,
        coroutineScope
    )

    init {
        // An open window means the trade was already made; a closed one means trading is
        // unavailable.
        val labelResource = if (isTradingWindowOpen) {
            GPKWordTranslation.TRADE_ALREADY_DONE
        } else {
            GPKWordTranslation.TRADE_NOT_AVAILABLE
        }
        // The label is fixed at construction, so a later change in trading window state needs a
        // new instance.
        label = VMDComponents.Text.withContent(i18N.get(labelResource).uppercase(), coroutineScope)
    }
}
