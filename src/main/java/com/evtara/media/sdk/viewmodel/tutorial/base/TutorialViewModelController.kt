package com.evtara.media.sdk.viewmodel.tutorial.base

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase

abstract class TutorialViewModelController(
    viewModelFactory: VMDViewModelFactory,
    tutorialUseCase: TutorialUseCase,
) : BaseDeclarativeViewModelController<TutorialViewModel, TutorialNavigationDelegate>(),
    TutorialListener {
    /**
     * The controller passes itself as the listener, so completing or skipping calls back into it.
     */
    override val viewModel: TutorialViewModel =
        viewModelFactory.createTutorialViewModel(
            viewModelScope,
            this,
            tutorialUseCase,
        )

    /**
     * Completing and skipping both just exit; nothing happens when no navigation delegate is
     * attached.
     */
    override fun didCompleteTutorial(deepLinkUrl: String?) {
        navigationDelegate?.exitTutorial(deepLinkUrl)
    }

    override fun skipTutorial(deepLinkUrl: String?) {
        navigationDelegate?.exitTutorial(deepLinkUrl)
    }
}
