package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.usecase.viewdata.GPWelcomeScreenViewData
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import kotlinx.coroutines.flow.Flow

interface GPWelcomeScreenUseCase {
    /**
     * Maps a stream of tokens, possibly null, to the root route to show; a null route may be
     * emitted.
     */
    fun getRoute(token: Flow<GPToken?>): Flow<GPRootNavigationRouteName?>
    fun getWelcomeScreenViewData(): Flow<GPWelcomeScreenViewData>
}
