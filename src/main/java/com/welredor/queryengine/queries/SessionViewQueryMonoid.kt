package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

class SessionViewQueryMonoid<M>(
    override val identity: SessionViewQueryState<M>,
    private val childQuery: Query<*, M>
) : QueryMonoid<SessionViewQueryState<M>> {
    /**
     * The newer uuid wins. Earlier accumulation is kept only if it belongs to the same session,
     * otherwise it is reset to the identity.
     */
    override fun append(a: SessionViewQueryState<M>, b: SessionViewQueryState<M>): SessionViewQueryState<M> =
        SessionViewQueryState(
            uuid = b.uuid,
            m = childQuery.queryMonoid.append(
                if (a.uuid != null && a.uuid == b.uuid) a.m else childQuery.queryMonoid.identity,
                b.m
            )
        )
}
