package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Serialize
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class DefaultQueryManager<P>(
    rawQueries: Map<String, ExternalQuery<P>>,
    sourceIds: Map<String, List<String>>,
    type: PropertyType<P>,
    private val checksums: Map<String, String>,
) : QueryManager<P> {
    private val munger: Munger = Munger()
    private val worker: QueryWorker<P> = QueryWorker(rawQueries, checksums, sourceIds, type, munger)

    private fun execute(
        state: UserState,
        function: () -> QueryWorker.Result,
    ): QueryManager.Result {
        // Any failure, including non-exception throwables, becomes a single error string with no
        // query updates, so the merge below leaves the previous internal states untouched.
        val result = try {
            function.invoke()
        } catch (e: Throwable) {
            val error = listOf("Error executing operation: $e")

            QueryWorker.Result.create(emptyMap(), error)
        }

        return QueryManager.Result(
            state.copy(
                internalQueryStates = merge(state.internalQueryStates, result.queries),
            ),
            result.errors
        )
    }

    /**
     * Drops internal states of queries that are no longer in the given map, so a removed query
     * does not survive into the next bootstrap.
     */
    private fun retainQueries(state: UserState, queries: Map<String, String>): UserState =
        state.copy(internalQueryStates = state.internalQueryStates.filterKeys(queries::containsKey))

    private fun createSegmentActivationFunction(state: UserState): (String, String, String) -> Unit =
        state::setSegmentActivation

    /**
     * Output shape is query id to a one-entry map of checksum to state. When the other side holds
     * the same checksum, only the munger delta is sent; otherwise the full state is sent.
     */
    override fun calculateDelta(from: QueryStates, to: QueryStates): String {
        val deltas = buildMap<String, Map<String, CRDTState>?> {
            for ((id, state) in from.queries) {
                val checksum = checksums[id]
                // Only queries with a known checksum are part of the delta
                if (checksum != null) {
                    val externalQuery = to.queries[id]
                    var internalState = state.state
                    if (externalQuery != null && externalQuery.checksum == checksum) {
                        internalState = munger.delta(internalState, externalQuery.state)
                    }
                    // A query whose delta is CRDTState.Null has nothing new and is left out of the
                    // JSON.
                    if (internalState != CRDTState.`null`) {
                        put(id, mapOf(checksum to internalState))
                    }
                }
            }
        }
        return Json.encodeToString(
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer).nullable),
            deltas,
        )
    }

    override fun getQueryIds(): Set<String> = checksums.keys

    override fun init(
        state: UserState,
        sessionId: String,
        summaryOperationAsTrigger: List<Event<P>>,
    ): QueryManager.Result {
        // Retention is done before bootstrap so the worker only sees states for queries known by
        // checksum.
        val retainedState = retainQueries(state, checksums)
        return execute(retainedState) {
            worker.bootstrap(
                retainedState.internalQueryStates,
                retainedState.externalStateMap,
                retainedState.effects,
                PartialEnvironment(sessionId = sessionId),
                summaryOperationAsTrigger,
            )
        }
    }

    override fun process(state: UserState, events: List<Event<P>>): QueryManager.Result =
        execute(state) {
            worker.processMany(
                state.internalQueryStates,
                state.externalStateMap,
                state.effects,
                events,
            )
        }

    override fun updateEnvironment(state: UserState, environment: PartialEnvironment): QueryManager.Result =
        execute(state) {
            // An empty PartialEnvironment carries no change, so only external state is re-applied
            // and no segment activations are registered.
            if (environment == PartialEnvironment()) {
                worker.updateExternalState(
                    state.internalQueryStates,
                    state.externalStateMap,
                    state.effects,
                )
            } else {
                worker.updateEnvironment(
                    state.internalQueryStates,
                    state.externalStateMap,
                    state.effects,
                    environment,
                    createSegmentActivationFunction(state),
                )
            }
        }

    override fun updateExternalState(state: UserState, externalState: String): Pair<QueryManager.Result, String> {
        // The literal JSON "null" is treated as no external state, giving an empty map.
        val newState: Map<String, Map<String, CRDTState>?> = if (externalState == "null") {
            emptyMap()
        } else {
            Json.decodeFromString(
                MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer).nullable),
                externalState,
            )
        }

        val decodedExternalState = buildMap<String, CRDTState> {
            for ((k, v) in newState) {
                // Entries of unknown queries or with another checksum are discarded.
                val checksum = checksums[k] ?: continue
                // A query whose value is null, or whose inner map lacks the current checksum,
                // contributes nothing.
                v?.get(checksum)?.let { s -> put(k, s) }
            }
        }

        val currentExternalState = state.externalStateMap
        val errors = mutableListOf<String>()
        val joined = buildMap<String, CRDTState> {
            // Keys present only in the current state keep their value, and new keys are taken as
            // they are; only keys on both sides are joined.
            for ((k, newValue) in merge(currentExternalState, decodedExternalState)) {
                val oldState = currentExternalState[k]
                val value = if (oldState == null) {
                    newValue
                } else {
                    try {
                        // If the join fails, the old state is kept and an error is recorded, so
                        // one bad entry does not discard the rest of the update.
                        munger.join(newValue, oldState)
                    } catch (e: Throwable) {
                        errors += "Failed to join external state. Had $oldState, received $newValue. $e"
                        oldState
                    }
                }
                put(k, value)
            }
        }

        val result = QueryManager.Result(state.copy(externalStateMap = joined), errors)
        // Returns the joined external state as JSON, keyed by query id without checksums, next to
        // the updated result.
        val retrieved = Json.encodeToString(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            joined.mapValues { (_, v) -> Serialize.toJson(v) },
        )
        return result to retrieved
    }
}
