package com.evtara.media.sdk.usecase.personalization

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.service.IdentityProvider
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import io.ktor.util.encodeBase64
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single class PersonalizationTokenUseCaseImpl(
    private val tokenUseCase: TokenUseCase,
    private val json: Json,
    private val brand: Brand,
    private val platform: Platform,
    private val identityProvider: IdentityProvider,
    private val consentService: ConsentService,
) : PersonalizationTokenUseCase {

    override val currentToken get() = resolveToken(tokenUseCase.currentToken, consentService.personalizationConsent.value)

    /**
     * Emits only once both sources have produced a value, then again on every change of either
     * one.
     */
    override val token: Publisher<String>
        get() = tokenUseCase.token()
            .safeCombine(consentService.personalizationConsent.asPublisher())
            .map { (token, personalizationConsent) -> resolveToken(token, personalizationConsent) }

    /**
     * Consent is checked first: without it the result is always "", even for a signed-in user with
     * a token.
     */
    private fun resolveToken(token: Token?, personalizationConsent: Boolean) = when {
        !personalizationConsent -> ""
        token is Token.Value -> token.accessToken
        // A null token is treated like NotSet, so the anonymous token is also used before the
        // token state is known.
        token is Token.NotSet || token == null -> createAnonymousToken()
        else -> throw NoWhenBranchMatchedException()
    }

    private fun createAnonymousToken(): String {
        val header = json
            .encodeToString(AnonymousTokenHeader.serializer(), AnonymousTokenHeader(alg = "HS256", typ = "JWT"))
            .toUnpaddedBase64()
        val payload = json
            .encodeToString(
                AnonymousTokenPayload.serializer(),
                AnonymousTokenPayload(identityProvider.mParticleUserId(), "${brand.code}-${platform.platformName}")
            )
            .toUnpaddedBase64()
        // The third segment is the base64 of the header, payload and a fixed suffix, not an HMAC,
        // despite the HS256 header.
        val signature = "$header.$payload.UNAUTHENTICATED_USER".toUnpaddedBase64()
        return "$header.$payload.$signature"
    }

    /**
     * Removes only trailing '=' padding; '+' and '/' are left as in standard base64, not the
     * URL-safe alphabet.
     */
    private fun String.toUnpaddedBase64(): String {
        val base64 = this.encodeBase64()
        return base64.trimEnd('=')
    }

    @Serializable
    private data class AnonymousTokenHeader(
        private val alg: String,
        private val typ: String
    )

    /**
     * SerialName sets the JSON keys, so renaming the properties does not change the payload.
     */
    @Serializable
    private data class AnonymousTokenPayload(
        @SerialName("mparticle_id")
        private val profileId: String,
        @SerialName("client_id")
        private val clientId: String,
    )

    companion object
}
