package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.repository.TapadRepository
import com.evtara.media.sdk.usecase.TapadUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TapadUseCaseImpl(
    private val tapadRepository: TapadRepository
) : TapadUseCase {
    /**
     * The repository result is wrapped in a DataState, so failures come back as an error state
     * rather than a thrown exception.
     */
    override fun sendUserIdToTapad(hashedWelredorUserId: String): Publisher<DataState<Unit, Throwable>> =
        tapadRepository.sendWelredorIdToTapad(hashedWelredorUserId).mapToDataState()
}
