package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ScoreboardEntityDataSource
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEntity

/**
 * The payload is ScoreboardEntity from the scoreboard configuration model package.
 */
class ScoreboardEntityDataSourceImpl : ExpiringExecutableHotDataSource<ScoreboardEntity>(), ScoreboardEntityDataSource
