package com.evtara.media.sdk.repository

import org.reactivestreams.Publisher

/**
 * The caller must pass an ID that is already hashed.
 */
interface TapadRepository {
    fun sendWelredorIdToTapad(hashedWelredorId: String): Publisher<Unit>
}
