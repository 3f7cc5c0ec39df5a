package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

public class BetSlipContentUseCasePreview : BetSlipContentUseCase {

    /**
     * Read only when getContent builds its view data; later changes do not reach already emitted
     * data.
     */
    private var warningDismissed = false
    private val warningDismissedFlow = MutableStateFlow(value = false)

    override fun getContent(
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): Flow<DataState<BetSlipPageContentViewData, Throwable>> {
        // Single emission; neither themeProvider nor isVisible is used.
        return flowOf(
            BetSlipEmptyPageContentViewData(
                heading = "heading",
                subheading = "subheading",
                subheadingEmphasis = "emphasis",
                footnotes = "footnotes",
                navigationData = null,
                removedWarning = BetSlipRemovedWarningViewData(
                    shouldDisplay = warningDismissed,
                    closeButtonAccessibility = AccessibilityViewData(label = "Close Warning")
                )
            ).dataStateValue
        )
    }

    /**
     * Affects only content built by later getContent calls.
     */
    override fun resetWarning() {
        warningDismissed = false
    }

    override fun userDismissedWarning() {
        warningDismissedFlow.value = true
    }
}
