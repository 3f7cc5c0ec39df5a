package com.evtara.media.um.usecase.impl

import com.evtara.media.um.extensions.isHttpErrorCode
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.dralanor.trikot.kword.streams.DynamicI18N
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UmVerifyEmailErrorUseCaseImpl(
    private val errorUseCase: UmErrorUseCase,
    private val i18N: DynamicI18N
) : UmVerifyEmailErrorUseCase {
    override fun mapConfirmCodeError(throwable: Throwable): Publisher<String> {
        return when {
            // When a code is confirmed, a 400 and a 404 both mean the code entered is wrong and
            // share one message.
            throwable.isHttpErrorCode(400) || throwable.isHttpErrorCode(404) -> {
                i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_ERROR_INVALID)
            }
            else -> {
                errorUseCase.mapErrorToShortMessage(throwable)
            }
        }
    }

    /**
     * When a code is created, a 400 is not treated specially and falls back to the generic short
     * message, unlike in confirmation.
     */
    override fun mapCreateCodeError(throwable: Throwable): Publisher<String> {
        return when {
            throwable.isHttpErrorCode(404) -> i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_ERROR_INVALID)
            // 425 and 429 are the rate-limit replies and have their own messages telling the user
            // to wait.
            throwable.isHttpErrorCode(425) -> i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_ERROR_TOO_EARLY)
            throwable.isHttpErrorCode(429) -> i18N.get(UmKWordTranslation.VERIFICATION_EMAIL_ERROR_TOO_MANY_ATTEMPT)
            else -> errorUseCase.mapErrorToShortMessage(throwable)
        }
    }
}
