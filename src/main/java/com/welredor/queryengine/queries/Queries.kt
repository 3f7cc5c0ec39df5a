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

    internal val timeKeyPath: List<String> = listOf("time")

    fun <M1, M2> orQuery(
        b: Query<P, M1>,
        c: Query<P, M2>
    ): Query<P, Pair<M1, M2>> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            OrQuery(
                queryMonoid = OrQueryMonoid(identity, b, c),
                delta = object: QueryDelta<P, Pair<M1, M2>> {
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
                }, b, c
            )
        }

    fun <M1, M2> andQuery(
        b: Query<P, M1>,
        c: Query<P, M2>
    ): Query<P, Pair<M1, M2>> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            AndQuery(
                AndQueryMonoid(identity, b.erased(), c.erased()),
                object: QueryDelta<P, Pair<M1, M2>> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
                        pairStates(b.delta.lift(evt, eff), c.delta.lift(evt, eff))

                    override fun interpret(s: CRDTState?, eff: QueryEffect?): Pair<M1, M2> =
                        s?.let(::toPairMap)
                            ?.let {
                                b.delta.interpret(it["a"], eff) to c.delta.interpret(it["b"], eff)
                            }
                            ?: (b.queryMonoid.identity to c.queryMonoid.identity)
                }.let { it as QueryDelta<Any?, Any?> }, b.erased(), c.erased()
            ).typed()
        }

    fun <M1, M2> sumQuery(
        b: Query<P, M1>,
        c: Query<P, M2>,
        predicate: (Number) -> Any
    ): Query<P, Pair<M1, M2>> =
        run {
            val identity = Pair(b.queryMonoid.identity, c.queryMonoid.identity)
            SumQuery(
                SumQueryMonoid(identity, b, c),
                delta = object: QueryDelta<P, Pair<M1, M2>> {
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
                }, predicate as (Any?) -> Any, b, c
            )
        }

    private fun <M> sessionViewFactory(
        h: (QueryEffect) -> String?,
        i: List<String>,
        j: Int
    ): (Query<P, M>) -> Query<P, SessionViewQueryState<M>> =
        { query ->
            SessionViewQuery(
                queryMonoid = SessionViewQueryMonoid(
                    SessionViewQueryState(
                        null,
                        query.queryMonoid.identity
                    ), query
                ),
                delta = SessionViewQueryDelta(
                    this@Queries,
                    i,
                    h,
                    query,
                    j, query, h
                ),
                query, h
            )
        }

    fun <M> viewQuery(
        underlyingQuery: Query<P, M>
    ): Query<P, SessionViewQueryState<M>> =
        sessionViewFactory<M>(
            CurrentViewLambda,
            listOf("view_id"), 300000
        )(underlyingQuery)

    fun <M> orQueries(
        subqueries: List<Query<P, M>>
    ): Query<P, List<M>> =
        andOrQueries(
            subqueries
        ) { anyTrue(it) }

    fun <M> andQueries(
        subqueries: List<Query<P, M>>
    ): Query<P, List<M>> =
        andOrQueries(
            subqueries
        ) { allTrue(it) }

    fun <M> sessionQuery(
        underlyingQuery: Query<P, M>
    ): Query<P, SessionViewQueryState<M>> =
        sessionViewFactory<M>(
            CurrentSessionLambda,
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
        b: List<Query<P, M>>,
        fs: (List<(Unit) -> Boolean>) -> Boolean
    ): Query<P, List<M>> =
        AndOrQuery(
            AndOrMonoid(
                b.map { it.queryMonoid.identity },
                b.map { it.erased() }
            ),
            delta = object :
                QueryDelta<P, List<M>> {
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
            }.let { it as QueryDelta<Any?, Any?> },
            fs, b.map { it.erased() }
        ).typed()

    private fun <M> interpretSubqueries(
        subqueries: List<Query<P, M>>,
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
        list: List<Query<P, M>>,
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
    ): Query<P, Unit> =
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
    ): Query<P, Unit> =
        ThirdPartyQuery(
            ThirdPartyQueryMonoid(Unit),
            FunctionQueryDelta({ _, _ -> null }, { _, _ -> }),
            this,
            dataProvider,
            segment,
            negativelyTargeted,
            activationId
        )

    fun lookalikeModelQuery(
        modelId: String,
        obs: (Double) -> Boolean
    ): Query<P, Unit> =
        LookalikeModelQuery(
            LookalikeModelQueryMonoid(Unit),
            FunctionQueryDelta({ _, _ -> null }, { _, _ -> }),
            obs,
            this,
            modelId
        )

    fun firstPartyQuery(
        segment: String
    ): Query<P, Unit> =
        FirstPartyQuery(
            UnitMonoid(Unit),
            FunctionQueryDelta<Any?, Any?>({ _, _ -> null }, { _, _ -> Unit }),
            this,
            segment
        ).typed()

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
        underlyingQuery: Query<P, M>,
        t_: Number,
        k_: Number = 100L
    ): Query<P, TimeWindowMonoidState<M>> =
        run {
            // Number of buckets spanning the window, rounded up so the whole window is covered;
            // e.g. t_ = 1000, k_ = 300 gives ceil(3.33) = 4.
            val top = ceil(t_.toDouble() / k_.toDouble())
            TimeWindowQuery(
                queryMonoid = TimeWindowQueryMonoid(
                    TimeWindowMonoidState<M>(
                        Long.MIN_VALUE,
                        mapOf()
                    ),
                    underlyingQuery.erased()
                ) as QueryMonoid<TimeWindowMonoidState<M>>,
                delta = TimeWindowQueryDelta(
                    underlyingQuery.erased(),
                    this,
                    t_,
                    top,
                    t_,
                    top,
                    underlyingQuery.erased()
                ) as QueryDelta<P, TimeWindowMonoidState<M>>,
                underlyingQuery
            )
        }

    /**
     * The window start index is computed from currentTime minus the window length, while the
     * single bucket is keyed by the index of timeStamp.
     */
    companion object {
    internal fun <T> timeWindowState(
        previousWindowIndex: Number,
        windowSize: Double,
        currentTime: Long,
        timeStamp: Long,
        bucket: T
    ): TimeWindowMonoidState<T> =
        windowIndex(windowSize, currentTime - previousWindowIndex.toLong())
            .let { windowStartIndex ->
                windowIndex(windowSize, timeStamp)
                    .let { bucketIndex ->
                        run {
                            val buckets: Map<Long, T> = mapOf(bucketIndex to bucket)
                            TimeWindowMonoidState(
                                windowStartIndex,
                                buckets
                            )
                        }
                    }
            }

    /**
     * Floor rather than truncation, so negative times fall into the lower bucket; e.g. time = -50,
     * bucketSize = 100 gives -1, not 0.
     */
    internal fun windowIndex(bucketSize: Double, time: Long): Long =
        floor(time / bucketSize).toLong()
    }

    fun maxWhere(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        d: List<String>,
        predicate: (Number) -> Any = predicates.id()
    ): Query<P, Number> =
        run {
            // Negative infinity is the max identity, so any real value replaces it.
            val identity: Double = Double.NEGATIVE_INFINITY
            NumberResultQuery(
                MaxMonoid(identity),
                object : QueryDelta<P, Number> {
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
                        val maybeNum: Num? = s?.asSingletonTuple()
                        if (maybeNum == null) {
                            return identity
                        }
                        val maybeNumber: Number? = maybeNum.number
                        if (maybeNumber == null) {
                            return identity
                        }
                        return maybeNumber.toDouble()
                    }
                } as QueryDelta<Any?, Any?>, predicate as (Number) -> Any?
            ).typed()
        }

    fun sumWhere(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        d: List<String>,
        predicate: (Number) -> Any = predicates.id()
    ): Query<P, Number> =
        run {
            val identity = 0.0
            NumberMappedQuery(
                SumMonoid(identity),
                object : QueryDelta<P, Number> {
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
                            ?.asPair()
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
                } as QueryDelta<Any?, Any?>, predicate as (Number) -> Any?
            ).typed()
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

    fun distinctSessionCountQuery(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Number) -> Any,
        d: Number
    ): Query<P, Map<String, Number>> =
        run {
            val identity = emptyMap<String, Number>()
            MapSizeQuery(
                MergeMonoid(identity),
                object : QueryDelta<P, Map<String, Number>> {
                    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
                        // Events without a session id are dropped before the name check.
                        val sessionId = sessionIdOf(this@Queries, evt) ?: return null

                        // The property is converted to a string before comparing with b, as in
                        // the other queries.
                        val name = (toStringValue(evt.getProperty(CSNAME)) == b)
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
                            state.asCountLimitedGroup<String>()
                                ?.group?.mapValues { v ->
                                    (v.value.state.value()?.payload)
                                        ?.asTuple()
                                        ?.value
                                        ?.get(0)
                                        ?.value()
                                        ?.number ?: 0
                                }
                        }) ?: emptyMap<String, Number>()
                } as QueryDelta<Any?, Any?>, predicate
            ).typed()
        }

    fun <M> lastN(
        underlyingQuery: Query<P, M>,
        eventIdentifier: String,
        n: Number,
        sgn: Number = 1
    ): Query<P, List<M>> =
        ListFoldQuery(
            TakeLastMonoid(emptyList<Any?>(), n),
            CountLimitDelta(
                underlyingQuery.erased(),
                this,
                sgn,
                n,
                underlyingQuery.erased()
            ),
            underlyingQuery.erased()
        ).typed()

    fun <M> firstN(
        underlyingQuery: Query<P, M>,
        eventIdentifier: String,
        n: Number
    ): Query<P, List<M>> =
        ReducedListQuery(
            TakeUpToMonoid(emptyList<Any?>(), n),
            lastN(
                underlyingQuery,
                eventIdentifier,
                n,
                sgn = -1
            ).delta as QueryDelta<Any?, Any?>,
            underlyingQuery.erased()
        ).typed()

    fun boundedCountWhere(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Long) -> Any = predicates.id(),
        d: Long = 1L
    ): Query<P, Long> =
        run {
            val identity = 0L
            LongMappedQuery(
                CappedSumMonoid(
                    identity,
                    d
                ),
                object : QueryDelta<P, Long> {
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
                        s?.asSingletonTuple()
                            ?.number
                            ?.toLong() ?: 0L
                } as QueryDelta<Any?, Any?>, predicate
            ).typed()
        }

    fun countWhere(
        b: String,
        c: (PropertyObject<P>) -> Boolean,
        predicate: (Long) -> Any = predicates.id()
    ): Query<P, Long> =
        run {
            val identity = 0L
            LongResultQuery(
                LongSumMonoid(identity),
                object : QueryDelta<P, Long> {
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
                        s?.asSingletonTuple()
                            ?.number
                            ?.toLong() ?: 0L
                } as QueryDelta<Any?, Any?>, predicate
            ).typed()
        }

    fun <MonoidState> makeQuery(
        query1: Query<P, MonoidState>
    ): ExternalQuery<P> =
        MakeQueryExternalQuery(
            query1,
            QueryResultLambda(query1.erased()), query1
        ) as ExternalQuery<P>

    fun <S> mapQuery(
        function: (Boolean) -> Any,
        query1: Query<P, S>
    ): Query<P, S> =
        MapQuery(
            query1.queryMonoid,
            query1.delta,
            function as (Boolean?) -> Any,
            query1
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
        x: Double
    ): Double =
        (1.0) / (E.pow(-x) + 1.0)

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
        x?.let { propertyType.asNumber(it as P) }

    internal fun toDoubleOrThrow(x: Any?): Double =
        (x
            ?.let { propertyType.asNumber(it as P) })
            ?: throw IllegalArgumentException("value mustn't be null")

    internal fun toStringValue(x: Any?): String? =
        x?.let { propertyType.asString(it as P) }

    private fun sessionIdOf(
        queries: Queries<P>,
        obj: PropertyObject<P>
    ): String? =
        queries.toStringValue(obj.getProperty(listOf("session_id")))
}
