package com.zenvazo.grandpool.viewmodel.groups

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPSearchGroupViewData
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPGroupListItemViewModelImpl(
    i18N: I18N,
    viewData: GPSearchGroupViewData,
    navigationController: GPPoolHubNavigationController,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), GPGroupListItemViewModel {

    /**
     * Thumbnail and name are upper-cased here, so the view shows them as given without further
     * case changes.
     */
    override val thumbnail = VMDComponents.Text.withContent(viewData.thumbnail.uppercase(), coroutineScope)
    override val name = VMDComponents.Text.withContent(viewData.name.uppercase(), coroutineScope)
    override val status = VMDComponents.Text.withContent(
        i18N.get(if (viewData.isPublic) GPKWordTranslation.SEARCH_GROUP_ITEM_PUBLIC else GPKWordTranslation.SEARCH_GROUP_ITEM_PRIVATE),
        coroutineScope,
    )
    /**
     * The lock shows only for private groups; public groups hide it.
     */
    override val lockIcon = VMDComponents.Image.local(GPImageResource.GROUP_LOCK_ICON, coroutineScope) { hideLockIconIfPublic(viewData, this) }
    override val actionBlock = { navigationController.openGroup(viewData) }
    /**
     * Divider, participant icon and rank pieces belong to the membership details; divider and icon
     * hide for non-members.
     */
    override val divider = VMDComponents.Text.withContent(" · ", coroutineScope) { hideTextUnlessMember(viewData, this) }
    /**
     * Rank is formatted as a localized ordinal; with no rank the text is empty and hidden.
     */
    override val rank = VMDComponents.Text.withContent(viewData.rank?.let { i18N.t(GPKWordTranslation.ORDINAL_POSITION, it) } ?: "", coroutineScope) { hideRankIfAbsent(viewData, this) }
    /**
     * Builds " / " plus the total, so a null total gives " / null"; the hide callback keeps that
     * from showing.
     */
    override val rankTotal = VMDComponents.Text.withContent(" / " + viewData.rankTotal, coroutineScope) { hideRankTotalIfAbsent(viewData, this) }
    override val participantIcon = VMDComponents.Image.local(GPImageResource.GROUP_MEMBER_ICON, coroutineScope) { hideIconUnlessMember(viewData, this) }
    /**
     * Null total becomes an empty string and the field is hidden.
     */
    override val size = VMDComponents.Text.withContent(viewData.total?.toString() ?: "", coroutineScope) { hideSizeIfAbsent(viewData, this) }

    /**
     * The row identifier is the group id as a string, so two rows for the same group share an
     * identifier.
     */
    override val identifier = viewData.id.toString()

    private fun GPPoolHubNavigationController.openGroup(viewData: GPSearchGroupViewData) {
        navigateToGroup(viewData.id)
    }

    private fun hideTextUnlessMember(viewData: GPSearchGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = !viewData.isMember
    }

    private fun hideLockIconIfPublic(viewData: GPSearchGroupViewData, image: VMDImageViewModelImpl) {
        image.hidden = viewData.isPublic
    }

    private fun hideIconUnlessMember(viewData: GPSearchGroupViewData, image: VMDImageViewModelImpl) {
        image.hidden = !viewData.isMember
    }

    private fun hideRankIfAbsent(viewData: GPSearchGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = viewData.rank == null
    }

    private fun hideRankTotalIfAbsent(viewData: GPSearchGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = viewData.rankTotal == null
    }

    private fun hideSizeIfAbsent(viewData: GPSearchGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = viewData.total == null
    }
}
