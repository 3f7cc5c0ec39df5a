package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.IAPInitialStep
import com.evtara.media.um.usecase.IAPInitialStepUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class IAPInitialStepUseCaseImpl(
    private val tokenUseCase: TokenUseCase
) : IAPInitialStepUseCase {

    override fun getInitialStep(persistToken: Boolean): Publisher<IAPInitialStep> {
        return tokenUseCase.token().map { toInitialStep(persistToken, it) }
    }

    /**
     * Without persistence the user always starts by creating an account; otherwise a signed-in
     * user goes to plan selection and a signed-out one to the plan list.
     */
    private fun toInitialStep(
        persistToken: Boolean,
        token: Token
    ) = if (persistToken) {
        when (token) {
            is Token.NotSet -> IAPInitialStep.PLAN_LIST
            is Token.Value -> IAPInitialStep.PLAN_SELECTION
        }
    } else {
        IAPInitialStep.CREATE_ACCOUNT
    }
}
