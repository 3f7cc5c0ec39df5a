package com.evtara.media.um.dtc.subscribe

import kotlinx.serialization.Serializable

/**
 * Serializable so the option list can travel inside serialized navigation data.
 */
@Serializable
enum class CreateAccountOptions {
    PERSIST_TOKEN
}
