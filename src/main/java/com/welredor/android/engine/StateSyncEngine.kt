package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import io.reactivex.Scheduler

/** Runs the project's queries over a user's events and keeps their state in step with the server's. */
interface StateSyncEngine {
    /** The current user id with the states of the queries, once a user is loaded. */
    val queryStatesObservable: Observable<Pair<String, QueryStates>>

    /**
     * Takes the project's script as a string.
     */
    fun create(script: String)
    fun close()
    fun engineScheduler(): Scheduler
    fun mergeMigratedStates(): Pair<QueryStates, String>
    /**
     * Takes the same user, session, third-party, segment and lookalike data as start, but no
     * external state map.
     */
    fun migrateViaCache(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)
    fun migrateDirect(legacyState: QueryStates)
    /**
     * Takes the current states and the last ones sent, and returns the delta as a string.
     */
    fun calculateDelta(queryState: QueryStates, lastSentState: QueryStates): String
    fun processEvents(events: List<Event>)
    fun setEventsCache(cachedEvents: List<Event>)
    /**
     * externalStateMap is passed as a string, along with the user's session and data.
     */
    fun start(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData, externalStateMap: String)
    fun updateData(userId: String, thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>)
    /**
     * userId and deviceId default to empty strings. The call returns a string.
     */
    fun updateExternalState(externalState: String, evaluate: Boolean, userId: String = "", deviceId: String = ""): String
    fun updateInternalState(internal: QueryStates)
    fun updateSession(userId: String, sessionId: String)
    fun updateUser(userId: String, sessionId: String, externalQueryState: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData)
    /**
     * Emits each user id paired with that user's segment list.
     */
    fun querySegmentsObservable(): Observable<Pair<String, List<String>>>
}
