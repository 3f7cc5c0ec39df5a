package com.evtara.media.sdk.viewmodel.tutorial.base

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class TutorialViewModelImpl constructor(
    tutorialUseCase: TutorialUseCase,
    val listener: TutorialListener,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope
) : BaseTutorialViewModelImpl(coroutineScope = coroutineScope) {

    private val currentIndexState: MutableStateFlow<Int> = MutableStateFlow(INVALID_INDEX)
    /**
     * The -1 placeholder is filtered out, so collectors only ever see real page indices.
     */
    private val currentIndexFlow: VMDFlow<Int> = currentIndexState.filter { it != INVALID_INDEX }.wrap()

    private val viewData = tutorialUseCase.getViewData()
    private val currentPageFlow: Flow<TutorialViewData.TutorialPageViewData>
    override val pages: VMDListViewModel<TutorialPageViewModel>
    override val skipButton: VMDButtonViewModel<VMDTextContent>?

    init {
        // The index is set before any flow is built, so the first emitted index is 0; with no
        // pages it stays the placeholder, which currentIndexFlow filters out.
        currentIndexState.value = viewData.pages.indices.firstOrNull() ?: INVALID_INDEX
        // This works only because currentIndexFlow is declared above this block and is already
        // initialized.
        currentPageFlow = currentIndex.map { index -> viewData.pages[index] }
        // A new button is built each time the page changes. A page whose button is None gets no
        // continue button.
        bindContinueButton(currentPageFlow.map { createContinueButton(it) })

        val pagesState = viewData.pages.mapIndexed { index, pageViewData ->
            viewModelFactory.createTutorialPageViewModel(coroutineScope, index, pageViewData)
        }
        pages = VMDComponents.List.of(*pagesState.toTypedArray(), coroutineScope = coroutineScope)

        // With a None skip button, no skip button is shown at all.
        skipButton = viewData.skipButton.takeIf { it !is TutorialViewData.TutorialButtonViewData.None }?.let { data ->
            VMDComponents.Button.withText(
                when (data) {
                    is TutorialViewData.TutorialButtonViewData.Close -> data.text
                    is TutorialViewData.TutorialButtonViewData.Continue -> data.text
                    is TutorialViewData.TutorialButtonViewData.DeepLink -> data.text
                    else -> throw IllegalStateException()
                },
                coroutineScope
            ) {
                actionBlock = {
                    listener.skipTutorial(
                        (viewData.skipButton as? TutorialViewData.TutorialButtonViewData.DeepLink)?.url
                    )
                }
            }
        }
    }

    private fun createContinueButton(data: TutorialViewData.TutorialPageViewData) = data.continueButton
        .takeIf { it !is TutorialViewData.TutorialButtonViewData.None }
        ?.let { continueButton ->
            VMDComponents.Button.withText(
                when (continueButton) {
                    is TutorialViewData.TutorialButtonViewData.Close -> continueButton.text
                    is TutorialViewData.TutorialButtonViewData.Continue -> continueButton.text
                    is TutorialViewData.TutorialButtonViewData.DeepLink -> continueButton.text
                    is TutorialViewData.TutorialButtonViewData.None -> throw IllegalStateException()
                },
                coroutineScope
            ) {
                actionBlock = {
                    if (currentIndexState.value == pages.elements.lastIndex) {
                        // Only a DeepLink button passes a url; Close and Continue pass null.
                        listener.didCompleteTutorial(
                            (continueButton as? TutorialViewData.TutorialButtonViewData.DeepLink)?.url
                        )
                    } else {
                        currentIndexState.value = currentIndexState.value + 1
                    }
                }
            }
        }

    override val currentIndex: VMDFlow<Int>
        get() = currentIndexFlow

    override fun setCurrentIndex(index: Int) {
        // An out-of-range index is ignored, and the current page stays as it is.
        if (index in pages.elements.indices) {
            currentIndexState.value = index
        }
    }

    companion object {
        const val INVALID_INDEX = -1
    }
}
