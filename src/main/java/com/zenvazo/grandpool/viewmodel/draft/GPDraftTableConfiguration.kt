package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

object GPDraftTableConfiguration {

    /**
     * The block parameter defaults to a no-op, so callers pass it only to adjust the header after
     * it is built.
     */
    internal fun buildColumns(
        coroutineScope: CoroutineScope,
        i18N: I18N,
        isTeam: Boolean,
        block: (GPListHeaderViewModelImpl.() -> Unit) = {}
    ): GPListHeaderViewModel {
        // Two columns in order: a Fill column titled team or player depending on isTeam, then a
        // fixed-width popularity column.
        return GPComponents.Header.withColumns(
            coroutineScope = coroutineScope,
            pairs = arrayOf(
                GPListHeaderPropertyWidthType.Fill to i18N.get(
                    if (isTeam) GPKWordTranslation.HEADER_LIST_DRAFT_TEAM
                    else GPKWordTranslation.HEADER_LIST_DRAFT_PLAYER
                ),
                GPListHeaderPropertyWidthType.Fixed(POPULARITY_WIDTH) to i18N.get(GPKWordTranslation.HEADER_LIST_DRAFT_POPULARITY)
            ),
            block = block
        )
    }

    /**
     * Width of the popularity column, passed to GPListHeaderPropertyWidthType.Fixed; the name
     * column fills the remaining space.
     */
    const val POPULARITY_WIDTH = 54
}
