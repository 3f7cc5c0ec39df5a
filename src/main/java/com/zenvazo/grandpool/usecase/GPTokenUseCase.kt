package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPToken
import kotlinx.coroutines.flow.Flow

interface GPTokenUseCase {

    /**
     * Read once when this singleton is created and never updated afterwards.
     */
    val token: GPToken

    fun isEmailEmpty() : Flow<Boolean>

}
