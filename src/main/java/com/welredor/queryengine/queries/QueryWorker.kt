package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger

class QueryWorker<EventPropertyType>(
    private val rawQueries: Map<String, ExternalQuery<EventPropertyType>>,
    private val queryMetadataMap: Map<String, String>,
    private val queriesByEvent: Map<String, List<String>>,
    private val propertyType: PropertyType<EventPropertyType>,
    private val munger: Munger
) {

    /**
     * Only segment entry and exit events carry a segment number; every other event yields null and
     * leaves segments alone.
     */
    private val Event<EventPropertyType>.segmentNumber: Int? get() = when (name) {
        "SegmentEntry", "SegmentExit" ->
            this.getProperty_(listOf("segment_number"))?.let { propertyType.asNumber(it)?.toInt() }
        else -> null
    }

    private val emptyEvent = EmptyEvent<EventPropertyType>()
    private val segmentMonoid = SegmentMonoid()

    enum class QueryProcessStrategy {
        Event, Bootstrap, UpdateExternalState, UpdateEnvironment
    }

    data class Result internal constructor(
        val queries: Map<String, QueryState>,
        val errors: List<String>
    ) {
        companion object {
            internal fun create(
                queries: Map<String, QueryState>,
                errors: List<String> = emptyList()
            ): Result = Result(queries, errors)
        }
    }

    fun processMany(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        events: List<Event<EventPropertyType>>,
        processStrategy: QueryProcessStrategy = QueryProcessStrategy.Event
    ): Result = events.fold(
        Result.create(queries = emptyMap())
    ) { prev, event ->
        val next = processEvent(
            internalState = internalStateMap.merge(prev.queries),
            externalState = externalStateMap,
            effectsAccessor = effects,
            event = event,
            processStrategy = processStrategy
        )
        // Right-hand entries win, so a query updated by a later event replaces its earlier state;
        // errors from every event are kept in order.
        Result.create(prev.queries + next.queries, prev.errors + next.errors)
    }

    fun bootstrap(
        cachedStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        environment: PartialEnvironment,
        eventsCache: List<Event<EventPropertyType>>
    ): Result {
        effects.apply {
            currentSession = environment.sessionId
            currentView = environment.viewId
            segments = environment.segments ?: emptyMap()
            segmentsArray = toSegmentsArray(environment.segments ?: emptyMap())
            lookalikeModels = environment.lookalikeModels ?: emptyMap()
            // NOOP
            setSegmentActivation = { _, _, _ -> }
        }


        // Only queries whose cached checksum differs from the current one, or that have no cache
        // entry, are rebuilt from a null state; ids without a raw query are dropped.
        val queries = queryMetadataMap.mapNotNull { (id, checksum) ->
            if (cachedStateMap[id]?.checksum != checksum) {
                rawQueries[id]?.let { query ->
                    id to (QueryState(
                        checksum = checksum,
                        state = CRDTState.`null`,
                        query.interpret(CRDTState.`null`, effects), activations = emptyMap()
                    ))
                }
            } else null
        }.toMap()
        return if (eventsCache.isEmpty()) {
            Result.create(cachedStateMap.merge(queries))
        } else {
            // With no rebuilt queries there is nothing to replay, so the cached events are skipped
            // and the cache is returned unchanged.
            if (queries.isNotEmpty()) {
                // Replaying with the Bootstrap strategy limits each event to the rebuilt queries,
                // leaving up-to-date cached states untouched.
                val result = processMany(
                    internalStateMap = queries,
                    externalStateMap = externalStateMap,
                    effects = effects,
                    events = eventsCache,
                    processStrategy = QueryProcessStrategy.Bootstrap
                )
                Result.create(
                    queries = cachedStateMap.merge(result.queries),
                    errors = result.errors
                )
            } else {
                Result.create(cachedStateMap)
            }
        }
    }

    fun updateEnvironment(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        partialEnvironment: PartialEnvironment,
        setSegmentActivationFunction: (id: String, key: String, token: String) -> Unit
    ): Result {

        // New segment groups are merged into the current ones; when no segments are given, the
        // existing map and array are kept as they are.
        val updatedSegments = partialEnvironment.segments
            ?.let { segmentMonoid.append(effects.segments, it) }
            ?: effects.segments

        partialEnvironment.viewId?.let { effects.currentView = it }
        partialEnvironment.sessionId?.let { effects.currentSession = it }

        partialEnvironment.lookalikeModels?.let { effects.lookalikeModels = it }

        effects.segments = updatedSegments
        effects.segmentsArray = partialEnvironment.segments?.let { toSegmentsArray(updatedSegments) }
            ?: effects.segmentsArray
        effects.setSegmentActivation = setSegmentActivationFunction

        return processEvent(
            internalState = internalStateMap,
            externalState = externalStateMap,
            effectsAccessor = effects,
            event = emptyEvent,
            processStrategy = QueryProcessStrategy.UpdateEnvironment
        )
    }

    fun updateExternalState(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect
    ): Result = processEvent(
        internalState = internalStateMap,
        externalState = externalStateMap,
        effectsAccessor = effects,
        event = emptyEvent,
        processStrategy = QueryProcessStrategy.UpdateExternalState
    )

    /**
     * A nameless event lets environment and external-state updates reuse the normal event path
     * without a real event.
     */
    private class EmptyEvent<T> : Event<T> {
        override val name = ""
        override val time = 0L
        override val sessionId: String? = null
        override val viewId: String? = null

        override fun getProperty(path: List<String>) = null
        override fun getProperty_(path: List<String>) = null
    }

    private fun processEvent(
        internalState: Map<String, QueryState>,
        externalState: Map<String, CRDTState>,
        effectsAccessor: QueryEffect,
        event: Event<EventPropertyType>,
        processStrategy: QueryProcessStrategy
    ): Result {
        val errors = mutableListOf<String>()

        val queries = mutableMapOf<String, QueryState>()

        // Which queries run depends on the strategy; Bootstrap also requires the id to be present
        // in the supplied internal state.
        val queriesToProcess = when (processStrategy) {
            QueryProcessStrategy.Event ->
                queriesByEvent[event.name] ?: emptyList()
            QueryProcessStrategy.Bootstrap ->
                queriesByEvent[event.name].orEmpty().filter { internalState.containsKey(it) }
            QueryProcessStrategy.UpdateExternalState ->
                externalState.keys.filter { queryMetadataMap.containsKey(it) }.toList()
            QueryProcessStrategy.UpdateEnvironment ->
                queriesByEvent["!UpdateLookalikeModels"].orEmpty() +
                queriesByEvent["!UpdateSecondPartyData"].orEmpty() +
                queriesByEvent["!UpdateThirdPartyData"].orEmpty()
        }

        effectsAccessor.apply {
            // Entry sets the first-party flag for this segment to true and exit sets it to false,
            // so a later event for the same number overrides an earlier one.
            event.segmentNumber?.let { segmentNumber ->
                segments = segments.toMutableMap().apply {
                    put("1p", (get("1p") ?: emptyMap()).toMutableMap().apply {
                        put(segmentNumber.toString(), event.name == "SegmentEntry")
                    })
                }
                segmentsArray = toSegmentsArray(segments)
            }
        }

        queriesToProcess.forEach { id ->
            val internal = internalState[id] ?: QueryState(
                checksum = queryMetadataMap[id] ?: error("No checksum found for id: $id"),
                state = CRDTState.`null`,
                lastResult = QueryResult(false),
                activations = emptyMap()
            )

            val next = try {
                val query = rawQueries[id] ?: error("No query found with id: $id")

                val evaluated = query.lift(event, effectsAccessor) ?: CRDTState.`null`

                val nextState = munger.append(internal.state, evaluated)

                // External state only affects the interpreted result; the stored state keeps the
                // internal part alone, so external data is never folded in twice.
                val plusExternal =
                    externalState[id]?.let {
                        munger.append(nextState, it)
                    } ?: nextState

                QueryState(
                    checksum = internal.checksum,
                    state = nextState,
                    lastResult = query.interpret(plusExternal, effectsAccessor),
                    activations = internal.activations
                )
            } catch (t: Throwable) {
                errors += "Failed to interpret query $id, Got $t"
                internal
            }

            queries[id] = next
        }

        return Result.create(
            queries = internalState.merge(queries),
            errors = errors
        )
    }

    /**
     * Keeps only the ids whose flag is true, e.g. {"1p": {"3": true, "4": false}} becomes {"1p":
     * ["3"]}.
     */
    private fun toSegmentsArray(segmentMap: Map<String, Map<String, Boolean>>): Map<String, List<String>> {
        return segmentMap.entries.map { entry ->
            entry.key to entry.value.filter { it.value }.keys.toList()
        }.toMap()
    }

    /**
     * Groups present only on the left are dropped, because the result is built from the right-hand
     * keys alone.
     */
    private class SegmentMonoid : QueryMonoid<Map<String, Map<String, Boolean>>> {
        override fun append(
            left: Map<String, Map<String, Boolean>>,
            right: Map<String, Map<String, Boolean>>
        ): Map<String, Map<String, Boolean>> = right
            .mapNotNull { (newId, newSegments) ->
                newId to (left[newId]?.merge(newSegments) ?: newSegments)
            }
            .toMap()

        override val identity: Map<String, Map<String, Boolean>> = emptyMap()
    }
}
