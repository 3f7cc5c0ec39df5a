package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.PlayerBiosDataSource
import com.evtara.media.sdk.model.datacrunch.response.LeaguePlayerBiosResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * The plain base holds the whole list of league player bios as one item.
 */
internal class PlayerBiosDataSourceImpl : ExecutableDataSource<List<LeaguePlayerBiosResponse>>(),
    PlayerBiosDataSource
