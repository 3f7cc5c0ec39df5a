package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolersTableConfiguration
import kotlinx.coroutines.CoroutineScope

internal class BuildColumnsLambda(
    private val scope: CoroutineScope,
    private val viewModel: GPGroupViewModelImpl
) {
    /**
     * Delegates to buildColumns with the view model's i18n, passing the scope, data and date
     * unchanged.
     */
    suspend fun createWithArgs(data: Int, date: Boolean) =
        GPGroupPoolersTableConfiguration.buildColumns(
            scope,
            viewModel.i18N,
            data,
            date
        )
}
