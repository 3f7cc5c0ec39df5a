package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class GPNoGroupsViewModelImpl(
    i18N: I18N,
    private val analyticsTracker: GPAnalyticsTracker,
    poolHubNavigationController: GPPoolHubNavigationController,
    screenName: String,
    searchAction: () -> Unit,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPNoGroupsViewModel {

    /**
     * The raw translated title goes to analytics while the button shows it uppercased with
     * Locale.ROOT, so casing stays the same whatever the device locale.
     */
    private val createGroupTitle = i18N.get(GPKWordTranslation.HOME_NO_GROUPS_CREATE_GROUP_TITLE)
    override val createGroupButton: VMDButtonViewModel<VMDTextImagePairContent> = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            createGroupTitle.uppercase(Locale.ROOT),
            GPImageResource.CREATE_GROUP_ICON
        ),
        coroutineScope = coroutineScope
    ) {
        // Analytics is tracked before navigating, so the event is recorded even when navigation
        // leaves the screen.
        setAction {
            analyticsTracker.onCreateGroup(createGroupTitle, screenName)
            poolHubNavigationController.navigateToCreateGroup()
        }
    }
    /**
     * Same pattern as create: untransformed title for analytics, uppercased text on the button.
     */
    private val searchGroupTitle = i18N.get(GPKWordTranslation.HOME_NO_GROUPS_SEARCH_GROUP_TITLE)
    override val searchGroupButton: VMDButtonViewModel<VMDTextImagePairContent> = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            searchGroupTitle.uppercase(Locale.ROOT),
            GPImageResource.SEARCH_GROUP_ICON
        ),
        coroutineScope = coroutineScope
    ) {
        // Tracking comes first, then the caller's searchAction, the same callback the group list
        // uses for its search entry.
        setAction {
            analyticsTracker.onFindGroup(searchGroupTitle, screenName)
            searchAction()
        }
    }
}
