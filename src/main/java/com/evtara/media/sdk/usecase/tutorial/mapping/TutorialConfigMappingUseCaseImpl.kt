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
                url = deeplinkUrl.orEmpty()
            )
        }

    private fun TutorialConfiguration.PageConfiguration.toPageViewData(): TutorialViewData.TutorialPageViewData =
        TutorialViewData.TutorialPageViewData(
            mainText = mainText,
            secondaryText = secondaryText.orEmpty(),
            image = image?.toImageDescriptor() ?: VMDImageDescriptor.Local(
                VMDImageResource.none
            ),
            continueButton = continueButton.toButtonViewData()
        )

    private fun TutorialConfiguration.toViewData(): TutorialViewData =
        TutorialViewData(
            pages = pages.map { it.toPageViewData() },
            skipButton = skipButton?.toButtonViewData()
                ?: TutorialViewData.TutorialButtonViewData.None
        )

    override fun getViewData(config: TutorialConfiguration): TutorialViewData =
        config.toViewData()
}
