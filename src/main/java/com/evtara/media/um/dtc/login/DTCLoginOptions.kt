package com.evtara.media.um.dtc.login

import kotlinx.serialization.Serializable

@Serializable
public enum class DTCLoginOptions {
    FORCE_PORTRAIT,
    PERSIST_TOKEN;

    public companion object {
        /**
         * Returns a fresh list with PERSIST_TOKEN only; FORCE_PORTRAIT must be requested
         * explicitly.
         */
        public fun default(): List<DTCLoginOptions> = listOf(PERSIST_TOKEN)
    }
}
