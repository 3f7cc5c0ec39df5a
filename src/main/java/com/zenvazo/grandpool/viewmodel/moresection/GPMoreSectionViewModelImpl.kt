package com.zenvazo.grandpool.viewmodel.moresection

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPPersonData
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPMoreSectionUseCase
import com.zenvazo.grandpool.usecase.GPPersonUseCase
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPDefaultNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarButtons
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GPMoreSectionViewModelImpl(
    i18N: I18N,
    private val analyticsTracker: GPAnalyticsTracker,
    moreSectionUseCase: GPMoreSectionUseCase,
    personUseCase: GPPersonUseCase,
    rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(coroutineScope), GPMoreSectionViewModel, KoinComponent {
    override val items: VMDListViewModel<GPMoreSectionItemViewModel> = VMDComponents.List.empty<GPMoreSectionItemViewModel>(coroutineScope).also {
        // Each emission of the menu list builds fresh item view models through Koin. The parameter
        // order (scope, data, controller) must match what the GPMoreSectionItemViewModel
        // definition expects.
        it.bindElements(moreSectionUseCase.menuItems.map { list -> list.map { data -> get<GPMoreSectionItemViewModel>(parameters = { parametersOf(coroutineScope,  data, rootNavigationController) }) }})
    }

    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withTitle(
        title = i18N.get(GPKWordTranslation.MORE_SECTION_TITLE),
        coroutineScope = coroutineScope,
        backButtonHidden = true
    ) {
        // Inside this block, this is the navbar being built, so the close button is attached
        // before the navbar is returned.
        configureNavBar(coroutineScope, rootNavigationController, this)
    }

    /**
     * Wrapped as retryable so the person view model can re-request person data after a failure. It
     * is internal and exposed so createPersonParameters can pass it on.
     */
    internal val retryablePoolerData: RetryableDataFlow<GPPersonData> = RetryableDataFlow(coroutineScope) {
        personUseCase.getPersonViewData()
    }

    private fun configureNavBar(
        scope: CoroutineScope,
        controller: GPRootNavigationController,
        model: GPDefaultNavBarViewModel
    ) {
        model.rightButtons = listOf(
            GPNavBarButtons.imageButton(
                scope,
                GPImageResource.CLOSE_BUTTON
            ) {
                popNavigation(controller)
            }
        )
    }

    private fun popNavigation(controller: GPRootNavigationController) {
        controller.pop()
    }

    /**
     * Property initializers run in declaration order, so this must stay below retryablePoolerData.
     * Otherwise the parameters lambda would hand a not-yet-initialized flow to the person view
     * model.
     */
    override val person: GPPersonViewModel = get(parameters = { createPersonParameters(this, coroutineScope) })

    private fun createPersonParameters(
        impl: GPMoreSectionViewModelImpl,
        scope: CoroutineScope
    ): ParametersHolder {
        // Positional Koin parameters: the flow first, then the scope, matching the
        // GPPersonViewModel definition.
        return parametersOf(
            impl.retryablePoolerData,
            scope
        )
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        // The base lifecycle handling runs first. The screen view is then reported on every
        // appearance, not only the first.
        super.onAppear(coroutineScope)
        analyticsTracker.onScreenViewed("more section", "section plus")
    }
}
