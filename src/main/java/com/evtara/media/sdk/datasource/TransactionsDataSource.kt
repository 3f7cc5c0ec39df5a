package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * The payload is nullable, so a request may resolve to null instead of a transactions response.
 */
interface TransactionsDataSource : DataSource<ExpiringExecutableDataSourceRequest<TransactionsResponse>, ExpiringValue<TransactionsResponse>>
