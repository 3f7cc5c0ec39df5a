package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class GPDraftCardItemViewModelImpl(
    i18N: I18N,
    viewData: GPDraftCardViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPDraftCardItemViewModel, KoinComponent {

    /**
     * The title also serves as the list identifier, so equal titles give equal identifiers.
     */
    override val identifier: String = viewData.title

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        content = viewData.title,
        coroutineScope = coroutineScope
    )

    /**
     * Resolved through Koin with the sponsor data and this scope. It stays null when the card data
     * has no sponsor.
     */
    override val sponsor = viewData.sponsor?.let { data ->
        get<GPCategorySponsorViewModel> { parametersOf(data, coroutineScope) }
    }

    override val table: GPTableListViewModel<VMDListViewModel<GPDraftPerformerItemViewModel>> = GPComponents.Table.withColumns(
        coroutineScope = coroutineScope,
        header = GPDraftTableConfiguration.buildColumns(coroutineScope, i18N, viewData.isTeam),
        content = VMDComponents.List.of(
            *viewData.performers.map { data ->
                get<GPDraftPerformerItemViewModel> { parametersOf(data, coroutineScope, false, {}) }
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )
    )

    override val expertRecommendation = viewData.expertPick?.let { data ->
        get<GPDraftExpertRecommendationViewModel> { parametersOf(data, coroutineScope) }
    }
}
