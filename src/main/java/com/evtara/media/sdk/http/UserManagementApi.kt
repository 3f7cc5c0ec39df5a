package com.evtara.media.sdk.http

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.model.usermanagement.MagicLink
import com.evtara.media.sdk.model.usermanagement.MigrationCode
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.um.model.response.LoginResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.basicAuth
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class UserManagementApi(
    @Named("USER_MANAGEMENT") private val httpClient: HttpClient,
    private val environmentRepository: EnvironmentRepository,
    platform: Platform,
    brand: Brand
) {

    /**
     * Client identifier sent as the basic-auth username when exchanging a magic link; combines the
     * brand code with the lowercased platform name, so brand "ab" on platform "Android" gives
     * "ab-android".
     */
    private val clientKey: String = "${brand.code}-${platform.platformName.lowercase()}"

    suspend fun expireBdu(token: String, providerId: String) {
        // Reading the body as Unit still consumes the response, so a failing status surfaces here
        // if the client is set to validate responses.
        httpClient.post("$bduUrl/account/provider/$providerId/expired") {
            bearerAuth(token)
        }.body<Unit>()
    }

    suspend fun getLinkedBdus(token: String): List<LinkedBDU> {
        return httpClient.get("$bduUrl/account/provider") {
            bearerAuth(token)
        }.body()
    }

    suspend fun getMigrationCode(token: String): MigrationCode {
        return httpClient.post("$migrationUrl/migration-code") {
            bearerAuth(token)
        }.body()
    }

    internal suspend fun getToken(magicLinkToken: String): LoginResponse {
        // Uses basic auth with the client key instead of a bearer token, because no user token
        // exists before the magic link is exchanged.
        return httpClient.post("${baseUrl}login/v2.1") {
            basicAuth(
                username = clientKey,
                password = "default"
            )
            setBody(FormDataContent(Parameters.build {
                append("grant_type", "magic_link_token")
                append("magic_link_token", magicLinkToken)
            }))
        }.body()
    }

    suspend fun migrate(token: String, migrationCode: MigrationCode): MagicLink {
        return httpClient.post("$migrationUrl/migrate") {
            bearerAuth(token)
            // Sent as a form-encoded body, not JSON, under the field name "migrationCode".
            setBody(FormDataContent(Parameters.build {
                append("migrationCode", migrationCode.migrationCode)
            }))
        }.body()
    }

    suspend fun unlinkBdu(token: String) {
        httpClient.delete("$bduUrl/account/provider") {
            bearerAuth(token)
        }.body<Unit>()
    }

    /**
     * Resolved on every access rather than stored, so a change of current environment applies to
     * the next request without recreating this singleton.
     */
    private val baseUrl: String
        get() = environment.umApiUrl

    /**
     * Appended directly with no separator, so umApiUrl must end with a slash for this and the
     * other derived URLs to be well formed.
     */
    private val bduUrl: String
        get() = "${baseUrl}bdu/v1.1"

    private val environment: SportsEnvironment
        get() = environmentRepository.currentEnvironment

    private val migrationUrl: String
        get() = "${baseUrl}one-account-migration/v1.1"

    private companion object
}
