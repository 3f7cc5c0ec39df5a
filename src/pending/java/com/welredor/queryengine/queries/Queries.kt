package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import kotlin.math.E
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

class Queries<P> constructor(
    private val propertyType: PropertyType<P>,
    private val predicates: Predicates<P>
) {

    data class TimeWindowMonoidState<M>(val n: Long?, val m: Map<Long, M>)

    data class SessionViewQueryState<M>(val uuid: String?, val m: M)

    private val CSNAME: List<String> = listOf("name")

    internal val TIME: List<String> = listOf("time")

    fun <M1, M2> orQuery(
        b: Query<M1, P>,
        c: Query<M2, P>
    ): Query<Pair<M1, M2>, P> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            Query(
                queryMonoid = OrMonoid(identity, b, c),
                delta = object: QueryDelta<Pair<M1, M2>, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        pairStates(b.delta.lift(evt,eff), c.delta.lift(evt,eff))

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Pair<M1, M2> =
                        s?.let(::toPairMap)
                            ?.let {
                                Pair(
                                    b.delta.interpret(it["a"], eff),
                                    c.delta.interpret(it["b"], eff)
                                )
                            }
                            ?: Pair(
                                b.queryMonoid.identity,
                                c.queryMonoid.identity
                            )
                }
            )
        }

    fun <M1, M2> andQuery(
        b: Query<M1, P>,
        c: Query<M2, P>
    ): Query<Pair<M1, M2>, P> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            Query(
                queryMonoid = AndMonoid(identity, b, c),
                delta = object: QueryDelta<Pair<M1, M2>, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        pairStates(b.delta.lift(evt, eff), c.delta.lift(evt, eff))

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Pair<M1, M2> =
                        s?.let(::toPairMap)
                            ?.let {
                                b.delta.interpret(it["a"], eff) to c.delta.interpret(it["b"], eff)
                            }
                            ?: (b.queryMonoid.identity to c.queryMonoid.identity)
                }
            )
        }

    fun <M1, M2> sumQuery(
        b: Query<M1, P>,
        c: Query<M2, P>,
        predicate: (Number) -> Any
    ): Query<Pair<M1, M2>, P> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            Query(
                queryMonoid = SumMonoid(identity, b, c),
                delta = object: QueryDelta<Pair<M1, M2>, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        pairStates(b.delta.lift(evt, eff), c.delta.lift(evt,eff))

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Pair<M1, M2> =
                        s?.let(::toPairMap)
                            ?.let {
                                Pair(
                                    b.delta.interpret(it["a"], eff),
                                    c.delta.interpret(it["b"], eff)
                                )
                            }
                            ?: Pair(
                                b.queryMonoid.identity,
                                c.queryMonoid.identity
                            )
                }, predicate
            )
        }

    private fun <M> sessionViewFactory(
        h: (Query<M, P>) -> Any?,
        i: List<String>,
        j: Int
    ): (Query<M, P>) -> Query<SessionViewQueryState<M>, P> =
        { query ->
            Query(
                queryMonoid = SessionViewMonoid(
                    SessionViewQueryState(
                        null,
                        query.queryMonoid.identity
                    ), query
                ),
                delta = SessionViewDelta(
                    this@Queries,
                    i,
                    h,
                    query,
                    j, query, h
                ),
                stateLens = h
            )
        }

    fun <M> viewQuery(
        underlyingQuery: Query<M, P>
    ): Query<SessionViewQueryState<M>, P> =
        sessionViewFactory(
            CurrentViewLambda.INSTANCE,
            listOf("view_id"), 300000
        )(underlyingQuery)

    fun <M> orQueries(
        subqueries: List<Query<M, P>>
    ): Query<List<M>, P> =
        andOrQueries(
            subqueries
        ) { anyTrue(it) }

    fun <M> andQueries(
        subqueries: List<Query<M, P>>
    ): Query<List<M>, P> =
        andOrQueries(
            subqueries
        ) { allTrue(it) }

    fun <M> sessionQuery(
        underlyingQuery: Query<M, P>
    ): Query<SessionViewQueryState<M>, P> =
        sessionViewFactory(
            CurrentSessionLambda.INSTANCE,
            listOf("session_id"),
            1800000
        )(underlyingQuery)

    private fun anyTrue(
        fs: List<(Unit) -> Boolean>
    ): Boolean =
        anyMatches(fs, true)

    private fun allTrue(
        fs: List<(Unit) -> Boolean>
    ): Boolean =
        anyMatches(fs, false)

    // Stops at the first result equal to shortCircuit and returns it.
    private fun anyMatches(
        fs: List<(Unit) -> Boolean>,
        shortCircuit: Boolean
    ): Boolean {
        fs.forEach {
            // Returns at the first match, so later functions are not evaluated.
            if (it(Unit) == shortCircuit) {
                return shortCircuit
            }
        }
        // When nothing matches, the result is the opposite of shortCircuit: false for any, true
        // for all, which also covers an empty list.
        return !shortCircuit
    }

    fun <M> andOrQueries(
        b: List<Query<M, P>>,
        fs: (List<(Unit) -> Boolean>) -> Boolean
    ): Query<List<M>, P> =
        Query(
            queryMonoid = AndOrMonoid(
                b.map { it.queryMonoid.identity },
                b
            ),
            delta = object :
                QueryDelta<List<M>, P> {
                override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                    b.map { it.delta.lift(evt, eff) }.let(::mergeStates)

                override fun interpret(
                    s: CRDTState?,
                    eff: QueryEffect?
                ): List<M> =
                    interpretSubqueries(
                        b,
                        s,
                        eff
                    )
            },
            predicates = fs
        )

    private fun <M> interpretSubqueries(
        subqueries: List<Query<M, P>>,
        st: CRDTState?,
        eff: QueryEffect?
    ): List<M> {
        var state: CRDTState? = st
        val emptyValue: MutableList<M> =
            subqueries.map { it.queryMonoid.identity }.toMutableList()

        // Walks the right-nested pair tree from the outside in: each level holds subquery i under
        // "b" and the rest under "a", so after level 1 the remaining "a" is subquery 0.
        for (i in subqueries.size - 1 downTo 1) {
            val maybeCurrentScope: Map<String, CRDTState?>? = state?.let { toPairMap(it) }
            // A missing level ends the walk, leaving identities for every subquery not yet
            // reached.
            val currentScope: Map<String, CRDTState?> = maybeCurrentScope ?: break
            if (currentScope["b"] != null) {
                emptyValue[i] = interpretAt(subqueries, eff, i, currentScope["b"])
            }
            // Only the innermost level (i == 1) holds subquery 0 under "a"; on outer levels "a" is
            // a nested state, not a leaf.
            if (currentScope["a"] != null && i == 1) {
                emptyValue[0] = interpretAt(subqueries, eff, 0, currentScope["a"])
            }

            // Descends one level; for a single subquery the loop never runs and the identity list
            // is returned.
            state = currentScope["a"]
        }

        return emptyValue.toList()
    }

    private fun <M> interpretAt(
        list: List<Query<M, P>>,
        effect: QueryEffect?,
        i: Int,
        state: CRDTState?
    ): M =
        list[i]
            .delta
            .interpret(state, effect)

    // Nests the states left to right, the accumulated one under "a" and the next under "b".
    private fun mergeStates(states: List<CRDTState?>): CRDTState? =
        states.reduce { acc, state ->
            CRDTState(
                buildMap {
                    if (acc != null) {
                        put("a", acc)
                    }
                    if (state != null) {
                        put("b", state)
                    }
                }
            )
        }

    fun secondPartyQuery(
        dataProvider: String,
        segment: String,
        negativelyTargeted: Boolean,
        activationId: String
    ): Query<Unit, P> =
        thirdPartyQuery(
            dataProvider,
            segment,
            negativelyTargeted,
            activationId
        )

    fun thirdPartyQuery(
        dataProvider: String,
        segment: String,
        negativelyTargeted: Boolean,
        activationId: String
    ): Query<Unit, P> =
        Query(
            queryMonoid = ThirdPartyMonoid(Unit),
            delta = ThirdPartyDelta(),
            queries = this,
            dataProvider = dataProvider,
            segment = segment,
            negativelyTargeted = negativelyTargeted,
            activationId = activationId
        )

    fun lookalikeModelQuery(
        modelId: String,
        obs: (Double) -> Boolean
    ): Query<Unit, P> =
        Query(
            queryMonoid = LookalikeMonoid(Unit),
            delta = LookalikeDelta(),
            observation = obs,
            queries = this,
            modelId = modelId
        )

    fun firstPartyQuery(
        segment: String
    ): Query<Unit, P> =
        Query(
            queryMonoid = FirstPartyMonoid(Unit),
            delta = FirstPartyDelta(),
            queries = this,
            segment = segment
        )

    internal fun lookalikeScore(
        s: String,
        effect: QueryEffect
    ): Double =
        computeScore(
            effect.segmentsArray,
            effect.lookalikeModels,
            s
        )

    fun <M> timeWindow(
        underlyingQuery: Query<M, P>,
        t_: Number,
        k_: Number = 100L
    ): Query<TimeWindowMonoidState<M>, P> =
        run {
            // Number of buckets spanning the window, rounded up so the whole window is covered;
            // e.g. t_ = 1000, k_ = 300 gives ceil(3.33) = 4.
            val top = ceil(t_.toDouble() / k_.toDouble())
            Query(
                queryMonoid = TimeWindowMonoid(
                    TimeWindowMonoidState(
                        Long.MIN_VALUE,
                        mapOf()
                    ),
                    underlyingQuery
                ),
                delta = TimeWindowDelta(
                    underlyingQuery,
                    this,
                    t_,
                    top,
                    t_,
                    top,
                    underlyingQuery
                ),
                stateLens = underlyingQuery
            )
        }

    /**
     * The window start index is computed from l minus the window length, while the single bucket
     * is keyed by the index of l1.
     */
    internal fun timeWindowState(
        number: Number,
        d1: Double,
        l: Long,
        l1: Long,
        o: Any?
    ): TimeWindowMonoidState<Any?> =
        windowIndex(d1, l - number.toLong())
            .let { r ->
                windowIndex(d1, l1)
                    .let { r1 ->
                        run {
                            val buckets: Map<Long, Any?> = mapOf(r1 to o)
                            TimeWindowMonoidState(
                                r,
                                buckets
                            )
                        }
                    }
            }

    /**
     * Floor rather than truncation, so negative times fall into the lower bucket; e.g. l = -50, d1
     * = 100 gives -1, not 0.
     */
    internal fun windowIndex(d1: Double, l: Long): Long =
        floor(l / d1).toLong()

    fun maxWhere_AixP7Og(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        d: List<String>,
        predicate: (Number) -> Any = predicates.id()
    ): Query<Number, P> =
        run {
            // Negative infinity is the max identity, so any real value replaces it.
            val identity: Double = Double.NEGATIVE_INFINITY
            Query(
                queryMonoid = MaxMonoid(identity),
                delta = object : QueryDelta<Number, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
                        // Events count only when their "name" property equals b and the extra
                        // condition c holds.
                        val name = toStringValue(evt.getProperty(CSNAME)) == b && c(evt)
                        if (!name) {
                            return null
                        }
                        // Missing or non-numeric properties contribute nothing instead of failing.
                        val prop = evt.getProperty(d) ?: return null
                        val number = toNumber(prop) ?: return null
                        return CRDTState.SingletonTupleStateWithDouble(
                            PrimitiveOperation.Max(
                                1
                            ), number.toDouble()
                        )
                    }

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Number {
                        val maybeNum: Num? = s?.let(::asSingletonTuple)
                        if (maybeNum == null) {
                            return identity
                        }
                        val maybeNumber: Number? = maybeNum.number
                        if (maybeNumber == null) {
                            return identity
                        }
                        return maybeNumber.toDouble()
                    }
                }, predicate
            )
        }

    fun sumWhere_AixP7Og(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        d: List<String>,
        predicate: (Number) -> Any = predicates.id()
    ): Query<Number, P> =
        run {
            val identity = 0.0
            Query(
                queryMonoid = SumWhereMonoid(identity),
                delta = object : QueryDelta<Number, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
                        val name = toStringValue(evt.getProperty(CSNAME)) == b && c(evt)
                        if (!name) {
                            return null
                        }

                        val value = evt
                            .getProperty(d)
                            ?.let { toNumber(it) }
                            ?.toDouble()
                            ?: return null

                        // Negative amounts go into the second slot, which is subtracted on interpretation.
                        return if (value < 0.0) {
                            CRDTState(
                                PrimitiveCommands(
                                    listOf(
                                        PrimitiveOperation.Add(2)
                                    )
                                ), StatePayload.Tuple(
                                    listOf(
                                        ExtendedAlgebra.Null,
                                        ExtendedAlgebra.Value(
                                            Num.NFloat(
                                                -value
                                            )
                                        )
                                    )
                                )
                            )
                        } else {
                            CRDTState(
                                PrimitiveCommands(
                                    listOf(
                                        PrimitiveOperation.Add(2)
                                    )
                                ), StatePayload.Tuple(
                                    listOf(
                                        ExtendedAlgebra.Value(
                                            Num.NFloat(
                                                value
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    }

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Number =
                        (s
                            ?.let(::asPair)
                            ?.let {
                                // Assumes both slots of the pair hold numbers; a non-Num slot
                                // throws here.
                                Pair(it.first as Num, it.second as Num)
                            })
                            ?.let {
                                // Sum is the positive total minus the negative total.
                                it.first.number.toDouble() - it.second.number.toDouble()
                            }
                            ?: identity
                }, predicate
            )
        }

    // Records the activation when the segment is active or negatively targeted.
    internal fun checkSegmentActivation(
        eff: QueryEffect,
        dpid: String,
        sid: String,
        negativelyTargeted: Boolean,
        activationId: String
    ): Boolean {
        // Negative targeting records the activation even when the segment is inactive. The return
        // value still reports only whether the segment is active.
        val active = isSegmentActive(eff, dpid, sid)
        if (negativelyTargeted || active) {
            eff.setSegmentActivation(dpid, sid, activationId)
        }
        return active
    }

    internal fun isSegmentActive(
        eff: QueryEffect,
        dpid: String,
        sid: String
    ): Boolean =
        eff
            .segments[dpid]?.get(sid) ?: false

    fun distinctSessionCountQuery_TmdcOOA(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Number) -> Any,
        d: Number
    ): Query<Map<String, Number>, P> =
        run {
            val identity = emptyMap<String, Number>()
            Query(
                queryMonoid = DistinctSessionMonoid(identity),
                delta = object : QueryDelta<Map<String, Number>, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
                        // Events without a session id are dropped before the name check.
                        val sessionId = sessionIdOf(this@Queries, evt) ?: return null

                        // The raw property is compared with b here without the string conversion
                        // used by the other queries.
                        val name = (evt.getProperty(CSNAME) == b)
                        if (!(name && c(evt))) {
                            return null
                        }

                        return CRDTState(
                            StateNode(
                                PrimitiveCommands(
                                    listOf(
                                        PrimitiveOperation.Add()
                                    )
                                ),
                                StatePayload.StringGroup(
                                    CRDTGroup.CountLimit(
                                        d.toInt(),
                                        null,
                                        mapOf(
                                            sessionId
                                                    to CRDTState(
                                                StatePayload.Tuple.values(
                                                    listOf(
                                                        Num.NInt(1L)
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Map<String, Number> =
                        (s?.let { state ->
                            state.asCountLimitedGroup()
                                ?.group?.mapValues { v ->
                                    ((v.value.state.value() as StateNode?)?.payload)
                                        ?.let(::asTuple)
                                        ?.value
                                        ?.get(0)
                                        ?.value()
                                        ?.number ?: 0
                                }
                        }) ?: emptyMap<String, Number>()
                }, predicate
            )
        }

    fun <M> lastN_qVK_Vx4(
        underlyingQuery: Query<M, P>,
        eventIdentifier: String,
        n: Number,
        sgn: Number = 1
    ): Query<List<M>, P> =
        Query(
            queryMonoid = LastNMonoid(emptyList(), n),
            delta = LastNDelta(
                underlyingQuery,
                queries = this,
                sgn,
                arg2 = n,
                lens = underlyingQuery
            ),
            stateLens = underlyingQuery
        )

    fun <M> firstN_y47MpnA(
        underlyingQuery: Query<M, P>,
        eventIdentifier: String,
        n: Number
    ): Query<List<M>, P> =
        Query(
            queryMonoid = FirstNMonoid(emptyList(), n),
            delta = lastN_qVK_Vx4(
                underlyingQuery,
                eventIdentifier,
                n,
                sgn = -1
            ).delta,
            stateLens = underlyingQuery
        )

    fun boundedCountWhere_TmdcOOA(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Long) -> Any = predicates.id(),
        d: Long = 1L
    ): Query<Long, P> =
        run {
            val identity = 0L
            Query(
                queryMonoid = BoundedCountMonoid(
                    identity,
                    d
                ),
                delta = object : QueryDelta<Long, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        if (toStringValue(evt.getProperty(CSNAME)) == b && c(evt)) {
                            // The Add carries d as its bound, so the count is capped at d; with
                            // the default 1 it only records whether any matching event occurred.
                            CRDTState.SingletonTupleState(
                                PrimitiveOperation.Add(
                                    1,
                                    Num.NInt(d)
                                ),
                                1L
                            )
                        } else {
                            null
                        }

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Long =
                        s?.let(::asSingletonTuple)
                            ?.number
                            ?.toLong() ?: 0L
                }, predicate
            )
        }

    fun countWhere_DXsfzxU(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Long) -> Any = predicates.id()
    ): Query<Long, P> =
        run {
            val identity = 0L
            Query(
                queryMonoid = CountMonoid(identity),
                delta = object : QueryDelta<Long, P> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        if (toStringValue(evt.getProperty(CSNAME)) == b && c(evt)) {
                            CRDTState.SingletonTupleState(
                                PrimitiveOperation.Add(
                                    1
                                ),
                                1L
                            )
                        } else {
                            null
                        }

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Long =
                        s?.let(::asSingletonTuple)
                            ?.number
                            ?.toLong() ?: 0L
                }, predicate
            )
        }

    fun <MonoidState> makeQuery(
        query1: Query<MonoidState, P>
    ): ExternalQuery<P> =
        ExternalQueryImpl(
            query1,
            QueryResultLambda(query1), query1
        )

    fun <S> mapQuery(
        function: (Boolean) -> Any,
        query1: Query<S, P>
    ): Query<S, P> =
        Query(
            queryMonoid = query1.queryMonoid,
            delta = query1.delta,
            function = function,
            queries = query1
        )

    // Logistic score of the model's weights for all segments, or 0.0 when none of the segments is known to the model.
    private fun computeScore(
        segments: Map<String, List<String>>,
        lookalikes: Map<String, Map<String, Map<String, Double>>>,
        modelId: String
    ): Double {
        // An unknown model id behaves as an empty model and scores 0.0.
        val model = lookalikes[modelId] ?: emptyMap()
        // A segment matches only when its provider key and segment id are both present in the
        // model.
        val matches = segments.any { kv -> kv.value.any { model[kv.key]?.containsKey(it) ?: false } }
        if (!matches) {
            return 0.0
        }
        // Unknown segments add 0.0, so they do not shift the score once any segment has matched.
        val sums = segments.map { (dp, segmentIds) ->
            segmentIds.fold(0.0) { acc, s -> acc + (model[dp]?.get(s) ?: 0.0) }
        }
        return sums.fold(
            model["1p"]?.get(
                "const"
            )
                ?: 0.0
        ) { acc, it ->
            acc + it
        }.let(::sigmoid)
    }

    /**
     * Maps any real sum into (0, 1); 0.0 gives 0.5 and 2.0 gives about 0.88.
     */
    private fun sigmoid(
        d1: Double
    ): Double =
        (1.0) / (E.pow(-d1) + 1.0)

    private fun pairStates(
        a: CRDTState?,
        state: CRDTState?
    ): CRDTState? =
        a?.let { left ->
            state?.let { right ->
                CRDTState(
                    mapOf(
                        "a" to left,
                        "b" to right
                    )
                )
            }
                ?: CRDTState(
                    mapOf("a" to left)
                )
        }
            ?: state?.let {
                CRDTState(
                    mapOf("b" to it)
                )
            }

    private fun toNumber(x: Any?): Double? =
        x?.let(propertyType::asNumber)

    internal fun toDoubleOrThrow(x: Any?): Double =
        (x
            ?.let(propertyType::asNumber))
            ?: throw IllegalArgumentException("value mustn't be null")

    internal fun toStringValue(x: Any?): String? =
        x?.let(propertyType::asString)

    private fun sessionIdOf(
        queries: Queries<P>,
        obj: PropertyObject<P>
    ): String? =
        queries.toStringValue(obj.getProperty(listOf("session_id")))
}
