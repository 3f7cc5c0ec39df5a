package com.evtara.media.sdk.viewmodel.tutorial.base.page

import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.viewmodel.common.imageDescriptor
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * Builds one tutorial page from fixed view data, so every component starts from a single value and
 * never changes afterwards.
 */
class TutorialPageViewModelImpl(
    override val identifier: String,
    viewData: TutorialViewData.TutorialPageViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TutorialPageViewModel {

    override val mainText: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.mainText, coroutineScope)
    override val secondaryText: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.secondaryText, coroutineScope) {
            // Secondary text is hidden when its content is an empty string, so a page with only a
            // main text shows no blank line.
            updateSecondaryTextVisibility(viewData, this)
        }
    override val image: VMDImageViewModel =
        VMDComponents.Image.imageDescriptor(flowOf(viewData.image), coroutineScope)

    private fun updateSecondaryTextVisibility(
        data: TutorialViewData.TutorialPageViewData,
        textViewModel: VMDTextViewModelImpl
    ) {
        textViewModel.isHidden =
            data.secondaryText.isEmpty()
    }
}
