package com.zenvazo.grandpool.viewmodel.performers

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

internal object GPPerformersTableConfiguration {

    /**
     * Width units for the fixed-size columns, passed to GPListHeaderPropertyWidthType.Fixed; the
     * player name column takes the remaining space.
     */
    const val DAY_WIDTH = 40
    /**
     * Tied to DAY_WIDTH, so changing the day width changes the period column too.
     */
    const val PERIOD_WIDTH = DAY_WIDTH
    const val TOTAL_WIDTH = 48

    private fun doNothing(configuration: GPListHeaderViewModelImpl) {

    }

    internal fun buildColumns(
        coroutineScope: CoroutineScope,
        i18N: I18N,
        period: Int,
        configurationBlock: (GPListHeaderViewModelImpl) -> Unit = ::doNothing
    ): GPListHeaderViewModel {
        return GPComponents.Header.withColumns(
            coroutineScope,
            *arrayOf(
                GPListHeaderPropertyWidthType.Fill to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_NAME),
                GPListHeaderPropertyWidthType.Fixed(DAY_WIDTH) to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_DAY),
                GPListHeaderPropertyWidthType.Fixed(PERIOD_WIDTH) to i18N.t(
                    GPKWordTranslation.HEADER_LIST_PLAYER_PERIOD,
                    "period" to period.toString()
                ),
                GPListHeaderPropertyWidthType.Fixed(TOTAL_WIDTH) to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_TOTAL),
            ),
            block = configurationBlock
        )
    }
}
