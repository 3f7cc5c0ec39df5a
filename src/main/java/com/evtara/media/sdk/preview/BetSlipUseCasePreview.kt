package com.evtara.media.sdk.preview

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.viewdata.BetSlipViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class BetSlipUseCasePreview : BetSlipUseCase {
    /**
     * navigatingToBetSlipFlow is never collected; one fixed view data is emitted.
     */
    override fun getViewData(navigatingToBetSlipFlow: Flow<Boolean>): Flow<BetSlipViewData> {
        return flowOf(
            BetSlipViewData(
                betSlipBadgeValue = "1",
                betSlipBadgeBackgroundImage = ZenvaZoImageResources.BET_SLIP_INFO_NUMBER_BACKGROUND,
                isHidden = false,
                betSlipFloatingButtonAccessibility = AccessibilityViewData(label = "Sportscast slip"),
                betSlipBadgeAccessibility = AccessibilityViewData(label = "1 bet")
            )
        )
    }
}
