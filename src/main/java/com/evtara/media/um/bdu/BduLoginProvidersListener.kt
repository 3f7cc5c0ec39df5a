package com.evtara.media.um.bdu

interface BduLoginProvidersListener {
    /**
     * BduProvidersActivity passes serializedData unchanged into the login screen's intent.
     */
    fun navigateToBduLogin(serializedData: String)
}
