package com.evtara.media.sdk.usecase.personalization

import org.reactivestreams.Publisher

/**
 * Holds the logic to resolve the token to use when calling the Personalization API.
 *
 * # Token resolution logic
 * The SDK will resolve the token based on the active user session and personalization consent status.
 *
 * ## Authenticated user
 * **Session active**: `true`, **Personalization consent**: `true` ->
 * Token resolved will be `$userToken`.
 *
 * **Session active**: `true`, **Personalization consent**: `false` ->
 * An empty string "" will be resolved.
 *
 * ## Anonymous user
 * **Session active**: `false`, **Personalization consent**: `true` ->
 * A token will be generated, using a synthetic header & payload. It will have the following structure:
 * `base64(header) + "." + base64(payload) + "." + base64(base64(header) + "." + base64(payload) + ".UNAUTHENTICATED_USER")`,
 * where each base64 value has its trailing `=` padding removed.
 *
 * The header will contain this content:
 * ```
 * {
 *     "alg": "HS256",
 *     "typ": "JWT"
 * }
 * ```
 *
 * The payload will contain this content:
 * ```
 * {
 *     "mparticle_id": mParticleUserId,
 *     "client_id": $brandCode-$platformName
 * }
 * ```
 *
 * **Session active**: `false`, **Personalization consent**: `false` ->
 * An empty string "" will be resolved as the generic token.
 *
 */

interface PersonalizationTokenUseCase {

    /**
     * Do not use this if not strictly necessary.
     * Always use [token], especially when the token will be used on Personalization API.
     */
    val currentToken: String

    /**
     * @see PersonalizationTokenUseCase
     */
    val token: Publisher<String>
}
