package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.configuration.GPRewardItemData
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPPrizesUseCase
import com.zenvazo.grandpool.usecase.GPPromotionsUseCase
import com.zenvazo.grandpool.usecase.GPRewardsUseCase
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GPRewardsViewModelImpl(
    i18N: I18N,
    private val analyticsTracker: GPAnalyticsTracker,
    type: GPRewardType,
    internal val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : GPRewardsViewModel, VMDLifecycleViewModelImpl(coroutineScope), KoinComponent {

    override val navBar: GPNavBarViewModel

    override val items: VMDListViewModel<GPRewardItemViewModel>

    /**
     * Both branches resolve from Koin at construction, so the matching use case must be registered
     * before this view model is created.
     */
    private val rewardsUseCase: GPRewardsUseCase = when (type) {
        GPRewardType.PRIZES -> get<GPPrizesUseCase>()
        GPRewardType.PROMOTIONS -> get<GPPromotionsUseCase>()
    }

    private val sectionTitle = when (type) {
        GPRewardType.PRIZES -> i18N.get(GPKWordTranslation.PRIZES_SECTION_TITLE)
        GPRewardType.PROMOTIONS -> i18N.get(GPKWordTranslation.PROMOTIONS_SECTION_TITLE)
    }

    /**
     * Fixed analytics screen names, kept separate from the localized title so tracking does not
     * change with language.
     */
    private val screenName = when (type) {
        GPRewardType.PRIZES -> "prizes"
        GPRewardType.PROMOTIONS -> "promotions"
    }

    /**
     * navBar and items are vals without initializers, so each must be assigned exactly once here.
     */
    init {
        navBar = GPComponents.Navbar.withTitle(
            title = sectionTitle,
            coroutineScope = coroutineScope,
            backIcon = GPImageResource.BACK_CHEVRON,
            backButtonHidden = false,
            backActionBlock = PopAction(navigationController)
        )

        // The list starts empty and fills as the use case's rewards flow emits. Every emission
        // replaces all rows.
        val list = VMDComponents.List.empty<GPRewardItemViewModel>(coroutineScope)
        list.bindElements(GPRewardItemsFlow(rewardsUseCase.getRewards(), this, coroutineScope))
        items = list
    }

    /**
     * Screen views are tracked on every appearance, not once per construction, so returning to the
     * screen logs again.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        analyticsTracker.onScreenViewed(screenName, sectionTitle)
    }

    private class PopAction(private val navigationController: GPRootNavigationController) : () -> Unit {
        override fun invoke() {
            navigationController.pop()
        }
    }

    /**
     * Supplies Koin parameters in the order data, navigation controller, scope, which must match
     * the item view model's constructor order.
     */
    internal class ItemParams(
        private val data: GPRewardItemData,
        private val navigationController: GPRootNavigationController,
        private val scope: CoroutineScope
    ) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(data, navigationController, scope)
        }
    }
}
