package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPDraftUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import com.zenvazo.grandpool.utils.GPDelayHelper
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButton
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.dialog.actionId
import com.zenvazo.grandpool.viewmodel.extensions.GPDebounceState
import com.zenvazo.grandpool.viewmodel.extensions.setDebouncedAction
import com.zenvazo.grandpool.viewmodel.navbar.GPDefaultNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarButtons
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDProgressDetermination
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds

class GPDraftViewModelImpl(
    private val i18N: I18N,
    private val draftUseCase: GPDraftUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val navigationData: GPDraftNavigationData,
    private val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(coroutineScope), GPDraftViewModel, KoinComponent {
    /**
     * Starts at -1 to mean that no draft is loaded yet. It only becomes a real index once
     * applyPoolerDraft runs.
     */
    private val indexState = MutableStateFlow(-1)
    private val indexDelegate = emit(-1, this, coroutineScope)
    private var boundIndex: Int by indexDelegate
    override var index: Int
        get() = boundIndex
        set(value) = selectIndex(value)

    private val isLoadingDelegate = emit(true, this, coroutineScope)
    override var isLoading: Boolean by isLoadingDelegate

    /**
     * Processing is shown only for draft types that need it. The value is reset on every
     * initialization.
     */
    private val processingHiddenFlow = MutableStateFlow(!navigationData.draftType.needProcessing)

    private val lastIndexState = MutableStateFlow(-1)
    /**
     * A lastIndex of 0 or more means the draft has at least one pick, so the progress bar and
     * cards are shown.
     */
    private val lastIndexFlow: Flow<Boolean> = lastIndexState.map { lastIndex -> lastIndex >= 0 }

    private val draftProgressFlow = draftUseCase.getDraftProgress().map { it?.takeIf { p -> p.total != 0f }?.let { p -> p.progress / p.total } ?: 1f }
    /**
     * The two arrow buttons share one debounce state, so a tap on either blocks both for 500 ms.
     */
    private val debounceState = GPDebounceState()
    /**
     * The arrows hide once progress reaches 1 (all picks made) and while loading, which is when
     * the confirm button shows instead.
     */
    private val nextHiddenFlow: Flow<Boolean> = draftProgressFlow.map { it >= 1f }.combine(
        isLoadingDelegate.internalFlow
    ) { isComplete, isLoading -> isComplete || isLoading }
    private val draftState = MutableStateFlow<DataState<GPPoolerDraft, Throwable>>(DataState.pending())

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping
            .toMutableMap()
            .also { map ->
                map[this::index.name] = indexDelegate
                map[this::isLoading.name] = isLoadingDelegate
            }
    }

    private val delayHelper = GPDelayHelper(delayDuration)

    /**
     * This runs before the properties declared below it are initialized, because Kotlin runs
     * property initializers and init blocks in source order. The launched coroutine's first steps
     * depend on GPDispatchers.Default.
     */
    init {
        startDraftInitialization()
    }

    override val navBar: GPNavBarViewModel =
        GPComponents.Navbar.withTitle(
            i18N.get(GPKWordTranslation.DRAFT_NAVBAR_TITLE),
            coroutineScope = coroutineScope,
            backIcon = GPImageResource.BACK_CHEVRON,
            backButtonHidden = false,
            backActionBlock = {
                showExitDraftDialog()
            }
        ) {
            configureNavBar(coroutineScope, this)
        }

    override val progress: VMDProgressViewModel =
        VMDComponents.Progress.indeterminate(coroutineScope) {
            bindDetermination(draftProgressFlow.map { VMDProgressDetermination(it) })
            bindHidden(lastIndexFlow.map { hasDraft -> !hasDraft })
        }

    override val cards: VMDListViewModel<GPDraftCardItemViewModel> =
        VMDComponents.List.empty(coroutineScope) {
            val draftCards: Flow<List<GPDraftCardViewData>> =
                draftUseCase.getDraftCards((navigationData.draftType as? GPDraftType.Expert)?.id)
            bindElements(
                draftCards.map { cardList ->
                    cardList.map { card -> GPDraftCardItemViewModelImpl(i18N, card, coroutineScope) }
                }
            )
            bindHidden(lastIndexFlow.map { hasDraft -> !hasDraft })
        }

    override val confirmButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(
            i18N.get(GPKWordTranslation.DRAFT_CONFIRM_BUTTON).uppercase(),
            coroutineScope
        ) {
            // Starts hidden so it doesn't flash before the progress and loading flows emit.
            isHidden = true
            bindHidden(
                draftProgressFlow.map { it < 1f }.combine(
                    isLoadingDelegate.internalFlow
                ) { isIncomplete, isLoading -> isIncomplete || isLoading }
            )
            setAction { openDraftSummary() }
        }

    override val previousButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
        GPImageResource.PREVIOUS_ARROW,
        coroutineScope
    ) {
        bindHidden(nextHiddenFlow)
        bindEnabled(indexState.map { it > 0 })
        setDebouncedAction(500L, debounceState) {
            indexState.retreatIndex()
        }
    }

    override val nextButton: VMDButtonViewModel<VMDImageContent> =
        VMDComponents.Button.withImage(
            GPImageResource.NEXT_ARROW,
            coroutineScope
        ) {
            bindHidden(nextHiddenFlow)
            // Next is enabled only below the last index. While lastIndex is still -1 it stays
            // disabled.
            bindEnabled(lastIndexState.combine(indexState) { lastIndex, index -> index < lastIndex })
            setDebouncedAction(500L, debounceState) {
                indexState.advanceIndex()
            }
        }

    /**
     * The error view gets draftState to watch and startDraftInitialization to call as its retry.
     */
    override val error: GPErrorViewModel by inject {
        parametersOf(draftState, ::startDraftInitialization, coroutineScope)
    }

    override val processing: GPDraftProcessingViewModel =
        get<GPDraftProcessingViewModel> {
            parametersOf(coroutineScope, (navigationData.draftType as? GPDraftType.Expert)?.id)
        }.apply {
            // The processing view is hidden whenever the draft fails, so it doesn't cover the
            // error view.
            isHidden = true
            (this as? GPDraftProcessingViewModelImpl)?.bindHidden(
                draftState.map { it is DataState.Error }.combine(
                    processingHiddenFlow
                ) { hasError, isProcessingHidden -> hasError || isProcessingHidden }
            )
        }

    override fun onResult(result: VMDNavigationResult) {
        when {
            result.navigationId == NAV_ID_EXIT_DRAFTING && result.actionId == ACTION_ID_EXIT -> {
                delayHelper.cancel()
                navigationController.pop()
            }

            result.navigationId == NAV_ID_DRAFT_SUMMARY -> {
                // When the summary returns a draft index, the screen jumps to that pick and tracks
                // it.
                result.draftIndex?.toInt()?.let(::selectIndex)
            }
        }
    }

    private fun selectIndex(index: Int) {
        trackDraftPick(index)
        indexState.value = index
    }

    override fun showExitDraftDialog() {
        navigationController.navigateToDialog(
            GPDialogData(
                NAV_ID_EXIT_DRAFTING,
                i18N.get(GPKWordTranslation.DIALOG_EXIT_DRAFTING_TITLE),
                i18N.get(GPKWordTranslation.DIALOG_EXIT_DRAFTING_MESSAGE),
                listOf(
                    GPDialogButton(
                        ACTION_ID_CONTINUE,
                        GPDialogButtonContent(
                            GPKWordTranslation.DIALOG_EXIT_DRAFTING_CONTINUE.translationKey,
                            i18N.get(GPKWordTranslation.DIALOG_EXIT_DRAFTING_CONTINUE).uppercase(),
                            GPDialogButtonStyle.BORDER
                        )
                    ),
                    GPDialogButton(
                        ACTION_ID_EXIT,
                        GPDialogButtonContent(
                            GPKWordTranslation.DIALOG_EXIT_DRAFTING_EXIT.translationKey,
                            i18N.get(GPKWordTranslation.DIALOG_EXIT_DRAFTING_EXIT).uppercase(),
                            GPDialogButtonStyle.FILL
                        )
                    )
                )
            )
        )
    }

    val processingHidden: MutableStateFlow<Boolean>
        get() = processingHiddenFlow

    private fun applyPoolerDraft(poolerDraft: GPPoolerDraft) {
        val lastIndex = poolerDraft.draft.entries.size - 1
        // Start on the first pick that has not been made yet, or on the last one when all are made
        val firstNullIndex = if (poolerDraft.draft.values.any { it == null }) {
            poolerDraft.draft.entries
                .sortedBy { it.key }
                .indexOfFirst { it.value == null }
        } else {
            lastIndex
        }
        // setIndex runs before lastIndexState is set, so the analytics pick event fires even for
        // the starting index.
        selectIndex(firstNullIndex)
        lastIndexState.value = lastIndex
        // The index property is rebound to indexState only here; before that it stays at -1.
        updateProperty(this::boundIndex, indexState)
        updateProperty(this::isLoading, flowOf(false))
    }

    private fun trackDraftPick(index: Int) {
        when (val draftType = navigationData.draftType) {
            is GPDraftType.Simple ->
                when (draftType.type) {
                    GPDraftType.Simple.Type.MANUAL -> analyticsTracker.onScreenViewed(
                        "manual draft pick $index",
                        "repechage manuel choix $index"
                    )
                    GPDraftType.Simple.Type.POPULAR -> analyticsTracker.onScreenViewed(
                        "popular draft pick $index",
                        "repechage populaire choix $index"
                    )
                    GPDraftType.Simple.Type.RANDOM -> analyticsTracker.onScreenViewed(
                        "random draft pick $index",
                        "repechage aleatoire choix $index"
                    )
                }
            is GPDraftType.Expert -> analyticsTracker.onScreenViewed(
                "expert draft pick $index",
                "repechage avec expert choix $index"
            )
        }
    }

    private fun configureNavBar(
        parentScope: CoroutineScope,
        navBar: GPDefaultNavBarViewModel
    ) {
        navBar.bindRightButtons(
            GPNavBarButtons
                .textButton(
                    draftUseCase.getDraftProgression(),
                    parentScope,
                )
        )
    }

    /**
     * Clamped to 0, so a retreat from the first pick keeps the index at 0.
     */
    private fun StateFlow<Int>.retreatIndex() =
        selectIndex(max(0, value - 1))

    /**
     * Clamped to lastIndexState, so with 4 picks (lastIndex 3) an advance from 3 stays at 3.
     */
    private fun MutableStateFlow<Int>.advanceIndex() =
        min(lastIndexState.value, value + 1)
            .let(::selectIndex)

    /**
     * Resets the processing and error state on every run, so the error view's retry can call this
     * again. The delay helper's timer starts first so the minimum display time is measured from
     * here.
     */
    private fun startDraftInitialization(): Job =
        coroutineScope.launch(GPDispatchers.Default) {
            delayHelper.startTimer()
            processingHidden.value = !navigationData.draftType.needProcessing
            draftState.value = DataState.pending()
            // The local value shadows the property, so the property is set through the qualified
            // this on the next line.
            val draftState = draftUseCase.initializeDraft(navigationData)
            this@GPDraftViewModelImpl.draftState.value = draftState
            // Only a successful result moves the index and clears loading; on error or pending the
            // screen stays loading and the error view takes over through draftState.
            draftState.value()?.let(::applyPoolerDraft)
            delayHelper.delayResponseIfNeeded()
            // Exiting through the dialog cancels the helper, so nothing navigates or unhides after
            // the user has left.
            if (delayHelper.isCanceled) return@launch
            if (navigationData.draftType.needProcessing) {
                // Expert drafts stay on this screen and only get the processing overlay hidden
                // later, while other processed drafts that loaded go straight to the summary.
                if (navigationData.draftType !is GPDraftType.Expert && draftState !is DataState.Error) {
                    navigationController.navigateToDraftSummary(navigationData)
                }
                launch {
                    kotlinx.coroutines.delay(500)
                    processingHiddenFlow.value = true
                }
            }
        }

    private fun openDraftSummary() {
        navigationController.navigateToDraftSummary(
            navigationData,
            VMDNavigationOptions(GPRootNavigationRouteName.DRAFT)
        )
    }

    companion object {
        private const val NAV_ID_EXIT_DRAFTING = "exitDrafting"
        private const val NAV_ID_DRAFT_SUMMARY = "draftSummary"
        private const val ACTION_ID_CONTINUE = "continue"
        private const val ACTION_ID_EXIT = "exit"
        /**
         * This is the duration given to the delay helper for its response and processing delays.
         */
        private val delayDuration = 5.seconds
    }
}
