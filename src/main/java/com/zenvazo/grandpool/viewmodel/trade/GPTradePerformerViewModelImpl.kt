package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPTradePerformerViewModelImpl(
    coroutineScope: CoroutineScope,
    isExchanged: Boolean,
    imageUrl: String? = null
): VMDViewModelImpl(coroutineScope), GPTradePerformerViewModel {
    /**
     * A null URL falls back to the performer placeholder.
     */
    override val image: VMDImageViewModel = VMDComponents.Image.remote(
        imageUrl,
        GPImageResource.PERFORMER_PLACEHOLDER,
        coroutineScope
    )

    /**
     * Exchanged performers get the exchange icon, all others the check mark.
     */
    override val logo: VMDImageViewModel = VMDComponents.Image.local(
        if (isExchanged) GPImageResource.EXCHANGE_ICON else GPImageResource.CHECK_MARK,
        coroutineScope
    )
}
