package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.TransactionsDataSource
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse

/**
 * Binds TransactionsDataSource to the expiring hot base with TransactionsResponse as the item
 * type.
 */
internal class TransactionsDataSourceImpl : ExpiringExecutableHotDataSource<TransactionsResponse>(),
    TransactionsDataSource
