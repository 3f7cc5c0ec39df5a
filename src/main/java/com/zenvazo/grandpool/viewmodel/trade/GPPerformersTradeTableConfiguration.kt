package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

object GPPerformersTradeTableConfiguration {

    /**
     * The block runs on the built header and defaults to doing nothing.
     */
    fun buildColumns(
        coroutineScope: CoroutineScope,
        i18N: I18N,
        period: Int,
        block: GPListHeaderViewModelImpl.() -> Unit = {}
    ): GPListHeaderViewModel {
        // Column order is player name, period, total; the two Fixed widths are 40 and 48.
        return GPComponents.Header.withColumns(
            coroutineScope,
            GPListHeaderPropertyWidthType.Fill to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_NAME),
            GPListHeaderPropertyWidthType.Fixed(40) to i18N.t(GPKWordTranslation.HEADER_LIST_PLAYER_PERIOD, "period" to period.toString()),
            GPListHeaderPropertyWidthType.Fixed(48) to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_TOTAL),
            block = block
        )
    }
}
