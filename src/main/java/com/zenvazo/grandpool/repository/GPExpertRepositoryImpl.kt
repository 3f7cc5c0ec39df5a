package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.GPExpert
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

class GPExpertRepositoryImpl(
    private val grandPoolApi: GPGrandPoolApi,
    private val expertsDataSource: ExpiringExecutableFlowDataSource<List<GPExpert>>
) : GPExpertRepository {
    override fun getExperts(refreshCache: Boolean): Flow<DataState<List<GPExpert>, Throwable>> {
        // Cached under the single "experts" id for 60000 ms (one minute) before the value counts
        // as expired.
        val request = ExpiringExecutableFlowDataSourceRequest(
            ID_EXPERTS,
            60000L,
            if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
        ) { grandPoolApi.getExperts() }

        return expertsDataSource.readValue(request)
    }

    companion object {
        private const val ID_EXPERTS = "experts"
    }
}
