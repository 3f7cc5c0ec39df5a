package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.CardsDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse

/**
 * Binds SoccerCardsResponse to the expiring hot base; the interface name omits the soccer prefix.
 */
class CardsDataSourceImpl: ExpiringExecutableHotDataSource<SoccerCardsResponse>(), CardsDataSource
