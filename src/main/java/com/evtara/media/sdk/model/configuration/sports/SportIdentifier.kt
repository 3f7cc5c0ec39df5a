package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable

/**
 * This Serializable resolves within this package, not to the kotlinx annotation or the Java
 * interface.
 */
sealed interface SportIdentifier: Serializable {
    val identifier: String
}
