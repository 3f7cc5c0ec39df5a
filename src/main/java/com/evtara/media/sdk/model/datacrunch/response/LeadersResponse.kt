package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import kotlinx.serialization.Serializable

/**
 * Leaders response
 *
 * Represents a response containing team leaders for a competitor.
 * @property competitor - competitor
 * @property playerStatsByCategory statistics categories and players stats for the competitor
 */
@Serializable
data class LeadersResponse(public val competitor: Competitor,
                           public val playerStatsByCategory: Map<String, List<PlayerWithStats>> = emptyMap()) {

  @Serializable
  data class PlayerWithStats(public val player: Player,
                             public val stats: Map<String, String> = emptyMap())

  public companion object {
    internal const val PLAYER_ID = "playerId"
    internal const val FIRST_NAME = "firstName"
    internal const val LAST_NAME = "lastName"
    internal const val SEO_IDENTIFIER = "seoIdentifier"
    internal const val PLAYER_SEO_IDENTIFIER = "playerSeoIdentifier"
  }
}

/**
 * Player fields are written after the stats, so a stat key equal to one of these names is
 * overwritten by the player value. The seo identifier goes under PLAYER_SEO_IDENTIFIER, not
 * SEO_IDENTIFIER.
 */
private fun LeadersResponse.PlayerWithStats.flatten(): Map<String, String> {
  return stats.toMutableMap().apply {
    put(LeadersResponse.PLAYER_ID, player.playerId.toString())
    put(LeadersResponse.FIRST_NAME, player.firstName)
    put(LeadersResponse.LAST_NAME, player.lastName)
    put(LeadersResponse.PLAYER_SEO_IDENTIFIER, player.seoIdentifier)
  }
}

public fun com.evtara.media.sdk.model.datacrunch.response.LeadersResponse.toNextGen(): NextGenTeamLeadersResponse {
  return NextGenTeamLeadersResponse(
    competitor = competitor,
    categories = playerStatsByCategory.mapNotNull { (category, players) ->
      val topPlayer = players.firstOrNull()

      // A category with an empty player list is dropped, so it is absent from the result rather
      // than present and empty.
      if (topPlayer == null) {
        null
      } else {
        category to NextGenTeamLeadersResponse.Category(topPlayer.flatten())
      }
    }.toMap()
  )
}
