package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The group admin view model [GPGroupAdminControlsViewModelImpl] implementation.
 */
class GPGroupAdminControlsViewModelImpl(
    i18N: I18N,
    analyticsTracker: GPAnalyticsTracker,
    inviteAction: () -> Unit,
    isRemovingPoolers: MutableStateFlow<Boolean>,
    coroutineScope: CoroutineScope
) : GPGroupAdminControlsViewModel, VMDViewModelImpl(coroutineScope) {
    /**
     * Kept separately because the analytics call needs the title in its original case.
     */
    private val inviteTitle = i18N.get(GPKWordTranslation.GROUP_INVITE_POOLER_TITLE)

    // Invite button
    override val inviteButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            text = inviteTitle.uppercase(),
            image = GPImageResource.SEARCH_ADD_ICON
        ),
        coroutineScope
    ) { configureInviteButton(analyticsTracker, inviteAction, this) }

    // Remove poolers button
    private val removeContent = VMDTextImagePairContent(
        text = i18N.get(GPKWordTranslation.GROUP_REMOVE_POOLER_TITLE).uppercase(),
        image = GPImageResource.REMOVE_ICON
    )

    override val deleteButton = VMDComponents.Button.withTextImage(
        removeContent,
        coroutineScope
    ) { configureDeleteButton(isRemovingPoolers, i18N, this) }

    private fun configureInviteButton(
        analyticsTracker: GPAnalyticsTracker,
        inviteAction: () -> Unit,
        button: VMDButtonViewModelImpl<VMDTextImagePairContent>
    ) {
        button.setAction {
            // Analytics is sent with the untransformed title, while the button shows it
            // uppercased.
            analyticsTracker.onFindParticipantToAddToGroup(
                name = inviteTitle,
                pageTitle = "group page"
            )
            // inviteAction runs after tracking, so the event is recorded even if the action
            // throws.
            inviteAction()
        }
    }

    private fun configureDeleteButton(
        isRemovingPoolers: MutableStateFlow<Boolean>,
        i18N: I18N,
        button: VMDButtonViewModelImpl<VMDTextImagePairContent>
    ) {
        // The action receives the current flow value and inverts it, so each tap toggles between
        // removing and normal mode.
        button.setAction(isRemovingPoolers) { isRemoving ->
            isRemovingPoolers.value = !isRemoving
        }

        // Content follows isRemovingPoolers, so it also changes when other code sets the flow, not
        // only on tap.
        button.bindContent(isRemovingPoolers.map { isRemoving ->
            if (isRemoving) {
                VMDTextImagePairContent(
                    text =
                        i18N.get(GPKWordTranslation.GROUP_RETURN_TO_LEADERBOARD_TITLE).uppercase(),
                    image = GPImageResource.LEADBOARD_ICON
                )
            } else {
                // The same removeContent instance passed at creation is reused, keeping the
                // initial and toggled-back content identical.
                removeContent
            }
        })
    }
}
