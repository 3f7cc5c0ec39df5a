package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPHomeGroupViewData
import com.zenvazo.grandpool.usecase.viewdata.resolveColor
import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPGroupListGroupViewModelImpl(
    i18N: I18N,
    colorResourceProvider: GPColorResourceProvider,
    coroutineScope: CoroutineScope,
    homeGroupViewData: GPHomeGroupViewData,
    onNavigateToGroup: (Int) -> Unit
) : VMDViewModelImpl(coroutineScope), GPGroupListGroupViewModel {
    /**
     * Prefixed with "group_" so ids cannot collide with invitation rows ("invitation_") sharing
     * the same list; group 7 becomes "group_7".
     */
    override val identifier = "group_${homeGroupViewData.id}"

    /**
     * Passes only the group id to the navigation callback.
     */
    override val actionBlock: () -> Unit = { navigateToGroup(onNavigateToGroup, homeGroupViewData) }

    override val groupName =
        VMDComponents.Text.withContent(homeGroupViewData.name.uppercase(), coroutineScope)
    override val adminText = VMDComponents.Text.withContent(
        i18N.get(GPKWordTranslation.HOME_GROUP_ADMIN_LABEL),
        coroutineScope
    ) {
        // Label and icon are hidden together unless the user is admin of this group.
        updateAdminTextVisibility(homeGroupViewData, this)
    }
    override val adminIcon = VMDComponents.Image.local(
        GPImageResource.ADMIN_ICON,
        coroutineScope
    ) {
        updateAdminIconVisibility(homeGroupViewData, this)
    }
    override val rank = VMDComponents.Text.withContent(
        homeGroupViewData.rank?.let { i18N.t(GPKWordTranslation.ORDINAL_POSITION, it) } ?: "",
        coroutineScope
    ) {
        updateRankVisibility(homeGroupViewData, this)
    }

    override val rankTotal = VMDComponents.Text.withContent(
        homeGroupViewData.rankTotal?.let { "/ $it" } ?: "",
        coroutineScope
    ) {
        updateRankTotalVisibility(homeGroupViewData, this)
    }
    /**
     * Text, color and visibility all come from rankChange; when it is null the text is empty and
     * the view hidden.
     */
    override val rankChange = VMDColorTextViewModelImpl(coroutineScope).apply {
        text = homeGroupViewData.rankChange?.value ?: ""
        color = homeGroupViewData.rankChange.resolveColor(colorResourceProvider)
        hidden = homeGroupViewData.rankChange == null
    }
    override val rankChangeImage = VMDComponents.Image.local(
        homeGroupViewData.rankChange?.arrow ?: VMDImageResource.none,
        coroutineScope
    ) {
        updateRankChangeImageVisibility(homeGroupViewData, this)
    }

    private fun navigateToGroup(onNavigateToGroup: (Int) -> Unit, homeGroupViewData: GPHomeGroupViewData) {
        onNavigateToGroup(homeGroupViewData.id)
    }

    private fun updateAdminIconVisibility(homeGroupViewData: GPHomeGroupViewData, image: VMDImageViewModelImpl) {
        image.hidden = !homeGroupViewData.isAdmin
    }

    private fun updateAdminTextVisibility(homeGroupViewData: GPHomeGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = !homeGroupViewData.isAdmin
    }

    private fun updateRankVisibility(homeGroupViewData: GPHomeGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = homeGroupViewData.rank == null
    }

    private fun updateRankChangeImageVisibility(homeGroupViewData: GPHomeGroupViewData, image: VMDImageViewModelImpl) {
        image.hidden = homeGroupViewData.rankChange == null
    }

    private fun updateRankTotalVisibility(data: GPHomeGroupViewData, text: VMDTextViewModelImpl) {
        text.hidden = data.rankTotal == null
    }
}
