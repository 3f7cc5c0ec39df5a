package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * competitor is required, while a missing playerTransactions decodes as an empty map rather than
 * failing.
 */
@Serializable
data class TransactionsResponse(
    val competitor: Competitor,
    val playerTransactions: Map<String, List<PlayerTransaction>> = mapOf()
) {
  /**
   * playerId and competitorId have no defaults, so decoding fails when either is missing; the
   * other fields fall back to empty strings, and playerSeoId to null.
   */
  @Serializable
  data class PlayerTransaction(
      val id: String = "",
      val date: String = "",
      val playerName: String = "",
      val playerSeoId: String? = null,
      val playerId: Int,
      val competitorId: Int,
      val position: String = "",
      val positionFr: String = "",
      val type: String = "",
      val typeFr: String = "",
  ) {
    // Derived from the English/French pairs; not part of the serialized form.
    @Transient
    val localizedPosition = LocalizeText(position, positionFr)
    @Transient
    val localizedType = LocalizeText(type, typeFr)
  }
}
