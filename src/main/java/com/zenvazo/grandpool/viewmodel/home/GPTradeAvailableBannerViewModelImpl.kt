package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.platform.GPApplicationState
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPActivityStateUseCase
import com.zenvazo.grandpool.usecase.GPTradeAvailableBannerUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailableBannerViewData
import com.zenvazo.grandpool.utils.toggle
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Handles the representation of the "Trades Available" banner.
 *
 * @param tradeAvailableBannerUseCase The use case related to the trade available banner.
 * @param activityStateUseCase The use case providing the application's state.
 * @param tradeNavigationAction The action to trigger a navigation to the trades.
 * @param coroutineScope The [CoroutineScope] used for coroutines.
 */
class GPTradeAvailableBannerViewModelImpl(
    tradeAvailableBannerUseCase: GPTradeAvailableBannerUseCase,
    activityStateUseCase: GPActivityStateUseCase,
    tradeNavigationAction: () -> Unit,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPTradeAvailableBannerViewModel {

    private val navigationAction = tradeNavigationAction
    /**
     * True hides the banner; internal so tests in the module can drive it.
     */
    internal val hiddenFlow = MutableStateFlow(false)

    private val viewDataFlow = tradeAvailableBannerUseCase.getTradeAvailableBannerViewData()

    /**
     * Only Value emissions carry a message; NotSet is dropped here, so the text keeps its last
     * value.
     */
    private val valueFlow = viewDataFlow.filterIsInstance<GPTradeAvailableBannerViewData.Value>()

    override val image = VMDComponents.Image.local(
        image = GPImageResource.TRADE_AVAILABLE_BANNER_ICON,
        coroutineScope = coroutineScope
    )

    override val message = VMDComponents.Text.empty(
        coroutineScope = coroutineScope,
        closure = this::bindMessage
    )

    override fun navigateToTrades(){
        navigationAction()
    }

    override val closeButton = VMDComponents.Button.withImage(
        image = GPImageResource.CLOSE_BUTTON,
        coroutineScope = coroutineScope,
        closure = this::configureCloseButton
    )

    init {
        // Toggles the hidden state back when the app goes to the background while the banner is hidden
        coroutineScope.launch {
            // Collecting this combine keeps watching both flows for the scope's lifetime; a
            // BACKGROUND state while hidden flips hiddenFlow back to false, so the banner can
            // reappear after the app returns.
            combine(
                activityStateUseCase.state,
                hiddenFlow
            ) { state, hiddenState ->
                if(state == GPApplicationState.BACKGROUND && hiddenState){
                    hiddenFlow.toggle()
                }
            }.collect()
        }

        // Starts hidden, so with the background rule above the banner only shows after the app has
        // gone to the background once.
        isHidden = true

        // The banner is hidden while the use case reports NotSet or while hiddenFlow is true;
        // Value alone does not show it.
        bindHidden(combine(
            viewDataFlow,
            hiddenFlow
        ) { viewData, isHidden ->
            viewData == GPTradeAvailableBannerViewData.NotSet || isHidden
        })
    }

    private fun configureCloseButton(button:VMDButtonViewModelImpl<VMDImageContent>){
        button.setAction {
            toggleBanner()
        }
    }

    private fun toggleBanner(){
        // Toggles rather than sets true, so a second press before hiding takes effect would show
        // the banner again.
        hiddenFlow.toggle()
    }

    private fun bindMessage(messageText: VMDTextViewModelImpl) {
        messageText.bindText(valueFlow.map { it.message })
    }
}
