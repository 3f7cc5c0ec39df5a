package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

public class GPTokenRepositoryImpl(
    public override val token: Flow<GPToken>,
    private val logOutAction: () -> Unit
) : GPTokenRepository {

    @Suppress("EXPERIMENTAL_API_USAGE")
    public override fun getCurrentToken(): GPToken {
        // Blocks the calling thread until the flow emits, and never returns if it never emits.
        return runBlocking { token.first() }
    }

    public override fun logOut() {
        // Log-out behaviour comes entirely from the action passed to the constructor.
        logOutAction()
    }
}
