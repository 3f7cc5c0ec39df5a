package ca.zenvazo.jasper.player.models

/**
 * All fields are optional and default to null, so any subset can be given.
 */
data class Font(
    val family: String? = null,
    val weight: String? = null,
    val style: String? = null
)
