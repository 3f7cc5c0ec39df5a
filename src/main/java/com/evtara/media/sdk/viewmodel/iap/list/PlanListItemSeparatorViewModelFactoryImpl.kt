package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.kword.streams.DynamicI18N
import org.koin.core.annotation.Single

/**
 * Koin keeps a single factory instance. It holds no state, and every call builds a fresh
 * separator.
 */
@Single
internal class PlanListItemSeparatorViewModelFactoryImpl : PlanListItemSeparatorViewModelFactory {

    override fun createPlanListItemSeparatorViewModel(
        index: Int,
        i18N: DynamicI18N
    ): PlanListItemSeparatorViewModel {
        return PlanListItemSeparatorViewModelImpl(
            index = index,
            i18N = i18N
        )
    }
}
