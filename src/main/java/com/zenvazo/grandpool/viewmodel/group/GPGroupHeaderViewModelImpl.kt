package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.zenvazo.grandpool.usecase.viewdata.resolveColor
import com.zenvazo.grandpool.utils.reverse
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModelImpl
import com.zenvazo.grandpool.viewmodeldeclarative.bindText
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GPGroupHeaderViewModelImpl(
    i18N: I18N,
    colorResourceProvider: GPColorResourceProvider,
    private val analyticsTracker: GPAnalyticsTracker,
    groupFlow: Flow<DataState<GPGroupViewData, Throwable>>,
    groupActionsDelegate: GPGroupViewModelActionsDelegate,
    isDeleting: Flow<Boolean>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    GPGroupHeaderViewModel {

    /**
     * Only states that carry a value pass through, so the text bindings keep their last value
     * while the group is pending or failed.
     */
    private val groupDataFlow = groupFlow.filterValue()
    private val groupStateFlow = groupDataFlow.map { it.status }

    override var status: GPGroupStatus by emit(GPGroupStatus.NotSet, this, coroutineScope)
        private set

    override val thumbnail = VMDComponents.Text.empty(coroutineScope) {
        bindText(groupDataFlow.map { it.thumbnail })
    }

    override val name = VMDComponents.Text.empty(coroutineScope) {
        bindText(groupDataFlow.map { it.name })
    }

    override val participants = VMDComponents.Text.empty(coroutineScope) {
        bindText(groupDataFlow.map { i18N.t(GPKWordTranslation.GROUP_PARTICIPANTS, it.groupParticipantsCount) })
        // Hidden while the status is NotSet, so no participant count shows before the first group
        // value.
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet })
    }

    override val ranking = VMDComponents.Text.withContent(i18N[GPKWordTranslation.GROUP_RANKING], coroutineScope) {
        // Ranking rows are shown to members and owners only; the same check repeats on every rank
        // field and must stay in step.
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet || it is GPGroupStatus.NotMember })
    }

    override val currentRank = VMDComponents.Text.empty(coroutineScope) {
        bindText(groupDataFlow.map { it.currentRank })
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet || it is GPGroupStatus.NotMember })
    }

    override val totalRank = VMDComponents.Text.empty(coroutineScope) {
        bindText(groupDataFlow.map { it.totalRank })
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet || it is GPGroupStatus.NotMember })
    }

    override val changingRank = VMDColorTextViewModelImpl(coroutineScope).apply {
        bindColor(groupDataFlow.map { it.changingRank.resolveColor(colorResourceProvider) })
        bindText(groupDataFlow.map { it.changingRank.value })
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet || it is GPGroupStatus.NotMember })
    }

    override val changingRankImage = VMDImageViewModelImpl(coroutineScope).apply {
        // Reads groupFlow directly, not the filtered flow, so a state with no value maps to the
        // empty local image instead of being skipped.
        bindImage(groupFlow.map { VMDImageDescriptor.Local(it.value()?.changingRank?.arrow ?: VMDImageResource.none) })
        bindHidden(groupStateFlow.map { it is GPGroupStatus.NotSet || it is GPGroupStatus.NotMember })
    }

    private val joinLabel = i18N[GPKWordTranslation.GROUP_JOIN]
    override val joinGroup = VMDComponents.Button.withText(joinLabel.uppercase(), coroutineScope) {
        // A sent request keeps the button visible but disabled and swaps its text to the pending label.
        bindEnabled(JoinGroupAvailableFlow(groupStateFlow))
        bindText(JoinGroupLabelFlow(groupStateFlow, i18N))
        bindHidden(groupStateFlow.map { it !is GPGroupStatus.NotMember })
        setAction {
            // Analytics gets the join label as it is, not uppercased and not the "full" text, even
            // though the button shows either of those.
            analyticsTracker.onJoinGroup(joinLabel, "group page")
            groupActionsDelegate.joinGroup()
        }
    }

    private val leaveLabel = i18N[GPKWordTranslation.GROUP_LEAVE]
    override val leaveGroup = VMDComponents.Button.withText(leaveLabel.uppercase(), coroutineScope) {
        bindHidden(LeaveGroupFlow(groupStateFlow))
        setAction {
            analyticsTracker.onLeaveGroup(leaveLabel, "group page")
            groupActionsDelegate.showLeaveGroupDialog()
        }
    }

    private val deleteLabel = i18N[GPKWordTranslation.GROUP_DELETE]
    override val deleteGroup: VMDButtonViewModel<VMDContent> = GPComponents.Button.withLoading(
        VMDTextContent(deleteLabel.uppercase()),
        isDeleting,
        coroutineScope
    ) {
        // Disabled while a delete is in progress, so repeated taps cannot open the confirmation
        // dialog again.
        bindEnabled(isDeleting.reverse())
        bindHidden(DeleteGroupFlow(groupStateFlow))
        // The tap only opens a confirmation dialog; the delete itself is left to the delegate.
        setAction {
            analyticsTracker.onDeleteGroup(deleteLabel, "group page")
            groupActionsDelegate.showDeleteGroupDialog()
        }
    }

    init {
        // Status starts as NotSet and follows the filtered stream, so it changes only once a group
        // value arrives.
        updateProperty(this::status, groupStateFlow)
        // The whole header stays hidden until groupFlow holds a Data state; pending and error
        // states hide it even when a previous value exists.
        bindHidden(groupFlow.map { it !is DataState.Data })
    }
}
