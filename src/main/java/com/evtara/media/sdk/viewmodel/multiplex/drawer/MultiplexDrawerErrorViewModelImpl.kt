package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class MultiplexDrawerErrorViewModelImpl(
    retryButtonAction: () -> Unit,
    i18N: I18N,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), MultiplexDrawerViewModel.ErrorStateViewModel {

    /**
     * The text is resolved once at construction and does not follow later language changes.
     */
    override val errorMessage: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N.get(KWordTranslation.MULTIPLEX_DRAWER_ERROR_MESSAGE), coroutineScope)

    override val retryButton: VMDButtonViewModel<VMDTextImagePairContent> =
        VMDComponents.Button.withTextImage(
            content = VMDTextImagePairContent(
                text = i18N.get(KWordTranslation.MULTIPLEX_DRAWER_ERROR_RETRY_TEXT),
                image = ZenvaZoImageResources.MULTIPLEX_DRAWER_ERROR_ICON
            ),
            coroutineScope = coroutineScope
        ) {
            // Retrying is left to the caller; this view model only forwards the tap to
            // retryButtonAction.
            actionBlock = retryButtonAction
        }
}
