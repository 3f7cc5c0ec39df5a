package com.welredor

import com.welredor.android.EventProperties
import com.welredor.android.Welredor
import com.welredor.android.engine.model.Event
import com.welredor.android.event.EventStore
import com.welredor.android.event.db.model.EventEntity
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.queries.asSingletonTuple
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.Parse
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.Serialize
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.Date

class WelredorTest {

    private object MapType : PropertyType<Any> {
        override fun asString(p: Any) = p as? String
        override fun asNumber(p: Any) = (p as? Number)?.toDouble()
        override fun asTime(p: Any) = (p as? Number)?.toLong()
        override fun asBoolean(p: Any) = p as? Boolean
        override fun arrayIndex(p: Any, index: Int) = (p as? List<*>)?.getOrNull(index)
        override fun arrayLength(p: Any) = (p as? List<*>)?.size
        /**
         * Any path step that is not a map gives null.
         */
        override fun getProperty(p: Any, path: List<String>) = path.fold<String, Any?>(p) { acc, k -> (acc as? Map<*, *>)?.get(k) }
        override fun asPropertyObject(p: Any): PropertyObject<Any>? = null
    }

    private fun manager(queries: String, segments: String): Pair<QueryManager<Any>, UserState> {
        val project = Json.decodeFromString<ProjectDefinition>(
            """{"queries":{"queries":$queries,"eventSegments":$segments},"queriesMetadata":{"q":"v1"}}"""
        )
        val qm = QueryManager.create(project, MapType)
        // The clock is fixed at 1000, the same time every test event carries.
        val start = UserState.create(QueryStates.create(emptyMap()), emptyMap(), QueryEffect.createDefault { 1_000L })
        return qm to qm.init(start, "s1", emptyList()).userState
    }

    private fun event(name: String, vararg props: Pair<String, Any?>) = Event(name, 1_000L, "s1", null, mapOf(*props))

    @Test
    fun countQueryEntersSegmentOnlyAfterEnoughMatchingEvents() {
        // Needs two matching events. Videoview is routed to q but does not match the query's
        // Pageview, so the first batch counts only one.
        val (qm, state) = manager("""{"q":{"c":"cw","i":["Pageview",{"r":"t"},{"c":"ge","i":[2]}]}}""", """{"Pageview":["q"],"Videoview":["q"]}""")
        val one = qm.process(state, listOf(event("Pageview"), event("Videoview")))
        assertEquals(emptyList<String>(), one.errors)
        assertFalse("q" in one.userState.internalStateMap.segments())
        // the state is kept between calls: a later event completes the count
        val two = qm.process(one.userState, listOf(event("Pageview")))
        assertTrue("q" in two.userState.internalStateMap.segments())
    }

    @Test
    fun integerLiteralsEqualNumericProperties() {
        val query = """{"q":{"c":"cw","i":["Videoview",{"c":"e_","i":[["properties","season"],3]},{"c":"ge","i":[1]}]}}"""
        val (qm, state) = manager(query, """{"Videoview":["q"]}""")
        // Both calls start from the same initial state, so neither result depends on the other.
        assertFalse("q" in qm.process(state, listOf(event("Videoview", "season" to 4))).userState.internalStateMap.segments())
        assertTrue("q" in qm.process(state, listOf(event("Videoview", "season" to 3))).userState.internalStateMap.segments())
        // a number written with an exponent, as JSON allows, is read as a number too
        val (exponent, start) = manager(query.replace("[1]", "[1e0]"), """{"Videoview":["q"]}""")
        assertTrue("q" in exponent.process(start, listOf(event("Videoview", "season" to 3))).userState.internalStateMap.segments())
    }

    @Test
    fun statesMergeAsSumsJoinsAndDeltas() {
        val munger = Munger()
        val two = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 2)
        val three = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 3)
        assertEquals(Num.NInt(5), munger.append(two, three).asSingletonTuple())
        val joined = munger.join(two, three)
        assertEquals(Num.NInt(3), joined.asSingletonTuple())
        // Joining again with a state already included changes nothing.
        assertEquals(joined, munger.join(joined, three))
        // The delta of a sum of 5 against its 2 part is still reported as 5.
        assertEquals(Num.NInt(5), munger.delta(munger.append(two, three), two).asSingletonTuple())
        assertEquals(CRDTState.`null`, munger.delta(two, two))
        val capped = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1, Num.NInt(4)), 3)
        // 3 + 3 = 6 is held at the cap of 4.
        assertEquals(Num.NInt(4), munger.append(capped, capped).asSingletonTuple())
        val max = CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), 7.5)
        assertEquals(Num.NFloat(7.5), munger.append(max, CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), 1.0)).asSingletonTuple())
    }

    @Test
    fun stateSurvivesSerialization() {
        val state = CRDTState(mapOf("a" to CRDTState.SingletonTupleState(PrimitiveOperation.Add(1, Num.NInt(10)), 2), "b" to CRDTState.`null`))
        // The round trip yields the cleaned state, not the state as built.
        assertEquals(state.clean(), Parse.fromStringOrThrow(Serialize.toString(state)))
    }

    private fun stored(name: String) = EventEntity(name, name, Date(5), "v", "s", "u", EventProperties.from("page" to EventProperties.from("n" to 1)).toMap())

    @Test
    fun eventsAreStoredUntilPublishedAndSurviveReopening() {
        // Deleting the new temp file makes the store start with no file at all; deleteOnExit still
        // cleans up whatever the store writes there.
        val file = File.createTempFile("events", ".json").apply { delete(); deleteOnExit() }
        // With limit 3, adding a fourth event drops the oldest, so "a" is gone before the file is
        // reopened.
        EventStore(file, Welredor.MOSHI, limit = 3).run { listOf("a", "b", "c", "d").forEach { add(stored(it)) } }
        val reopened = EventStore(file, Welredor.MOSHI)
        assertEquals(listOf("b", "c", "d"), reopened.unpublished().map { it.name })
        // The integer 1 comes back as 1.0 because Moshi reads untyped JSON numbers as Double.
        assertEquals(mapOf("page" to mapOf("n" to 1.0)), reopened.unpublished().first().properties)
        assertEquals(Date(5), reopened.unpublished().first().time)
        reopened.markPublished(listOf("b", "c"))
        // A fresh store over the same file shows that the published marks were written out, not
        // just held in memory.
        assertEquals(listOf("d"), EventStore(file, Welredor.MOSHI).unpublished().map { it.name })
    }
}
