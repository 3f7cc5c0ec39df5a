package com.evtara.media.sdk.service

interface IdentityProvider {
    /**
     * Returns the user id reported to mParticle.
     */
    fun mParticleUserId(): String
}
