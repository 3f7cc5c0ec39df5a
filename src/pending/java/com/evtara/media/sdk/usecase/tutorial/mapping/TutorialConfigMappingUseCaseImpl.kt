package com.evtara.media.sdk.usecase.tutorial.mapping

import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration
import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration.ButtonConfiguration.ButtonBehavior
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import org.koin.core.annotation.Single

@Single
class TutorialConfigMappingUseCaseImpl: TutorialConfigMappingUseCase {

    private fun TutorialConfiguration.ButtonConfiguration.toButtonViewData(): TutorialViewData.TutorialButtonViewData =
        when (behavior) {
            ButtonBehavior.CLOSE -> TutorialViewData.TutorialButtonViewData.Close(
                text = text
            )
            ButtonBehavior.CONTINUE -> TutorialViewData.TutorialButtonViewData.Continue(
                text = text
            )
            // A missing deeplinkUrl becomes an empty string, so DeepLink never carries null.
            ButtonBehavior.DEEPLINK -> TutorialViewData.TutorialButtonViewData.DeepLink(
                text = text,
                deeplink = deeplinkUrl.orEmpty()
            )
        }

    private fun TutorialConfiguration.PageConfiguration.toPageViewData(): TutorialViewData.TutorialPageViewData =
        TutorialViewData.TutorialPageViewData(
            mainText = mainText,
            secondaryText = secondaryText.orEmpty(),
            imageDescriptor = image?.toImageDescriptor() ?: VMDImageDescriptor.Local(
                VMDImageResource.none
            ),
            continueButtonViewData = continueButton.toButtonViewData()
        )

    private fun TutorialConfiguration.toViewData(): TutorialViewData =
        TutorialViewData(
            pagesViewData = pages.map { it.toPageViewData() },
            skipButtonViewData = skipButton?.toButtonViewData()
                ?: TutorialViewData.TutorialButtonViewData.None
        )

    override fun getViewData(config: TutorialConfiguration): TutorialViewData =
        config.toViewData()
}
