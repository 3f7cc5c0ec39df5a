package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class CombineTest {

    @Test
    fun combineEmitsOnceEverySourceHasAValue() {
        // This subject starts with a value, so combine has one source ready from the start.
        val dates = Publishers.behaviorSubject(listOf("2024-10-01", "2024-10-02"))
        // This subject has no value yet, so combine waits for it.
        val selected = Publishers.behaviorSubject<String>()
        val seen = mutableListOf<Pair<List<String>?, String?>>()
        // Nothing is emitted until every source holds a value.
        combine(dates, selected).subscribe(CancellableManager()) { seen += it }
        assertEquals(emptyList<Any>(), seen)
        selected.value = "2024-10-02"
        assertEquals(listOf(Pair(listOf("2024-10-01", "2024-10-02"), "2024-10-02")), seen)
    }

    /** Through a map, as the favourites' ids reach a collector. */
    @Test
    fun combineEmitsOnlyWhatItsSubscriberAskedFor() {
        val teams = Publishers.behaviorSubject("tm-wolves")
        val favourites = Publishers.behaviorSubject(1)
        val seen = mutableListOf<List<Any?>>()
        lateinit var subscription: Subscription
        // Only one item is requested up front. Changes made after that wait for more demand and
        // are not pushed.
        teams.combine(listOf(favourites)).map { it }.subscribe(object : Subscriber<List<Any?>> {
            override fun onSubscribe(s: Subscription) { subscription = s; s.request(1) }
            override fun onNext(t: List<Any?>) { seen += t }
            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        })
        favourites.value = 2
        // Both changes arrive before more demand. Only the latest, 3, is delivered and 2 is never
        // seen.
        favourites.value = 3
        assertEquals(listOf(listOf("tm-wolves", 1)), seen)
        // The extra request releases the newest combination, not the first one left waiting.
        subscription.request(1)
        assertEquals(listOf(listOf("tm-wolves", 1), listOf("tm-wolves", 3)), seen)
    }
}
