package com.evtara.media.um.usecase.impl

import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.usecase.UpdateUserInfoUseCase
import com.evtara.media.um.utils.isValidName
import com.evtara.media.um.utils.isValidPhoneNumber
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UpdateUserInfoUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val i18N: I18N
) : UpdateUserInfoUseCase {
    override fun updateUser(firstName: String, lastName: String, phoneNumber: String): Publisher<DataState<Unit, Throwable>> {
        // Checks run in order and stop at the first failure, so only one error is reported even if
        // several fields are wrong.
        return when {
            // A validation failure is returned as a DataState error at once, and the repository is
            // never called.
            !firstName.isValidName() -> just(DataState.error(Throwable(i18N.get(UmKWordTranslation.ERROR_FIRST_NAME))))
            !lastName.isValidName() -> just(DataState.error(Throwable(i18N.get(UmKWordTranslation.ERROR_LAST_NAME))))
            !phoneNumber.isValidPhoneNumber() -> just(DataState.error(Throwable(i18N.get(UmKWordTranslation.ERROR_PHONE_NUMBER))))
            else -> accountRepository.updateUserInfo(firstName, lastName, phoneNumber.replace("-", ""))
        }
    }
}
