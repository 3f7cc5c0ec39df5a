package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPGroupInviteViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class GPGroupListInvitationViewModelImpl(
    private val i18N: I18N,
    private val groupInvitationResponseUseCase: GPGroupInvitationResponseUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val groupInviteViewData: GPGroupInviteViewData,
    private val pageTitle: String,
    private val onInvitationsChanged: () -> Unit,
    coroutineScope: CoroutineScope,
    private val snackBar: MutableSharedFlow<VMDSnackbarViewData>
) : VMDViewModelImpl(coroutineScope), GPGroupListInvitationViewModel {
    override val identifier = "invitation_${groupInviteViewData.inviteId}"
    /**
     * Shows the pooler's initials uppercased, as a text thumbnail.
     */
    override val poolerThumbnail = VMDComponents.Text.withContent(groupInviteViewData.initials.uppercase(), coroutineScope)
    override val requestType =
        VMDComponents.Text.withContent(
            i18N.get(
                if (groupInviteViewData.isAdmin) {
                    GPKWordTranslation.GROUP_INVITE_REQUEST
                } else {
                    GPKWordTranslation.GROUP_INVITE_JOIN
                }
            ),
            coroutineScope
        )
    override val poolerFullName = VMDComponents.Text.withContent(
        groupInviteViewData.fullName.uppercase(),
        coroutineScope
    )
    override val groupName = VMDComponents.Text.withContent(
        groupInviteViewData.groupName,
        coroutineScope
    )
    override val rejectButton = VMDComponents.Button.withText(
        i18N.get(GPKWordTranslation.GROUP_INVITE_REJECT).uppercase(),
        coroutineScope
    ) {
        configureRejectButton(this)
    }
    override val acceptButton = VMDComponents.Button.withText(
        i18N.get(GPKWordTranslation.GROUP_INVITE_ACCEPT).uppercase(),
        coroutineScope
    ) {
        configureAcceptButton(this)
    }
    /**
     * Starts inactive; set while a response is in flight.
     */
    override val loading = VMDComponents.Loading.inactive(coroutineScope)

    private fun configureAcceptButton(button: VMDButtonViewModelImpl<VMDTextContent>) {
        button.actionBlock = {
            acceptInvitation()
        }
    }

    private fun acceptInvitation() {
        respond(accept = true)
    }

    /**
     * Picks the snackbar message. Anything but Data, or a Data whose status is still PENDING,
     * gives the generic error. Assumes Data holds a GPGroupInvitation; another type throws
     * ClassCastException.
     */
    private fun mapResponseToTranslation(
        response: DataState<*, *>,
        isAdmin: Boolean
    ) = if (response is DataState.Data) {
        when ((response.value as GPGroupInvitation).status) {
            GPGroupInvitationStatus.ACCEPTED -> {
                if (isAdmin) {
                    GPKWordTranslation.GROUP_INVITE_REQUEST_ACCEPT_SUCCESS
                } else {
                    GPKWordTranslation.GROUP_INVITE_JOIN_ACCEPT_SUCCESS
                }
            }
            GPGroupInvitationStatus.REJECTED -> {
                if (isAdmin) {
                    GPKWordTranslation.GROUP_INVITE_REQUEST_REJECT_SUCCESS
                } else {
                    GPKWordTranslation.GROUP_INVITE_JOIN_REJECT_SUCCESS
                }
            }
            GPGroupInvitationStatus.PENDING -> GPKWordTranslation.GROUP_INVITE_ERROR
        }
    } else {
        GPKWordTranslation.GROUP_INVITE_ERROR
    }

    /**
     * Shared path for accept and reject. Analytics fire before the request, so they record the tap
     * whether or not the call succeeds.
     */
    private fun respond(accept: Boolean) {
        trackResponse(isAdmin = groupInviteViewData.isAdmin, accepted = accept)
        coroutineScope.launch {
            loading.isLoading = true
            val response = groupInvitationResponseUseCase.respondToGroupInvitation(groupInviteViewData, accept)
            // The snackbar is emitted on success and on failure, each with its own message.
            snackBar.emit(
                VMDSnackbarViewData(
                    i18N.get(mapResponseToTranslation(response, groupInviteViewData.isAdmin))
                )
            )
            val success = response is DataState.Data
            if (success) {
                // Only a successful response asks the owner to refresh the invitation list.
                onInvitationsChanged()
            }
            // On success loading stays on, since the row is expected to be replaced by the
            // refresh; on failure it turns off so the user can retry.
            loading.isLoading = success
        }
    }

    private fun configureRejectButton(button: VMDButtonViewModelImpl<VMDTextContent>) {
        button.actionBlock = {
            rejectInvitation()
        }
    }

    private fun rejectInvitation() {
        respond(accept = false)
    }

    private fun trackResponse(isAdmin: Boolean, accepted: Boolean) {
        // Four cases from admin flag and choice: admin rows report request accept/reject, others
        // report invite accept/reject. The button label is sent in the current language.
        when {
            isAdmin && accepted -> {
                analyticsTracker.onAcceptRequestGroup(
                    i18N.get(GPKWordTranslation.GROUP_INVITE_ACCEPT),
                    pageTitle
                )
            }
            isAdmin && !accepted -> {
                analyticsTracker.onRejectRequestGroup(
                    i18N.get(GPKWordTranslation.GROUP_INVITE_REJECT),
                    pageTitle
                )
            }
            !isAdmin && accepted -> {
                analyticsTracker.onAcceptInviteGroup(
                    i18N.get(GPKWordTranslation.GROUP_INVITE_ACCEPT),
                    pageTitle
                )
            }
            else -> {
                analyticsTracker.onRejectInviteGroup(
                    i18N.get(GPKWordTranslation.GROUP_INVITE_REJECT),
                    pageTitle
                )
            }
        }
    }
}
