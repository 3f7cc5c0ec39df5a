package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPToken
import kotlinx.coroutines.flow.Flow

/**
 * This repository provides the current token.
 */
public interface GPTokenRepository {

    /**
     * Emits the token. Later emissions replace the current token.
     */
    public val token: Flow<GPToken>

    public fun getCurrentToken(): GPToken

    public fun logOut()

}
