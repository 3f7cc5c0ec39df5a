package com.evtara.media.sdk.usecase.account

import com.evtara.media.um.model.Token

/**
 * Pairs the resulting token with which mode produced it.
 */
data class UMAccountMigrationResult(
    val token: Token.Value,
    val umAccountMigrationMode: UMAccountMigrationMode
)
