package com.zenvazo.grandpool.model

/**
 * NotSet models an absent token, so callers must handle both cases.
 */
sealed interface GPToken {
    data object NotSet : GPToken
    data class Value(
        val token: String,
        val accountId: String,
        val isBdu: Boolean,
        val email: String? = null,
    ) : GPToken
}
