package com.zenvazo.grandpool.viewmodel.injuredplayers

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

/**
 * Header for the injured players list: the name column takes the remaining width and status gets a
 * fixed one.
 */
object GPInjuredPlayersTableConfiguration {

    /**
     * Width of the status column; the row layout should use the same value so the header lines up
     * with its rows.
     */
    const val STATUS_COLUMN_WIDTH = 60

    /**
     * Labels are read from the I18N instance at build time, so a language change needs a rebuild.
     */
    fun buildColumns(coroutineScope: CoroutineScope, i18N: I18N): GPListHeaderViewModel {
        return GPComponents.Header.withColumns(
            coroutineScope = coroutineScope,
            pairs = arrayOf(
                GPListHeaderPropertyWidthType.Fill to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_NAME),
                GPListHeaderPropertyWidthType.Fixed(STATUS_COLUMN_WIDTH) to i18N.get(GPKWordTranslation.HEADER_LIST_PLAYER_STATUS)
            )
        )
    }
}
