package com.evtara.media.um.bdu

import kotlinx.serialization.Serializable

@Serializable
enum class BDULoginOptions {
    /**
     * Serialized by name, so renaming this constant changes the encoded navigation data.
     */
    PERSIST_TOKEN
}
