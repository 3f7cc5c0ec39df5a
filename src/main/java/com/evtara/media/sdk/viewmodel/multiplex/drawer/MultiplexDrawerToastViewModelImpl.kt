package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Toast that shows the current drawer error and hides itself whenever the error state is NONE, so
 * visibility and text both follow the same flow.
 */
class MultiplexDrawerToastViewModelImpl(
        closeAction: () -> Unit,
        errorState: Flow<MultiplexDrawerToastError>,
        coroutineScope: CoroutineScope,
        i18N: I18N
) : VMDViewModelImpl(coroutineScope), MultiplexDrawerToastViewModel {

    /**
     * The initial content is the video-limit message; it is replaced as soon as the error flow
     * emits.
     */
    override val errorMessage: VMDTextViewModel = VMDComponents.Text.withContent(
            i18N.get(KWordTranslation.MULTIPLEX_DRAWER_TOAST_ERROR),
            coroutineScope
    ) { bindErrorText(errorState = errorState, i18n = i18N, viewModel = this) }

    override val closeButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(
            ZenvaZoImageResources.CLOSE,
            coroutineScope,
            i18N.get(KWordTranslation.ACCESSIBILITY_CLOSE)
    ) { bindCloseAction(closeAction = closeAction, viewModel = this) }

    init {
        // Hidden only while the state is NONE, which is also when the text is empty, so an empty
        // toast is never visible.
        bindHidden(errorState.map { it == MultiplexDrawerToastError.NONE })
    }

    private fun bindCloseAction(closeAction: () -> Unit, viewModel: VMDButtonViewModelImpl<VMDImageContent>) {
        viewModel.actionBlock = closeAction
    }

    /**
     * Each error maps to its own translated message; the when is exhaustive, so a new error value
     * must get a branch here.
     */
    private fun bindErrorText(errorState: Flow<MultiplexDrawerToastError>, i18n: I18N, viewModel: VMDTextViewModelImpl) {
        viewModel.bindText(
                errorState.map {
                    when (it) {
                        // Empty text for NONE; the toast is hidden in that state anyway.
                        MultiplexDrawerToastError.NONE -> ""
                        MultiplexDrawerToastError.VIDEO_LIMIT_REACH -> i18n.get(KWordTranslation.MULTIPLEX_DRAWER_TOAST_ERROR)
                        MultiplexDrawerToastError.CONTENT_HANGING -> i18n.get(KWordTranslation.MULTIPLEX_DRAWER_TOAST_HANGING_ERROR)
                    }
                }
        )
    }
}
