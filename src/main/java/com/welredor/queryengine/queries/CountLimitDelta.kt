package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

class CountLimitDelta(
    private val liftQuery: Query<Any?, Any?>,
    private val queries: Queries<*>,
    private val keyMultiplier: Number,
    private val limit: Number,
    private val interpretQuery: Query<Any?, Any?>
) : QueryDelta<Any?, Any?> {

  /**
   * Interprets each bucket with interpretQuery's delta, highest key first. A null state or a
   * missing group gives an empty list.
   */
  override fun interpret(s: CRDTState?, eff: QueryEffect?): Any? {
    return s?.asCountLimitedGroup<Num>()?.group?.let { countLimit ->
      countLimit.keys.sortedDescending().map { key ->
        with(interpretQuery.delta) {
          // Buckets are stored without primitive commands, so the top-level commands are put back
          // before interpreting.
          val state = countLimit[key]?.withPrimitiveCommands(s.state.value()?.commands)
          interpret(state, eff)
        }
      }
    } ?: emptyList<Any>()
  }

  override fun lift(evt: PropertyObject<*>, eff: QueryEffect): CRDTState? {
    val lifted = liftQuery.delta.lift(evt, eff)
    // The group key is derived from the event even when nothing was lifted
    val time = queries.toDoubleOrThrow(evt.getProperty(queries.timeKeyPath)).toLong()
    // The bucket key is time times keyMultiplier as Int, so time 12 with multiplier 1000 gives key
    // 12000. Commands stay on the outer node.
    return lifted?.let { state ->
      CRDTState(
          StateNode(
              state.state.value()?.commands,
              StatePayload.NumberGroup(
                  CRDTGroup.CountLimit(
                      limit.toInt(),
                      null,
                      mapOf(
                          Num.NInt(time * keyMultiplier.toInt()) to state.dropPrimitiveCommands()
                      )
                  )
              )
          )
      )
    }
  }
}
