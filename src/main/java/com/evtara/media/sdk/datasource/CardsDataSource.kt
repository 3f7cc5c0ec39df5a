package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Expiring source holding soccer card data.
 */
interface CardsDataSource : DataSource<ExpiringExecutableDataSourceRequest<SoccerCardsResponse>, ExpiringValue<SoccerCardsResponse>>
