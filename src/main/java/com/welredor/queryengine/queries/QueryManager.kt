package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.Interpreter

interface QueryManager<P> {
    fun process(userState: UserState, events: List<Event<P>>): Result

    fun updateExternalState(userState: UserState, stateMap: String): Pair<Result, String>

    fun calculateDelta(stateMap: QueryStates, lastSent: QueryStates): String

    fun updateEnvironment(userState: UserState, environment: PartialEnvironment): Result

    fun init(userState: UserState, sessionId: String, eventsCache: List<Event<P>>): Result

    fun getQueryIds(): Set<String>

    /**
     * Errors are returned as a list next to the updated user state rather than raised.
     */
    data class Result(val userState: UserState, val errors: List<String>)

    companion object {
        @JvmStatic
        fun <P> create(project: ProjectDefinition, propertyType: PropertyType<P>): QueryManager<P> =
            project.queries.let { Interpreter(propertyType).parse(it) }
                .let { query ->
                    DefaultQueryManager(
                        query,
                        project.queries.eventSegments,
                        propertyType,
                        project.queriesMetadata
                    )
                }
    }
}
