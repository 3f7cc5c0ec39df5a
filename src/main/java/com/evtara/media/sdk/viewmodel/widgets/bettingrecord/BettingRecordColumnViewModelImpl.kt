package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordWidgetViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Built once from a column snapshot; the records and team content do not change afterwards.
 */
class BettingRecordColumnViewModelImpl(
    viewData: BettingRecordWidgetViewData.BettingRecordColumnViewData,
    coroutineScope: CoroutineScope,
    widgetsListener: WidgetsListener?
) : VMDViewModelImpl(coroutineScope), BettingRecordColumnViewModel {

    private val teamButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent> = VMDButtonViewModelImpl(
        coroutineScope,
        VMDTextImageDescriptorPairContent(
            viewData.teamName ?: "",
            VMDImageDescriptor.Remote(
                viewData.logoUrl,
                ZenvaZoImageResources.TEAM_PLACEHOLDER
            )
        )
    ).apply {
        setAction {
            // Taps do nothing when the column has no team or no listener was provided.
            viewData.team?.let {
                widgetsListener?.navigateToTeamDetails(it)
            }
        }
    }

    /**
     * Records keep the order of the view data; an empty list yields an empty list view model.
     */
    private val recordsList: VMDListViewModel<BettingRecordValue> = VMDComponents.List.of(*viewData.records.toTypedArray(), coroutineScope = coroutineScope)

    override val accessibilityViewData: AccessibilityViewData = viewData.accessibilityViewData

    override val records: VMDListViewModel<BettingRecordValue>
        get() = recordsList

    override val team: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
        get() = teamButton
}
