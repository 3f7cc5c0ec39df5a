package com.evtara.media.articles.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current token; observers see each new value.
 */
interface AcPapiTokenRepository {
    val papiToken: StateFlow<String>
    fun setPapiToken(token: String)
}
