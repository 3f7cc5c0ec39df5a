package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.GPStandingsGlobalUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitGlobalStandings(
    useCase: GPStandingsGlobalUseCase,
    value: Any?,
) {
    // Throws if value is null or not a Number; toInt truncates decimals, for example 3.9 gives 3.
    val intValue = (value as Number).toInt()
    emitAll(useCase.getGlobalStandings(intValue))
}
