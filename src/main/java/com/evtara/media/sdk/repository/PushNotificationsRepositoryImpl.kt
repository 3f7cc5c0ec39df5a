package com.evtara.media.sdk.repository

import com.evtara.media.sdk.datasource.PushNotificationsDataSource
import org.koin.core.annotation.Single

@Single
internal class PushNotificationsRepositoryImpl(
    private val pushNotificationsDataSource: PushNotificationsDataSource
) : PushNotificationsRepository {
    /**
     * This delegates straight to the data source and adds no caching.
     */
    override fun arePushNotificationsEnabled(): Boolean {
        return pushNotificationsDataSource.arePushNotificationsEnabled()
    }
}
