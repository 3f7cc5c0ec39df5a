package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.Serializable

/**
 * A missing code decodes as empty; displayLabel defaults to empty but also accepts an explicit
 * JSON null.
 */
@Serializable
class RteRatingWarning(
  val code: String = "",
  val displayLabel: String? = "",
)
