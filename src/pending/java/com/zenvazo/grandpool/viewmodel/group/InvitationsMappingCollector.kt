@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinScopeComponent

// Collector for the map over invitations in adminInvitationsSection.
// Each invitation is turned into an item view model resolved through Koin.
class InvitationsMappingCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<GPGroupListInvitationViewModel>>,
    private val viewModel: GPGroupViewModelImpl,
    private val coroutineScope: CoroutineScope,
) : FlowCollector<GPGroupInvitationsViewData> {
    override suspend fun emit(value: GPGroupInvitationsViewData) {
        // One item view model is resolved per invitation on every upstream emission, so a new list
        // of fresh instances replaces the previous one; an empty invitation list emits an empty
        // list.
        val mapped =
            value
                .invitationViewData
                .map { data ->
                    // Use the view model's own Koin scope when it has one, otherwise the root scope.
                    val scope =
                        if (viewModel is KoinScopeComponent) {
                            (viewModel as KoinScopeComponent).scope
                        } else {
                            // Falling back to the root scope means items outlive any scope the
                            // group view model might close.
                            viewModel.getKoin().scopeRegistry.rootScope
                        }
                    // Parameters are built lazily by the factory, passing the invitation data,
                    // reload hook, scope and snack bar events in the order the item's definition
                    // expects.
                    scope.get<GPGroupListInvitationViewModel>(
                        null,
                        InvitationParametersFactory(data, viewModel, coroutineScope),
                    )
                }
        // Emitting stays in the collecting coroutine, keeping the flow's context rules intact.
        collector.emit(mapped)
    }
}
