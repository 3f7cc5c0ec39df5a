package com.zenvazo.grandpool.viewmodel.common

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.koin.core.component.KoinComponent

/**
 * Error banner that stays hidden unless dataFlow is in an error state. The retry button calls
 * retryAction.
 */
class GPErrorViewModelImpl(
    i18N: I18N,
    dataFlow: Flow<DataState<*, Throwable>>,
    retryAction: () -> Unit,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(
    coroutineScope
), GPErrorViewModel, KoinComponent {
    override val icon = VMDComponents.Image
        .local(GPImageResource.ERROR, coroutineScope)

    override val title: VMDTextViewModel = VMDComponents.Text
        .withContent(i18N.get(GPKWordTranslation.ERROR_TITLE).uppercase(), coroutineScope)

    override val description: VMDTextViewModel = VMDComponents.Text
        .withContent(i18N.get(GPKWordTranslation.ERROR_DESCRIPTION), coroutineScope)

    override val retry: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button
        .withText(i18N.get(GPKWordTranslation.RETRY).uppercase(), coroutineScope) {
            // Sets the button action inside the builder, so it is in place before the view model
            // is returned.
            bindRetryAction(retryAction)
        }

    /**
     * The initial value hides the banner until dataFlow emits. Without it, the banner could flash
     * before the first state arrives.
     */
    init {
        // Hidden until the data flow reports an error
        hidden = true
        // Any state that is not an error hides the banner, including pending and data states.
        bindHidden(dataFlow.map { !it.isError() })
    }

    /**
     * The retry action is called again on every tap, with no debounce or guard for a retry already
     * in progress.
     */
    private fun VMDButtonViewModelImpl<VMDTextContent>.bindRetryAction(action: () -> Unit) {
        this.actionBlock = {
            invokeRetryAction(action)
        }
    }

    private fun invokeRetryAction(action: () -> Unit) {
        action.invoke()
    }
}
