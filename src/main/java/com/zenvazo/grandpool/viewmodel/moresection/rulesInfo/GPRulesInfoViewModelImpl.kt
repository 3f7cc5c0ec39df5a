package com.zenvazo.grandpool.viewmodel.moresection.rulesInfo

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.configuration.GPRuleInfoItemData
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPRulesInfoUseCase
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GPRulesInfoViewModelImpl(
    private val i18N: I18N,
    private val analyticsTracker: GPAnalyticsTracker,
    useCase: GPRulesInfoUseCase,
    private val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) :
    VMDLifecycleViewModelImpl(coroutineScope = coroutineScope),
    GPRulesInfoViewModel,
    KoinComponent {

    /**
     * The back icon pops the navigation stack.
     */
    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withTitle(
        title = i18N.get(GPKWordTranslation.RULES_INFO_SECTION_TITLE),
        backIcon = GPImageResource.BACK_CHEVRON,
        backButtonHidden = false,
        backActionBlock = PopNavigationFunction(navigationController),
        coroutineScope = coroutineScope
    )

    /**
     * Each list the use case emits is turned into a fresh set of row view models, so rows are
     * rebuilt on every upstream emission.
     */
    private val rulesInfoItemsFlow = RulesInfoItemsFlow(
        upstream = useCase.getRulesInfo(),
        impl = this,
        scope = coroutineScope
    )

    /**
     * The list stays empty until the upstream flow emits its first value.
     */
    override val items: VMDListViewModel<GPRulesInfoItemViewModel> =
        VMDComponents.List.empty<GPRulesInfoItemViewModel>(coroutineScope = coroutineScope).apply {
            bindElements(rulesInfoItemsFlow)
        }

    /**
     * No replay and no buffer, so emit suspends until the snackbar is collected, and an event sent
     * before anyone collects is not kept for later.
     */
    private val snackBarEvents = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarEvents.wrap()

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)

        // Screen views are logged each time the screen appears, with fixed English and French
        // names rather than translated strings.
        analyticsTracker.onScreenViewed(
            name = "information and rules",
            title = "informations et reglements"
        )
    }

    override fun presentEmailUnsupportedError() {
        // Launched so a row can call this from a plain click handler, even though emit suspends.
        coroutineScope.launch(GPDispatchers.Default) {
            snackBarEvents.emit(
                VMDSnackbarViewData(
                    message = i18N.get(GPKWordTranslation.EMAIL_UNSUPPORTED_ERROR),
                    duration = VMDSnackbarDuration.LONG
                )
            )
        }
    }

    /* Region Helpers */
    private class ItemParametersProvider(
        private val data: GPRuleInfoItemData,
        private val impl: GPRulesInfoViewModelImpl,
        private val scope: CoroutineScope
    ) : () -> ParametersHolder {
        /**
         * The order must match what the Koin definition for the row expects: data, parent view
         * model, navigation controller, scope.
         */
        override fun invoke(): ParametersHolder {
            return parametersOf(data, impl, impl.navigationController, scope)
        }
    }

    private class PopNavigationFunction(val receiver: GPRootNavigationController) : () -> Unit {
        override fun invoke() = popBack()

        fun popBack() {
            receiver.pop()
        }
    }

    private class RulesInfoItemsFlow(
        private val upstream: kotlinx.coroutines.flow.Flow<List<GPRuleInfoItemData>>,
        private val impl: GPRulesInfoViewModelImpl,
        private val scope: CoroutineScope
    ) : kotlinx.coroutines.flow.Flow<List<GPRulesInfoItemViewModel>> {

        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<GPRulesInfoItemViewModel>>) {
            val ourCollector = RulesInfoItemsCollector(
                collector = collector,
                impl = impl,
                scope = scope
            )

            upstream.collect(ourCollector)
        }

        private class RulesInfoItemsCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<List<GPRulesInfoItemViewModel>>,
            private val impl: GPRulesInfoViewModelImpl,
            private val scope: CoroutineScope
        ) :
            kotlinx.coroutines.flow.FlowCollector<List<GPRuleInfoItemData>> {
            override suspend fun emit(value: List<GPRuleInfoItemData>) {
                // Rows come from Koin, so the bound implementation is decided by the module setup;
                // a missing definition throws here while collecting.
                val collection = value.map { data ->
                    impl.get<GPRulesInfoItemViewModel>(
                        parameters = ItemParametersProvider(
                            data = data,
                            impl = impl,
                            scope = scope
                        )
                    )
                }

                // The whole list is emitted in one go, so the list view model swaps every row at
                // once.
                collector.emit(collection)
            }
        }
    }
    /* End Region Helpers */
}
