package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.PlayerBioDataSource
import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Uses the plain ExecutableDataSource base with PlayerBioResponse as the item type, without
 * expiry.
 */
internal class PlayerBioDataSourceImpl : ExecutableDataSource<PlayerBioResponse>(),
    PlayerBioDataSource
