package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPPersonData
import com.zenvazo.grandpool.model.getFullName
import com.zenvazo.grandpool.model.getInitials
import com.zenvazo.grandpool.usecase.viewdata.GPPersonViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class GPPersonUseCaseImpl(private val tokenPoolerUseCase: GPTokenPoolerUseCase) : GPPersonUseCase {

    /**
     * The declared element type is GPPersonData while the lambda builds GPPersonViewData, so this
     * only compiles if GPPersonViewData is assignable to GPPersonData.
     */
    override fun getPersonViewData(): Flow<DataState<GPPersonData, Throwable>> =
        tokenPoolerUseCase.getTokenPooler().mapValue {
            // Initials and full name are uppercased here, so callers get display-ready text
            // whatever casing the source holds.
            GPPersonViewData(
                thumbnail = it.getInitials().uppercase(),
                name = it.getFullName().uppercase(),
                id = it.id
            )
        }
}
