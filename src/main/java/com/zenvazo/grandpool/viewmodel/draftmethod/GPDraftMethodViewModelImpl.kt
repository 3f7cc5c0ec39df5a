package com.zenvazo.grandpool.viewmodel.draftmethod

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPDraftMethodUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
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
import org.koin.core.parameter.parametersOf

class GPDraftMethodViewModelImpl(
    i18N: I18N,
    useCase: GPDraftMethodUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(coroutineScope), GPDraftMethodViewModel, KoinComponent {

    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withTitle(
        title = i18N.get(key = GPKWordTranslation.DRAFT_METHOD_NAVBAR_TITLE),
        coroutineScope = coroutineScope,
        backIcon = GPImageResource.CLOSE_BUTTON,
        backButtonHidden = false,
        backActionBlock = ::exitDraftMethod
    )

    /**
     * Built once at construction, so the option list keeps the order of useCase.draftOptions and
     * does not change afterward.
     */
    override val options: VMDListViewModel<GPDraftOptionViewModel> =
        useCase.getDraftOptions()
            .map { data ->
                when (data) {
                    is GPDraftOptionViewData.GPExpertsDraftOptionViewData -> get<GPExpertDraftOptionViewModel> { parametersOf(data, rootNavigationController, coroutineScope) }
                    is GPDraftOptionViewData.GPDraftOptionManualViewData -> get<GPDraftOptionViewModel> { parametersOf(data, rootNavigationController, coroutineScope) }
                    is GPDraftOptionViewData.GPDraftOptionAutomaticViewData -> get<GPDraftOptionViewModel> { parametersOf(data, rootNavigationController, coroutineScope) }
                }
            }
            .toTypedArray()
            .let { VMDComponents.List.of(*it, coroutineScope = coroutineScope) {} }

    override fun exitDraftMethod() = rootNavigationController.navigateToRds()

    /**
     * The super call comes first so the base lifecycle handling runs before the screen view is
     * reported.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // The screen is reported each time it appears, with an English and a French label.
        analyticsTracker.onScreenViewed("draft mode choice", "choix du mode de repechage")
    }

}
