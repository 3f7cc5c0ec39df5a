package com.welredor.queryengine.state

import kotlinx.serialization.Serializable

/**
 * The mergeable state of one query: a node (commands and payload), or Null / Error.
 */
@Serializable(with = CRDTStateSerializer::class)
data class CRDTState(val state: ExtendedAlgebra<StateNode>) {
    constructor(node: StateNode) : this(ExtendedAlgebra.Value(node))
    constructor(payload: StatePayload) : this(StateNode(null, payload))
    constructor(commands: PrimitiveCommands?, payload: StatePayload) : this(StateNode(commands, payload))
    /**
     * A map of states becomes a StringGroup payload with no commands.
     */
    constructor(group: Map<String, CRDTState>) : this(StatePayload.StringGroup(group))

    /**
     * True only for the Null case; an Error state isn't null.
     */
    fun isNull(): Boolean = state == ExtendedAlgebra.Null

    fun clean(): CRDTState = CRDTState(state.map { it.clean() })

    fun toJson() = Serialize.toJson(this)

    /**
     * Replaces the node's commands and keeps its payload.
     */
    fun withPrimitiveCommands(commands: PrimitiveCommands?): CRDTState =
        CRDTState(state.map { StateNode(commands, it.payload) })

    fun dropPrimitiveCommands(): CRDTState = withPrimitiveCommands(null)

    /**
     * Null when the payload isn't a StateGroupPayload.
     */
    private val group: CRDTGroup<*>? get() = (state.value()?.payload as? StatePayload.StateGroupPayload<*>)?.value

    @Suppress("UNCHECKED_CAST")
    fun asUnboundedGroup(): CRDTGroup.Unbounded<String>? =
        (state.value()?.payload as? StatePayload.StringGroup)?.value as? CRDTGroup.Unbounded<String>

    @Suppress("UNCHECKED_CAST")
    fun asWindowedGroup(): CRDTGroup.Windowed<Num>? = group as? CRDTGroup.Windowed<Num>

    @Suppress("UNCHECKED_CAST")
    fun asUniqueLimitedGroup(): CRDTGroup.UniqueLimit<Num>? = group as? CRDTGroup.UniqueLimit<Num>

    @Suppress("UNCHECKED_CAST")
    fun <K : Comparable<K>> asCountLimitedGroup(): CRDTGroup.CountLimit<K>? = group as? CRDTGroup.CountLimit<K>

    override fun toString(): String = Serialize.toString(this)

    companion object {
        @JvmField
        val `null`: CRDTState = CRDTState(ExtendedAlgebra.Null)

        // E.g. SingletonTupleState(op, 5) has commands [op] and the tuple [NInt(5)].
        fun SingletonTupleState(op: PrimitiveOperation, value: Long): CRDTState =
            CRDTState(PrimitiveCommands(listOf(op)), StatePayload.Tuple.values(listOf(Num.NInt(value))))

        // Like SingletonTupleState, but holds an NFloat.
        fun SingletonTupleStateWithDouble(op: PrimitiveOperation, value: Double): CRDTState =
            CRDTState(PrimitiveCommands(listOf(op)), StatePayload.Tuple.values(listOf(Num.NFloat(value))))
    }
}

internal fun <K> Map<K, CRDTState>.toUnboundedGroup(): CRDTGroup<K> = CRDTGroup.Unbounded(this)

internal fun <K : Comparable<K>> Map<K, CRDTState>.toWindowedGroup(key: K?): CRDTGroup<K> = CRDTGroup.Windowed(key, this)

internal fun <K : Comparable<K>> Map<K, CRDTState>.toCountLimitGroup(n: Int, limit: K?): CRDTGroup.CountLimit<K> =
    CRDTGroup.CountLimit(n, limit, this)

internal fun <K : Comparable<K>> Map<K, CRDTState>.toUniqueLimitGroup(n: Int, limit: K?): CRDTGroup.UniqueLimit<K> =
    CRDTGroup.UniqueLimit(n, limit, this)
