package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.json.Json

class NativeStateSyncEngine(
    moshi: Moshi,
    private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker? = null,
) : StateSyncEngine {

    private var queryManager: QueryManager<Any>? = null
    private var thirdPartyData: Map<String, List<String>>? = null
    private var lookalikeData: LookalikeData? = null
    private var segments: Set<String>? = null
    private var internalState: QueryStates? = null
    private var userState: UserState? = null

    private val eventAdapter = moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
    private val mapAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)
    private val environmentAdapter = moshi.adapter(Environment::class.java)

    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(none())
    private val queryStatesSubject = BehaviorSubject.createDefault(QueryStates.create(emptyMap()))

    /**
     * Emits nothing while no user is loaded; once a user id is set, pairs that id with each query
     * state and drops consecutive duplicates. Because switchMap follows userIdSubject, resetting
     * it to none() mid-initialise cuts off states published for the previous user.
     */
    override val queryStatesObservable =
        userIdSubject.switchMap { currentUserId ->
            when (currentUserId) {
                is None -> Observable.empty()
                is Some -> {
                    queryStatesSubject
                        .map { queryState -> currentUserId.value to queryState }
                        .distinctUntilChanged()
                }
            }
        }

    private val propertyType = object : PropertyType<Any> {

        override fun asString(p: Any): String? = p as? String

        // Booleans count as numbers: true is 1.0, false is 0.0.
        override fun asNumber(p: Any): Double? {
            return when (p) {
                is Number -> p.toDouble()
                is Boolean -> if (p) 1.0 else 0.0
                else -> null
            }
        }

        // Numbers are taken as epoch times directly; strings are parsed as dates, and unparsable
        // ones give null.
        override fun asTime(p: Any): Long? {
            return when (p) {
                is Number -> p.toLong()
                is String -> (DateAdapter.fromDateString(p))?.time
                else -> null
            }
        }

        override fun asBoolean(p: Any): Boolean? {
            return when (p) {
                is Boolean -> p
                is Number -> p.toDouble() != 0.0
                else -> null
            }
        }

        override fun arrayIndex(p: Any, index: Int): Any? {
            return (p as? List<*>)?.getOrNull(index)
        }

        override fun arrayLength(p: Any): Int? {
            return (p as? List<*>)?.size
        }

        override fun getProperty(p: Any, path: List<String>): Any? {
            // Each path label descends one level into nested maps; a non-map anywhere on the path
            // yields null, and an empty path returns p itself if it is a map.
            return path.fold<String, Any?>(p as? Map<String, *>) { acc, label ->
                (acc as? Map<String, Any?>)?.get(label)
            }
        }

        override fun asPropertyObject(p: Any): PropertyObject<Any>? {
            return (p as? Map<String, Any?>)?.let { obj ->
                object : PropertyObject<Any> {
                    override fun getProperty(path: List<String>): Any? = path.fold<String, Any?>(obj) { acc, label ->
                        ((acc as? Map<String, Any?>)?.get(label))
                    }

                    override fun getProperty_(path: List<String>): Any? {
                        TODO("Should not be implemented")
                    }
                }
            }
        }
    }

    @Synchronized
    override fun close() {
        // Only the manager is dropped; user state and subjects are kept, so later operations fail
        // until create runs again.
        queryManager = null
    }

    private var cachedEvents = emptyList<Event>()
    private var crdtStates = emptyMap<String, CRDTState>()

    @Synchronized
    override fun create(script: String) {
        queryManager = QueryManager.create(script.decode<ProjectDefinition>(), propertyType)
        engineTracker?.trackCall("script", mapOf("js" to script))
    }

    override fun engineScheduler(): Scheduler = engineScheduler

    /**
     * Returns the same state but all Json state values will be SCALAR JNull
     */
    @Synchronized
    override fun mergeMigratedStates(): Pair<QueryStates, String> {
        val queryManager = queryManager ?: error("Engine not initialized")
        // Replays the cached events from an empty internal state on top of the stored external
        // CRDT states.
        val result = queryManager.process(
            UserState.create(
                internalStateMap = QueryStates.create(emptyMap()),
                externalStateMap = crdtStates,
                effects = QueryEffect.createDefault { System.currentTimeMillis() }
            ),
            events = cachedEvents
        )
        // Each query keeps its metadata but its state is replaced with ExtendedAlgebra.Null; the
        // real states are returned separately as checksum-keyed external JSON.
        val states = result.userState.internalStateMap.queries.mapValues { (_, value) -> value.copy(state = CRDTState(ExtendedAlgebra.Null)) }
        // Shape of the JSON: query id -> { checksum -> state }.
        val mergedExternal = result.userState.internalStateMap.queries.mapValues { (_, value) -> mapOf(value.checksum to value.state) }
        applyResult("process", result)
        return QueryStates.create(states) to mapAdapter.toJson(mergedExternal)
    }

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Let's ignore this
    }

    @Synchronized
    override fun migrateDirect(legacyState: QueryStates) {
        // Let's ignore this
    }

    @Synchronized
    override fun calculateDelta(queryState: QueryStates, lastSentState: QueryStates): String {
        logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        try {
            // The call is tracked only after calculateDelta has run; a null manager reaches the
            // throw instead.
            return queryManager?.calculateDelta(queryState, lastSentState)
                .also { engineTracker?.trackCall("calculateDelta", mapOf("stateMap" to queryState.serialize(), "lastSent" to lastSentState.serialize())) }
                ?: throw IllegalStateException("Engine not initialised.")
        } catch (e: OutOfMemoryError) {
            // Wrapped so callers can handle engine OOM as a distinct exception type.
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.size})" }
        runOperation("processEvents") { manager, us ->
            engineTracker?.trackCall("process", mapOf("events" to eventAdapter.toJson(events)))
            manager.process(us, events)
        }
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        this.cachedEvents = cachedEvents
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String,
    ) {
        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }
        // Parsed before the manager check, so malformed JSON throws even when the engine is
        // uninitialised.
        val sdkState = externalStateMap.decode<Map<String, CRDTState>>()

        val queryManager = queryManager ?: error("Engine not initialized")

        // start requires updateInternalState to have been called first; otherwise it fails here.
        userState = UserState.create(
            internalStateMap = internalState ?: error("Internal state is null"),
            externalStateMap = sdkState,
            effects = QueryEffect.createDefault { System.currentTimeMillis() }
        )

        initialise(
            queryManager = queryManager,
            userId = userId,
            sessionId = sessionId,
            thirdParty = thirdParty,
            segments = segments,
            lookalike = lookalike
        )
        logger.d { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        // Updates for a user other than the one currently loaded are ignored, including while no
        // user is loaded.
        if (!isCurrentUser(userId)) return
        // Skips the environment update when nothing changed since the last call or initialise.
        if (thirdParty == thirdPartyData && lookalike == lookalikeData && segments == this.segments) return
        thirdPartyData = thirdParty
        lookalikeData = lookalike
        this.segments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }

        runOperation("updateData") { manager, us ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf("environment" to environmentAdapter.toJson(buildEnvironment(thirdParty, lookalike, segments)))
            )
            manager.updateEnvironment(us, buildPartialEnvironment(thirdParty, lookalike, segments))
        }
    }

    @Synchronized
    override fun updateExternalState(externalState: String, evaluate: Boolean, userId: String, deviceId: String): String {
        logger.d { "JAVASCRIPT: updateExternalState($externalState)" }
        val queryManager = queryManager ?: throw IllegalStateException("Engine not initialised.")
        userState?.let {
            val (result, newExternalStateAsJson) = queryManager.updateExternalState(
                it,
                externalState
            )
            engineTracker?.trackCall("updateExternalState", mapOf("externalState" to externalState))

            applyResult("updateExternalState", result)

            // The empty PartialEnvironment is there only to make the manager re-evaluate after the
            // new external state is applied.
            if (evaluate) {
                runOperation("updateEnvironment (externalState)") { manager, us ->
                    engineTracker?.trackCall("updateEnvironment", mapOf("environment" to "{}"))
                    manager.updateEnvironment(us, PartialEnvironment())
                }
            }

            // The decoded external state is kept so mergeMigratedStates can replay events against
            // it.
            crdtStates = newExternalStateAsJson.decode()

            return newExternalStateAsJson
        } ?: run {
            errorReporter.report("QueryManager is null when attempting to updateExternalState", IllegalStateException("QueryManager is not initialised"))
        }
        // Returned when no user state exists yet; in that case the error is reported rather than
        // thrown.
        return "{}"
    }

    @Synchronized
    override fun updateInternalState(internal: QueryStates) {
        internalState = internal
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        if (!isCurrentUser(userId)) return
        logger.d { "JAVASCRIPT: updateSession" }
        runOperation("updateSession") { manager, us ->
            engineTracker?.trackCall("updateEnvironment", mapOf("environment" to environmentAdapter.toJson(Environment(sessionId = sessionId))))
            manager.updateEnvironment(us, PartialEnvironment(sessionId = sessionId))
        }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }

        val queryManager = queryManager ?: error("Engine not initialized")

        // Reset order matters: events and internal state are cleared before the external state is
        // applied, and initialise then runs from these cleared values.
        setEventsCache(emptyList())
        updateInternalState(QueryStates.create(emptyMap()))
        updateExternalState(externalQueryState, false)
        userState = UserState.create(
            internalStateMap = internalState ?: error("Internal state is null"),
            externalStateMap = crdtStates,
            effects = QueryEffect.createDefault { System.currentTimeMillis() }
        )

        initialise(
            queryManager = queryManager,
            userId = userId,
            sessionId = sessionId,
            thirdParty = thirdParty,
            segments = segments,
            lookalike = lookalike
        )
        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> =
        queryStatesObservable
            .map { (id, segments) -> id to segments.cohorts() }

    /**
     * Needs both create and a prior user state (from start or updateUser); otherwise it throws
     * IllegalStateException.
     */
    private fun runOperation(operation: String, block: (QueryManager<Any>, UserState) -> QueryManager.Result) {
        val queryManager = queryManager ?: throw IllegalStateException("Query manager is null")
        val userState = userState ?: throw IllegalStateException("User state is null")
        val res = block(queryManager, userState)
        logger.d { "Operation: $operation" }
        logger.d { "result: $res" }

        applyResult(operation, res)
    }

    /**
     * Every result replaces userState, even one that contains errors; the errors are logged and
     * reported, not thrown.
     */
    private fun applyResult(operation: String, result: QueryManager.Result) {
        userState = result.userState
        result.errors.forEach { error ->
            logger.e { "Got error ($operation): $error" }
        }

        if (result.errors.isNotEmpty()) {
            errorReporter.report(result.errors.joinToString("\n"))
        }

        // Each applied result is pushed to subscribers, which includes the intermediate results
        // produced during initialise.
        queryStatesSubject.onNext(result.userState.internalStateMap)
        engineTracker?.trackCall("state_change", mapOf("delta" to result.userState.internalStateMap.serialize()))
    }

    /**
     * False while no user is loaded.
     */
    private fun isCurrentUser(userId: String): Boolean = userIdSubject.value?.getOrNull() == userId

    private fun buildPartialEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): PartialEnvironment = PartialEnvironment(
        segments = buildThirdPartyMap(thirdParty, segments),
        lookalikeModels = lookalike.toWeightsMap()
    )

    private fun buildEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment = Environment(
        thirdPartyMap = buildThirdPartyMap(thirdParty, segments),
        lookalike = lookalike.toWeightsMap()
    )

    private fun buildThirdPartyMap(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> {
        val thirdPartyFormatted = thirdParty.mapValues { it.value.associateWith { true } }
        val firstPartyFormatted = segments.associateWith { true }
        // First-party segments are stored under the key "1p"; a third-party entry with that same
        // key is overwritten. Example: {"x": ["s1"]} with segments {"a"} gives {"x": {"s1": true},
        // "1p": {"a": true}}.
        return thirdPartyFormatted + mapOf("1p" to firstPartyFormatted)
    }

    /**
     * Each model id maps to {"1p" -> its weights}.
     */
    private fun LookalikeData.toWeightsMap() =
        models.associate { modelDto ->
            modelDto.id to mapOf("1p" to modelDto.weights)
        }

    private fun initialise(
        queryManager: QueryManager<Any>,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Clearing the user id first stops subscribers from seeing the intermediate init and
        // environment states; the id is published again only after both operations have run.
        userIdSubject.onNext(none())
        queryStatesSubject.onNext(QueryStates.create(emptyMap()))

        runOperation("init") { _, us ->
            engineTracker?.trackCall(
                "init", mapOf(
                    "internal_state" to us.internalStateMap.serialize(),
                    "environment" to """{ "sessionId" : "$sessionId" }""",
                    "event_history" to eventAdapter.toJson(cachedEvents)
                )
            )
            queryManager.init(us, sessionId, cachedEvents)
        }

        // Saved for use in updateData to save updating unless required
        thirdPartyData = thirdParty
        lookalikeData = lookalike

        // Mock out for QueryManager, note that QM will filter provided environment
        val knownSegments = segments intersect (this.queryManager?.getQueryIds().orEmpty())
        this.segments = knownSegments

        runOperation("updateEnvironment (init)") { manager, us ->
            engineTracker?.trackCall("updateEnvironment", mapOf("environment" to environmentAdapter.toJson(buildEnvironment(thirdParty, lookalike, knownSegments))))

            // The unfiltered segments are passed here, while the tracked environment uses
            // knownSegments.
            manager.updateEnvironment(
                us,
                buildPartialEnvironment(thirdParty, lookalike, segments)
            )
        }

        // Engine is now "loaded" for userId
        userIdSubject.onNext(userId.some())
    }
}

/**
 * Decodes with kotlinx.serialization's default Json, which rejects unknown keys.
 */
private inline fun <reified T> String.decode(): T = Json.decodeFromString<T>(this)
