package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields stay null when absent, so a missing isExclusive is distinguishable from false.
 */
@Serializable
class RteRevShare(
  @SerialName("revShareCode")
  val code: String? = null,
  val isExclusive: Boolean? = null,
)
