package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClmActivationsProvider
import com.welredor.android.classificationmodels.ClmCohortsProvider
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClmCohortsProvider,
    private val clmActivationsProvider: ClmActivationsProvider,
    private val queryStatesObservable: Observable<QueryStates>
) : ActivationsProvider {

    override fun activations(): Flow<Map<String, List<String>>> {
        val cohortsObservable = queryStatesObservable.asFlow()
            .map {
                it.cohorts()
            }

        val configObservable = configProvider.configuration
            .asFlow()
            .map { it.reactions }

        // combine emits only after all four flows have emitted once, then again whenever any of
        // them changes.
        return combine(
            cohortsObservable,
            clmCohortsProvider.classificationModelCohorts(),
            configObservable,
            clmActivationsProvider.classificationModelActivations()
        ) { cohorts, clmCohorts, reactions, clmActivations ->
            reactions.mapValues { (integrationName, config) ->
                val segments = config.segments.map { it.toString() }

                // Only dfp and appnexus_adserver add classification-model activations to their
                // configured segments.
                val filteredActivations = when (integrationName) {
                    "dfp" -> {
                        val gamActivations = segments + clmActivations.gamActivations
                        val availableActivations = (cohorts + clmCohorts).toSet()
                        // Keeps only activations present in query or classification-model cohorts,
                        // without duplicates and in segment order. With segments [1, 2], gam
                        // activations [x] and cohorts [2, x, y], the result is [2, x].
                        gamActivations.intersect(availableActivations).toList()
                    }

                    "appnexus_adserver" -> {
                        val xandrActivations = segments + clmActivations.xandrActivations
                        val availableActivations = (cohorts + clmCohorts).toSet()
                        xandrActivations.intersect(availableActivations).toList()
                    }

                    else -> {
                        val integrationActivations = segments
                        val availableActivations = (cohorts + clmCohorts).toSet()
                        integrationActivations.intersect(availableActivations).toList()
                    }
                }

                filteredActivations
            }
        }
    }
}
