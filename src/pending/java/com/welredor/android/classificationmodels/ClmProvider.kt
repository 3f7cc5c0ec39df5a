package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

/*
 * This class is responsible for handling and providing Classification Model data
 * from the network api.
 */
internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    private val clmSegmentationApi: ClmSegmentationApi,
    queryStatesObservable: Observable<QueryStates>,
    networkErrorHandler: NetworkErrorHandler,
    coroutineScope: CoroutineScope
) : ClmCohortsProvider, ClmActivationsProvider {
    /**
     * One network response stream shared by both providers; replay = 1 hands late subscribers the
     * latest response, and WhileSubscribed stops the upstream once no one collects. A new
     * debounceMs from config cancels the running pipeline (transformLatest) and rebuilds it with
     * the new value, while repeats of the same value are dropped so they never restart it.
     */
    private val sharedResponse: Flow<ClmSegmentationResponse> =
        configProvider.configurationFlow
            .map { it.classificationModels.debounceMs }
            .distinctUntilChanged()
            .transformLatest { debounceMs ->
                with(networkErrorHandler) {
                    // A request is sent whenever the debounced cohort set or the user id changes,
                    // and it needs both to have emitted at least once. Cohort ids that don't parse
                    // as Int are dropped from the request. Failures are retried when connectivity
                    // returns, and errors are logged and swallowed instead of ending the shared
                    // stream.
                    emitAll(
                        networkErrorHandler
                            .retryWhenConnectedFlow(
                                combine(
                                    queryStatesObservable.asFlow()
                                        .map { it.cohorts() }
                                        .distinctUntilChanged()
                                        .debounce(debounceMs),
                                    userIdProvider.asFlow()
                                        .distinctUntilChanged()
                                ) { cohorts, userId ->
                                    cohorts to userId
                                }.map { (cohorts, userId) ->
                                    clmSegmentationApi.getClassificationModelSegments(
                                        ClmSegmentationRequest(
                                            userId = userId,
                                            cohorts = cohorts.mapNotNull { it.toIntOrNull() }
                                        )
                                    )
                                }
                            )
                            .catchAndLogError { "Error getting CLM cohorts" }
                    )
                }
            }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Starts with empty activations so collectors get a value before the first response arrives.
     */
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> =
        sharedResponse.map {
            it.toClmActivations()
        }.onStart { emit(ClassificationModelActivations(emptyList(), emptyList())) }

    /**
     * Starts with an empty list so collectors get a value before the first response arrives.
     */
    override fun classificationModelCohorts(): Flow<List<String>> =
        sharedResponse.map { it.cohorts }.onStart { emit(emptyList()) }
}
