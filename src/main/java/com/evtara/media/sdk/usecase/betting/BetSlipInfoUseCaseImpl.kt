package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.repository.BetSlipInfoRepository
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class BetSlipInfoUseCaseImpl(
    private val betSlipInfoRepository: BetSlipInfoRepository,
) : BetSlipInfoUseCase {

    /**
     * Passes straight through to the repository with no filtering or caching here.
     */
    override fun getBetSlipInfo(betIds: List<BetData>): Flow<DataState<List<BetSlipInfoResponse>, Throwable>> {
        return betSlipInfoRepository.getBetSlipInfo(betIds)
    }
}
