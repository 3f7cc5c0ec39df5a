package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.ChangePasswordUseCase
import com.evtara.media.um.usecase.DTCLoginNextScreenAndToken
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.startWith
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ChangePasswordUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val tokenRepository: TokenRepository,
    private val dtcLoginUseCase: DtcLoginUseCase
) : ChangePasswordUseCase {

    override fun changePasswordAndGetNextScreen(
        username: String,
        oldPassword: String,
        newPassword: String,
        persistToken: Boolean,
        tokenValue: Token.Value?
    ): Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>> {
        // Order matters: change the password, log in again with the new one, pick the next screen,
        // then maybe drop the stored token. Pending is emitted first so callers show progress at
        // once.
        return accountRepository.changePassword(oldPassword, newPassword, tokenValue)
            .switchMapDataState { loginAfterPasswordChange(username, newPassword, persistToken, it) }
            .switchMapDataState { nextScreenForToken(persistToken, it) }
            .mapData { clearTokenIfDtcLogin(persistToken, it) }
            .startWith(DataState.pending())
    }

    /**
     * A fresh token is fetched because the password change yields none; on failure the persisted
     * token is cleared so no stale session remains.
     */
    private fun loginAfterPasswordChange(
        username: String,
        newPassword: String,
        persistToken: Boolean,
        unit: Unit
    ): Publisher<DataState<Token.Value, Throwable>> =
        tokenRepository.fetchToken(username, newPassword, persistToken).switchMapDataState(
            { toDataPublisher(it) },
            { clearTokenOnError(persistToken, it) }
        )

    private fun toDataPublisher(token: Token.Value) = just(DataState.data<Token.Value, Throwable>(token))

    private fun clearTokenOnError(persistToken: Boolean, error: Throwable): Throwable {
        if (persistToken) tokenRepository.clearData()
        return error
    }

    /**
     * Passes true for hasAlreadyConsolidatedAccount, so this flow never routes to consolidation.
     * Only the first non-pending state is taken, so the stream completes.
     */
    private fun nextScreenForToken(persistToken: Boolean, token: Token.Value) =
        dtcLoginUseCase.getNextScreen(token, true, persistToken)
            .filter { !it.isPending() }
            .first()
            .mapData { toNextScreenAndToken(token, it) }

    private fun toNextScreenAndToken(
        it: Token.Value,
        nextScreen: DTCLoginNextScreen
    ) = DTCLoginNextScreenAndToken(nextScreen, it)

    /**
     * When the user must log in again, a persisted token is cleared so it is not reused.
     */
    private fun clearTokenIfDtcLogin(
        persistToken: Boolean,
        nextScreenAndToken: DTCLoginNextScreenAndToken
    ): DTCLoginNextScreenAndToken {
        if (nextScreenAndToken.nextScreen == DTCLoginNextScreen.DTC_LOGIN && persistToken) tokenRepository.clearData()
        return nextScreenAndToken
    }
}
