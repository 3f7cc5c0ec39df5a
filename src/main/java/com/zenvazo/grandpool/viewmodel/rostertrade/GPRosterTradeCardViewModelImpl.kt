package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.usecase.viewdata.GPRosterTradeViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftTableConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Every performer row receives the same selection flow, so choosing a performer in one row is
 * visible to all rows of the card.
 */
internal class GPRosterTradeCardViewModelImpl(
    i18N: I18N,
    viewData: GPRosterTradeViewData,
    selection: MutableStateFlow<Int?>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPRosterTradeCardViewModel, KoinComponent {
    /**
     * Locale.ROOT keeps the uppercasing independent of the device locale, so letters such as "i"
     * are never mapped to locale-specific forms.
     */
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.title.uppercase(Locale.ROOT), coroutineScope)
    /**
     * Resolved from Koin only when sponsor data exists; otherwise no view model is created.
     */
    override val sponsor: GPCategorySponsorViewModel? = viewData.categorySponsorViewData?.let {
        get<GPCategorySponsorViewModel> { parametersOf(it, coroutineScope) }
    }
    /**
     * The table columns depend on isTeam, so team categories and individual performers get
     * different column sets.
     */
    override val table: GPTableListViewModel<VMDListViewModel<GPRosterTradePerformerItemViewModel>> = GPComponents.Table.withColumns(
        coroutineScope,
        GPDraftTableConfiguration.buildColumns(
            coroutineScope,
            i18N,
            viewData.isTeam
        ),
        VMDComponents.List.of(
            *viewData.performers.map { data ->
                get<GPRosterTradePerformerItemViewModel> {
                    // Koin injects these parameters in this order, so the row factory must declare
                    // them in the same order.
                    parametersOf(
                        data,
                        selection,
                        coroutineScope
                    )
                }
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )
    )
}
