package com.evtara.media.sdk.model.usermanagement

import kotlinx.serialization.Serializable

/**
 * migrationCode has no default and is non-null, so decoding fails if it is missing or null.
 */
@Serializable
data class MigrationCode(
    val migrationCode: String
)
