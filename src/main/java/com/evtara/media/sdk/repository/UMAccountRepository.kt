package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.model.usermanagement.MagicLink
import com.evtara.media.sdk.model.usermanagement.MigrationCode
import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState

/**
 * Token, migration code and migrate throw on failure, while the BDU calls return DataState.
 */
interface UMAccountRepository {
    suspend fun getToken(magicLinkToken: String): Token.Value

    suspend fun getMigrationCode(token: Token.Value): MigrationCode

    /**
     * Migration needs the code obtained from getMigrationCode for the same token.
     */
    suspend fun migrate(token: Token.Value, migrationCode: MigrationCode): MagicLink

    suspend fun getLinkedBdus(token: Token.Value): DataState<List<LinkedBDU>, Throwable>

    suspend fun expireBdu(token: Token.Value, providerId: String): DataState<Unit, Throwable>

    suspend fun unlinkBdu(token: Token.Value): DataState<Unit, Throwable>
}
