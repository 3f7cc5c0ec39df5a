package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the state view model from the preview factory objects: a preview listener,
 * default-constructed AccountWelcomeViewActions and the given viewData, which may be null.
 */
private fun createStateViewModel(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    viewData: StateFlow<*>?,
): VMDStateViewModel<*, *, *> =
    VMDStateViewModelImpl(
        dataViewModel =
            viewModelFactory.createAccountWelcomeDataStateViewModel(
                coroutineScope,
                VMDViewModelFactoryPreview.AccountWelcomeViewModelListenerPreview(),
                viewData,
                AccountWelcomeViewActions(),
                true,
            ),
        coroutineScope = coroutineScope,
    )
