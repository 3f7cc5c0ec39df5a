package ca.zenvazo.jasper.api.model

/**
 * Only id is required; language falls back to "EN" and breaks to an empty list when absent, while
 * other fields stay null.
 */
data class JasperContentPackage(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val durationInSeconds: Float? = null,
    val constraints: JasperConstraints? = null,
    val language: String = "EN",
    val manifestHost: String? = null,
    val upNextOffsetInSeconds: Int? = null,
    val breaks: List<JasperBreak> = emptyList(),
    val scheduleStartDateTime: String? = null,
    val scheduleEndDateTime: String? = null
)
