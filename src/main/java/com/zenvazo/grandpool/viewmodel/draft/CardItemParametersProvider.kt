package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin parameter supplier for one card view model; parameters are always passed in the order data,
 * then scope.
 */
internal class CardItemParametersProvider(
    private val data: GPDraftCardViewData,
    private val scope: CoroutineScope,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(data, scope)
}
