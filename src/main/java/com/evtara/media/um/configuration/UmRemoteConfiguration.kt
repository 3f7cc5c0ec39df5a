package com.evtara.media.um.configuration

/**
 * NotSet keeps "not loaded yet" apart from a loaded Value whose sections are all null.
 */
sealed interface UmRemoteConfiguration {
    data object NotSet : UmRemoteConfiguration

    data class Value(
        val webViewUrls: UmWebViewUrlConfiguration? = null,
        val createAccountConfiguration: UmCreateAccountConfiguration? = null,
        val legalFooterConfiguration: UmLegalFooterConfiguration? = null
    ) : UmRemoteConfiguration
}
