package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Two fixed tutorial pages with no images.
 */
class TutorialUseCasePreview: TutorialUseCase {
    override fun getViewData(): TutorialViewData {
        // Order matters: the first page's button reads NEXT and the last one reads GET STARTED, so
        // adding pages means moving that label to the new last page.
        val pages = listOf(
            TutorialViewData.TutorialPageViewData(
                mainText = "From the betting lines, select one of the odds to add to your slip.",
                secondaryText = "You can bring the slip back by making a selection from the betting lines.",
                image = VMDImageDescriptor.Local(VMDImageResource.none),
                continueButton = TutorialViewData.TutorialButtonViewData.Continue(text = "NEXT")
            ),
            TutorialViewData.TutorialPageViewData(
                mainText = "Once you're ready to pay, open the slip and select Play Now on Fanduel",
                secondaryText = "",
                image = VMDImageDescriptor.Local(VMDImageResource.none),
                continueButton = TutorialViewData.TutorialButtonViewData.Continue(text = "GET STARTED")
            )
        )
        // The close button reads SKIP and is shared by every page.
        return TutorialViewData(
            pages = pages,
            skipButton = TutorialViewData.TutorialButtonViewData.Close(text = "SKIP")
        )
    }
}
