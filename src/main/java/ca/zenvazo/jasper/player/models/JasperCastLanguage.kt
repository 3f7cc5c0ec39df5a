package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Input that defines a language for playback and UI.
 *
 * @property ui Defines the language used within the player UI.
 * @property playback Defines the language used for playback.
 */
@Serializable
data class JasperCastLanguage(
    val ui: String,
    val playback: String,
)
