package ca.zenvazo.jasper.api.player

/**
 * Specific Context for the up next action.
 * @param currentContentId
 * @param upNextContentId
 * @param currentTimestampInMs
 */
data class JasperUpNextContext(
    val currentContentId: String,
    val upNextContentId: String,
    val currentTimestampInMs: Int
): JasperPlayerExternalActionContext
