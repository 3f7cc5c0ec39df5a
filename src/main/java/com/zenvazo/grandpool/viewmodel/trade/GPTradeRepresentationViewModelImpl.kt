package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.dialog.GPTradeRepresentationData
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPTradeRepresentationViewModelImpl(
    tradeData: GPTradeRepresentationData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPTradeRepresentationViewModel {
    /**
     * The outgoing side uses the exchange logo, from the trade's from image.
     */
    override val tradedPerformer: GPTradePerformerViewModelImpl = GPTradePerformerViewModelImpl(
        coroutineScope,
        true,
        tradeData.fromImageUrl
    )

    override val icon: VMDImageViewModel = VMDComponents.Image.local(
        GPImageResource.TRADE_ARROW,
        coroutineScope
    )

    /**
     * The incoming side uses the check mark, from the trade's to image.
     */
    override val tradedByPerformer: GPTradePerformerViewModelImpl = GPTradePerformerViewModelImpl(
        coroutineScope,
        false,
        tradeData.toImageUrl
    )
}
