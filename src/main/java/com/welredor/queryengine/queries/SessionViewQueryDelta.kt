package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Queries.SessionViewQueryState
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import kotlin.math.floor

class SessionViewQueryDelta<P, M>(
    private val queries: Queries<*>,
    private val keyPath: List<String>,
    private val currentSessionId: (QueryEffect) -> String?,
    private val liftQuery: Query<P, *>,
    private val windowSize: Int,
    private val interpretQuery: Query<P, M>,
    private val sessionIdFromEffect: (QueryEffect) -> String?
) : QueryDelta<P, SessionViewQueryState<M>> {

    /**
     * A null effect yields an empty state with no uuid.
     */
    override fun interpret(s: CRDTState?, eff: QueryEffect?): SessionViewQueryState<M> =
        when (eff) {
            null -> SessionViewQueryState(
                uuid = null,
                m = interpretQuery.queryMonoid.identity
            )
            else -> {
                val state = s?.asUniqueLimitedGroup()
                when {
                    // State that is missing or is not a unique limited group also collapses to the
                    // empty state through the elvis at the end.
                    s == null || state == null -> null
                    else -> {
                        val uuid = sessionIdFromEffect(eff)
                        SessionViewQueryState(
                            uuid = uuid,
                            m =
                            state.group.mapNotNull { (_, state) ->
                                state
                                    .asUnboundedGroup()
                                    ?.value
                                    ?.get(uuid.toString())
                            }.map { state ->
                                interpretQuery.delta.interpret(
                                    state.withPrimitiveCommands(
                                        s?.state?.value()?.commands
                                    ),
                                    eff
                                )
                            }.fold(interpretQuery.queryMonoid.identity) { acc, s ->
                                interpretQuery.queryMonoid.append(acc, s)
                            }
                        )
                    }
                }
            }
        } ?: SessionViewQueryState(uuid = null, m = interpretQuery.queryMonoid.identity)

    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
        val key = queries.toStringValue(evt.getProperty(keyPath))
        val sessionId = currentSessionId(eff)
        // Events whose key property differs from the current session id are not recorded.
        if (key != sessionId) return null
        // Groups the lifted state by time bucket, then by session id.
        return liftQuery
            .delta
            .lift(evt, eff)
            ?.let { state ->
                CRDTState(
                    StateNode(
                        state.state.value()?.commands,
                        StatePayload.NumberGroup(
                            CRDTGroup.UniqueLimit(
                                1,
                                null,
                                mapOf(
                                    Num.NFloat(
                                        floor(
                                            queries.toDoubleOrThrow(
                                                evt.getProperty(queries.timeKeyPath)
                                            ).toDouble() / windowSize
                                        )
                                    ) to CRDTState(
                                        mapOf(
                                            sessionId.toString() to state.dropPrimitiveCommands()
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            }
    }
}
