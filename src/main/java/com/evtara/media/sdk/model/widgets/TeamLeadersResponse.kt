package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class TeamLeadersResponse(
  val away: Team,
  val home: Team,
) {
  /**
   * A missing notablePlaysByCategory decodes as an empty map, while a playerStatsByCategory key
   * may hold null instead of a list.
   */
  @Serializable
  data class Team(
    val competitor: Competitor,
    val playerStatsByCategory: Map<String, List<Category>?>,
    val notablePlaysByCategory: Map<String, Map<String, List<String>?>> = emptyMap()
  ) {
    @Serializable
    data class Category(
      val player: Player?,
      val stats: JsonObject?,
    )
  }
}
