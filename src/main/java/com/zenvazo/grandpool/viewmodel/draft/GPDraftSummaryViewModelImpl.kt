package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPDraftUseCase
import com.zenvazo.grandpool.utils.reverse
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPDefaultNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarButtons
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class GPDraftSummaryViewModelImpl(
    private val i18N: I18N,
    private val draftUseCase: GPDraftUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val navigationData: GPDraftNavigationData,
    private val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : GPDraftSummaryViewModel, VMDLifecycleViewModelImpl(coroutineScope), KoinComponent {

    private val submittingState = MutableStateFlow(false)

    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withTitle(
        title = i18N.get(GPKWordTranslation.DRAFT_SUMMARY_NAVBAR_TITLE),
        coroutineScope = coroutineScope,
        backIcon = GPImageResource.BACK_CHEVRON,
        backButtonHidden = false,
        backActionBlock = {
            navigationController.pop()
        },
        block = { configureNavBar(this, coroutineScope) }
    )

    private val snackBarFlow = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarFlow.wrap()

    /**
     * The title is uppercased here, so translations should not depend on their own casing.
     */
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(GPKWordTranslation.DRAFT_SUMMARY_TITLE).uppercase(), coroutineScope)

    override val table: VMDListViewModel<GPDraftSelectedPerformerItemViewModel> =
        VMDComponents.List.empty(coroutineScope) { configureTable(this, coroutineScope) }

    override val submitButton = GPComponents.Button.withLoading(
        content = VMDTextContent(i18N.get(GPKWordTranslation.DRAFT_SUMMARY_SUBMIT_BUTTON).uppercase()),
        isLoading = submittingState,
        coroutineScope = coroutineScope,
        closure = { configureSubmitButton(this, coroutineScope) }
    )

    /**
     * Sends one screen-view event per appearance, with English and French names chosen by draft
     * type; the when is exhaustive, so a new type must add its own case.
     */
    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        when (val draftType = navigationData.draftType) {
            is GPDraftType.Simple -> when (draftType.type) {
                GPDraftType.Simple.Type.RANDOM -> {
                    analyticsTracker.onScreenViewed("random draft summary", "resume du repechage aleatoire")
                }
                GPDraftType.Simple.Type.POPULAR -> {
                    analyticsTracker.onScreenViewed("popular draft summary", "resume du repechage populaire")
                }
                GPDraftType.Simple.Type.MANUAL -> {
                    analyticsTracker.onScreenViewed("manual draft summary", "resume du repechage manuel")
                }
            }
            is GPDraftType.Expert -> {
                analyticsTracker.onScreenViewed("expert draft summary", "resume du repechage avec expert")
            }
        }
    }

    private fun configureNavBar(model: GPDefaultNavBarViewModel, coroutineScope: CoroutineScope) {
        // The right nav bar button shows the draft progression text from the use case.
        model.bindRightButtons(
            GPNavBarButtons.textButton(
                text = draftUseCase.getDraftProgression(),
                coroutineScope = coroutineScope
            )
        )
    }

    private fun configureSubmitButton(button: VMDButtonViewModelImpl<VMDContent>, coroutineScope: CoroutineScope) {
        // The button is enabled only while no submission is in flight; reverse() flips the
        // submitting flag.
        button.bindEnabled(submittingState.reverse())
        button.setAction {
            // Set before launching so the button shows loading and is disabled at once, blocking a
            // second tap while the submit runs.
            submittingState.value = true
            coroutineScope.launch(GPDispatchers.Default) {
                val dataState = draftUseCase.submitDraft()

                when (dataState) {
                    is DataState.Data -> {
                        // Reset before navigating so the flag is false even if this screen is kept
                        // alive.
                        submittingState.value = false
                        // Clearing the stack down to ROOT keeps the user from going back into a
                        // draft that has already been submitted.
                        navigationController.navigateToPoolHub(
                            options = VMDNavigationOptions(
                                popUpTo = GPRootNavigationRouteName.ROOT,
                                inclusive = true
                            )
                        )
                    }
                    is DataState.Pending -> {
                    }
                    is DataState.Error -> {
                        // Clearing the flag re-enables the button so the user can retry after the
                        // error snackbar.
                        submittingState.value = false
                        // emit suspends until subscribers take the value, which is why it runs
                        // inside the launched coroutine.
                        snackBarFlow.emit(
                            VMDSnackbarViewData(
                                message = i18N.get(GPKWordTranslation.DRAFT_SUMMARY_SUBMIT_ERROR),
                                duration = VMDSnackbarDuration.LONG
                            )
                        )
                    }
                }
            }
        }
    }

    private fun configureTable(
        viewModel: VMDListViewModelImpl<GPDraftSelectedPerformerItemViewModel>,
        coroutineScope: CoroutineScope
    ) {
        // Each new list of performers rebuilds every row view model, and each row captures its own
        // position in the list.
        viewModel.bindElements(
            draftUseCase.getDraftSelectedPerformers().map { performers ->
                performers.mapIndexed { index, data ->
                    get<GPDraftSelectedPerformerItemViewModel>(
                        parameters = {
                            parametersOf(
                                data, {
                                    // Pops back with the index of the selected performer
                                    navigationController.pop(
                                        VMDNavigationResult(
                                            navigationId = "draftSummary",
                                            extra = mapOf("index" to index.toString())
                                        )
                                    )
                                },
                                coroutineScope
                            )
                        }
                    )
                }
            }
        )
    }
}
