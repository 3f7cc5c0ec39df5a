package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.usecase.BrazeAccountUseCase
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class BrazeAccountUseCaseImpl(
    private val tokenUseCase: TokenUseCase
) : BrazeAccountUseCase {
    override fun getAccountId(): Flow<String> =
        tokenUseCase
            .token()
            .map { (it as? Token.Value)?.accountId }
            .filterNotNull { it }
            .distinctUntilChanged()
            .asFlow()
}
