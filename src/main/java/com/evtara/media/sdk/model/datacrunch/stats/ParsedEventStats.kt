package com.evtara.media.sdk.model.datacrunch.stats

import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata

/**
 * Each side pairs its team with that team's own stats list; nothing here ties the two lists'
 * lengths together.
 */
data class ParsedEventStats(
    val awayTeam: TeamLeadersResponse.Team,
    val awayTeamStats: List<ParsedStatsWithMetadata>,
    val homeTeam: TeamLeadersResponse.Team,
    val homeTeamStats: List<ParsedStatsWithMetadata>,
)
