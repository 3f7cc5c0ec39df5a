package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LearnMoreContentViewModelImpl(
    coroutineScope: CoroutineScope,
    learnMoreViewData: Flow<NavigationBarSettingsPopUpViewData.LearnMoreViewData>,
) : VMDViewModelImpl(coroutineScope), LearnMoreContentViewModel {

    /**
     * Starts hidden, so nothing shows until a caller sets isHidden to false.
     */
    init {
        isHidden = true
    }

    /**
     * Title and body each map the same flow and follow its latest value within the given scope.
     */
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(learnMoreViewData.map { viewData -> viewData.titleText }, coroutineScope)

    override val body: VMDTextViewModel =
        VMDComponents.Text.withContent(learnMoreViewData.map { viewData -> viewData.bodyText }, coroutineScope)
}
