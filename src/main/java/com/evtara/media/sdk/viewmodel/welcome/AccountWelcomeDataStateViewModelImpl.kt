package com.evtara.media.sdk.viewmodel.welcome

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.flow.mapNotNull
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.viewmodel.common.withLoading
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountWelcomeDataStateViewModelImpl(
    coroutineScope: CoroutineScope,
    listener: AccountWelcomeViewModelListener,
    private val analyticsUseCase: AnalyticsUseCase,
    private val viewData: Flow<AccountWelcomeViewData>,
    internal val viewActions: AccountWelcomeViewActions,
    override val isLoading: Boolean
) : AccountWelcomePageViewModel.DataStateViewModel, VMDViewModelImpl(coroutineScope) {

    /**
     * Drives the spinner on the restore button; it is set to true when a restore starts and
     * cleared only by the callback passed to restorePurchaseAction.
     */
    internal val loadingState = MutableStateFlow(false)
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.map { it.title.orEmpty() }, coroutineScope) {
            // Blank fields hide their view instead of showing an empty label; orEmpty keeps the
            // bound content non-null.
            bindHidden(viewData.map { it.title.isNullOrEmpty() })
        }
    override val titleBold: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.map { it.titleBold.orEmpty() }, coroutineScope) {
            bindHidden(viewData.map { it.titleBold.isNullOrEmpty() })
        }
    override val subscribeWarningText: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(viewData.map { it.firstButtonWarningText.orEmpty() }, coroutineScope) {
            bindHidden(viewData.map { it.firstButtonWarningText.isNullOrEmpty() })
        }
    override val subscribeWarningLogo: VMDImageViewModelImpl =
        VMDComponents.Image.local(ZenvaZoImageResources.VIDEO_LOCK_ICON_WHITE, coroutineScope) {
            // The logo is hidden exactly when there is no image to bind, and the local lock icon
            // is what shows before the first emission.
            bindHidden(viewData.map { it.firstButtonWarningLogo == null })
            bindImage(viewData.mapNotNull { it.firstButtonWarningLogo?.let { logo -> VMDImageDescriptor.Local(logo) } })
        }
    override val subscribeButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(viewData.map { it.firstButtonText.orEmpty() }, coroutineScope) {
            // Fixed at construction from isLoading, so these buttons do not re-enable when loading
            // ends; a new instance is needed for that.
            isEnabled = !isLoading
            bindHidden(viewData.map { it.firstButtonText.isNullOrEmpty() })
            bindAction(viewData.map { ActionButton(it.firstButtonText, viewActions.firstButtonAction) })
        }
    override val signInWarningText: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(viewData.map { it.secondButtonWarningText.orEmpty() }, coroutineScope) {
            bindHidden(viewData.map { it.secondButtonWarningText.isNullOrEmpty() })
        }
    override val signInButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(viewData.map { it.secondButtonText.orEmpty() }, coroutineScope) {
            isEnabled = !isLoading
            bindHidden(viewData.map { it.secondButtonText.isNullOrEmpty() })
            bindAction(viewData.map { ActionButton(it.secondButtonText, viewActions.secondButtonAction) })
        }
    override val restorePurchaseButton: VMDButtonViewModelImpl<VMDContent> =
        VMDComponents.Button.withLoading(
            VMDNoContent(),
            viewData.map { VMDTextContent(it.thirdButtonText.orEmpty()) },
            loadingState,
            coroutineScope
        ) {
            isEnabled = !isLoading
            bindHidden(viewData.map { it.thirdButtonText.isNullOrEmpty() })
            // The action object is rebuilt on every emission but holds only the view model and its
            // scope, so each tap uses the same loadingState.
            bindAction(viewData.map {
                ActionButton(
                    it.thirdButtonText,
                    StartRestorePurchaseAction(
                        this@AccountWelcomeDataStateViewModelImpl,
                        this@AccountWelcomeDataStateViewModelImpl.coroutineScope
                    )
                )
            })
        }
    override val whatIsTSNPlusButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(viewData.map { it.endOfPageLinkText.orEmpty() }, coroutineScope) {
            isEnabled = !isLoading
            bindHidden(viewData.map { it.endOfPageLinkText.isNullOrEmpty() })
            // The pair is never null, so filterNotNull passes everything through; the null check
            // inside is what skips the tap when the text or the URL is missing.
            setAction(viewData.map { it.endOfPageLinkText to it.endOfPageLink }.filterNotNull()) { (text, url) ->
                if (text != null && url != null) {
                    analyticsUseCase.onAccountWelcomeLinkTapped(text.lowercase(), "subscribe", url)
                    listener.launchBrowser(url)
                }
            }
        }

    // On tap, takes the current button state, reports the tap and runs its action.
    private fun VMDButtonViewModelImpl<*>.bindAction(actionButton: Flow<ActionButton?>) {
        setAction {
            coroutineScope.launch {
                // Reads only the latest emission; if viewData has not emitted yet, firstOrNull
                // suspends until it does, and if the flow completes empty the tap does nothing.
                actionButton.firstOrNull()?.let {
                    // A null button text is reported as an empty label, so the tap is still
                    // tracked; the screen name is fixed to "subscribe" for every button.
                    analyticsUseCase.onAccountWelcomeButtonTapped((it.text ?: "").lowercase(), "subscribe")
                    it.action()
                }
            }
        }
    }

    data class ActionButton(val text: String?, val action: () -> Unit)

}
