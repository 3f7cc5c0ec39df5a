package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "stats" key decodes as an empty map.
 */
@Serializable
data class TeamDetailsResponse(
  val id: String,
  val competitor: Competitor,
  val stats: Map<String, Statistic> = mapOf(),
) {
  @Serializable
  data class Statistic(
    val name: String,
    @SerialName("stats") val statData: StatData,
  ) {
    @Serializable
    data class StatData(
      val ranking: String? = null,
      val value: String? = null,
      val leader: String? = null,
      val nbPlayers: String? = null,
    )
  }
}
