package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

class SessionViewQuery<P, M>(
    override val queryMonoid: QueryMonoid<SessionViewQueryState<M>>,
    override val delta: QueryDelta<P, SessionViewQueryState<M>>,
    private val childQuery: Query<P, M>,
    private val currentUuid: (QueryEffect) -> String?
) : Query<P, SessionViewQueryState<M>> {
    /**
     * Accumulated state counts only when its uuid matches the current one. A null or stale uuid
     * falls back to the child's identity.
     */
    override fun result(eff: QueryEffect, m: SessionViewQueryState<M>): QueryResultType = childQuery.result(
        eff,
        if (m.uuid != null && m.uuid == currentUuid(eff)) m.m else childQuery.queryMonoid.identity
    )
}
