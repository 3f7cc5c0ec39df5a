package com.welredor.queryengine.queries

/**
 * The result is decided at read time by activateSegment, so the accumulated state is Unit.
 */
class ThirdPartyQuery<P>(
    override val queryMonoid: QueryMonoid<Unit>,
    override val delta: QueryDelta<P, Unit>,
    private val queries: Queries<*>,
    private val name: String,
    private val id: String,
    private val enabled: Boolean,
    private val tag: String
) : Query<P, Unit> {
    override fun result(eff: QueryEffect, m: Unit): QueryResultType =
        queries.checkSegmentActivation(
            eff,
            name,
            id,
            enabled,
            tag
        ).asQueryResultType()
}
