package com.zenvazo.grandpool.viewmodel.moresection

import com.zenvazo.grandpool.configuration.GPMoreSectionMenuItemConfiguration
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPMoreSectionItemViewData
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardType
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * One row of the more section, wired to a destination by its menu configuration.
 */
class GPMoreSectionItemViewModelImpl(
    tokenRepository: GPTokenRepository,
    coroutineScope: CoroutineScope,
    itemData: GPMoreSectionItemViewData,
    navigationController: GPRootNavigationController
) : VMDViewModelImpl(coroutineScope), GPMoreSectionItemViewModel {
    /**
     * The configuration id identifies the row, so each configuration should appear once in the
     * list.
     */
    override val identifier = itemData.itemConfiguration.id
    override val title = VMDComponents.Text.withContent(itemData.text, coroutineScope)
    override val icon = VMDComponents.Image.local(itemData.icon, coroutineScope)
    override val nextArrow = VMDComponents.Image.local(GPImageResource.NEXT_CHEVRON, coroutineScope)

    override val button: VMDButtonViewModel<VMDNoContent> = VMDComponents.Button.empty(coroutineScope) {
        // The destination is chosen once when the button is built; the exhaustive when forces a
        // new configuration to get a branch here.
        val navigate: () -> Unit = when (itemData.itemConfiguration) {
            GPMoreSectionMenuItemConfiguration.PRIZES -> {
                { navigationController.navigateToRewards(GPRewardType.PRIZES) }
            }
            GPMoreSectionMenuItemConfiguration.PROMOTIONS -> {
                { navigationController.navigateToRewards(GPRewardType.PROMOTIONS) }
            }
            GPMoreSectionMenuItemConfiguration.RULES -> {
                { navigationController.navigateToRulesInfo() }
            }
            GPMoreSectionMenuItemConfiguration.NOTIFICATIONS -> {
                { navigationController.navigateToManageNotificationPreferences() }
            }
            GPMoreSectionMenuItemConfiguration.BRAND -> {
                { navigationController.navigateToRds() }
            }
            // Log out clears the token before leaving, then navigates to the welcome screen with
            // options built from the root route name.
            GPMoreSectionMenuItemConfiguration.LOG_OUT -> {
                {
                    tokenRepository.logOut()
                    navigationController.navigateToWelcomeScreen(
                        VMDNavigationOptions(GPRootNavigationRouteName.ROOT, true)
                    )
                }
            }
        }
        // Wrapping the chosen lambda keeps the action type independent of the branch that produced
        // it.
        actionBlock = { navigate() }
    }
}
