package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.DraftTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableSectionViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.Locale

internal class DraftTrackerTableSectionViewModelImpl(
    viewData: DraftTrackerViewData.SectionViewData,
    logoType: Flow<@JvmWildcard LogoType>,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableSectionViewModel<DraftTrackerRowViewModel> {
    /**
     * The title is upper-cased with Locale.ROOT so the result does not depend on the device
     * language, for example the Turkish dotted and dotless i.
     */
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        viewData.title.uppercase(Locale.ROOT),
        coroutineScope
    )

    /**
     * Each draft becomes one row, in the same order as viewData.drafts; an empty list gives a
     * section with no rows.
     */
    override val rows: VMDListViewModel<DraftTrackerRowViewModel> = VMDComponents.List.of(
        *viewData.drafts.map { draft ->
            DraftTrackerRowViewModelImpl(draft, logoType, listener, coroutineScope)
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    override val isLoading: Boolean = viewData.isLoading

    /**
     * The identifier uses the raw title, not the upper-cased one, so two sections with the same
     * title share an identifier.
     */
    override val identifier: String = viewData.title
}
