package com.evtara.media.um.dtc.subscribe

import kotlinx.serialization.Serializable

/**
 * Unless options are passed explicitly, new accounts default to persisting the token.
 */
@Serializable
data class UmCreateNavigationData(
    val email: String,
    val options: List<CreateAccountOptions> = listOf(CreateAccountOptions.PERSIST_TOKEN)
)
