package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.repository.AcPapiTokenRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

@Single
class AcPapiTokenRepositoryImpl(
) : AcPapiTokenRepository {
    /**
     * Empty until setPapiToken is called, so early readers see an empty string.
     */
    private val papiTokenFlow = MutableStateFlow("")
    override val papiToken get() = papiTokenFlow
    override fun setPapiToken(token: String) {
        papiToken.value = token
    }
}
