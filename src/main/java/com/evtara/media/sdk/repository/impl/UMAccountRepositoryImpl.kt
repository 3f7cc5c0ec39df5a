package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.http.UserManagementApi
import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.model.usermanagement.MagicLink
import com.evtara.media.sdk.model.usermanagement.MigrationCode
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.um.jwt.JWTParser
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.response.toTokenValue
import com.dralanor.trikot.datasources.DataState
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Every call except getToken authenticates with the access token taken from the given Token.Value.
 */
@Single
class UMAccountRepositoryImpl(
    private val userManagementApi: UserManagementApi,
    @Named("USER_MANAGEMENT")
    private val json: Json,
    private val jwtParser: JWTParser
) : UMAccountRepository {

    /**
     * Unlike unlinkBdu, expireBdu and getLinkedBdus, this method, migrate and getToken let API
     * exceptions propagate to the caller.
     */
    override suspend fun getMigrationCode(token: Token.Value): MigrationCode {
        return userManagementApi.getMigrationCode(token.accessToken)
    }

    /**
     * Failures from the API are caught and returned as an error state instead of being thrown, so
     * callers must check the state rather than catch.
     */
    override suspend fun unlinkBdu(token: Token.Value): DataState<Unit, Throwable> {
        return try {
            userManagementApi.unlinkBdu(token.accessToken)
            DataState.data(Unit)
        } catch (throwable: Throwable) {
            DataState.error(throwable)
        }
    }

    override suspend fun expireBdu(token: Token.Value, providerId: String): DataState<Unit, Throwable> {
        return try {
            userManagementApi.expireBdu(token.accessToken, providerId)
            DataState.data(Unit)
        } catch (throwable: Throwable) {
            DataState.error(throwable)
        }
    }

    override suspend fun migrate(
        token: Token.Value,
        migrationCode: MigrationCode
    ): MagicLink {
        return userManagementApi.migrate(
            token = token.accessToken,
            migrationCode = migrationCode
        )
    }

    override suspend fun getLinkedBdus(token: Token.Value): DataState<List<LinkedBDU>, Throwable> {
        return try {
            DataState.data(userManagementApi.getLinkedBdus(token.accessToken))
        } catch (throwable: Throwable) {
            DataState.error(throwable)
        }
    }

    /**
     * The magic link token is exchanged for a raw response, which is then parsed into a
     * Token.Value using the JWT parser and the user-management Json instance.
     */
    override suspend fun getToken(magicLinkToken: String): Token.Value {
        return userManagementApi.getToken(magicLinkToken).toTokenValue(
            jwtParser = jwtParser,
            json = json
        )
    }
}
