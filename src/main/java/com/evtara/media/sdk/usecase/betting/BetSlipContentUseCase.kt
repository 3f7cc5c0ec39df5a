package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Supplies bet slip page content and manages the warning's dismissed state.
 */
interface BetSlipContentUseCase {
    /**
     * The isVisible flow lets content react to whether the page is shown.
     */
    fun getContent(themeProvider: ThemeProvider, isVisible: Flow<Boolean>): Flow<DataState<BetSlipPageContentViewData, Throwable>>
    fun userDismissedWarning()
    fun resetWarning()
}
