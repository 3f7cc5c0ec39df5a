package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPTradeAvailableBannerViewData
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the text for the banner that tells the user trading is open.
 */
interface GPTradeAvailableBannerUseCase {
    /**
     * @return The localized view data to be displayed in the trade available banner
     */
    fun getTradeAvailableBannerViewData(): Flow<GPTradeAvailableBannerViewData>
}
