package com.dralanor.trikot

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class StreamsAndI18NTest {

    @Test
    fun behaviorSubjectReplaysItsValueThroughTheOperators() {
        val subject = Publishers.behaviorSubject(1)
        val seen = mutableListOf<String>()
        val manager = CancellableManager()
        // 1 gives "v10", 2 becomes 20 and is filtered out, 3 gives "v30", and the repeated 3 is
        // dropped by distinctUntilChanged. 4 comes after cancel and is never seen.
        subject.map { it * 10 }.filter { it != 20 }.distinctUntilChanged().map { "v$it" }.subscribe(manager) { seen += it }
        subject.value = 2
        subject.value = 3
        subject.value = 3
        manager.cancel()
        subject.value = 4
        assertEquals(listOf("v10", "v30"), seen)
    }

    /** As the configuration reaches a collector through a map and asFlow: values it didn't ask for wait, the latest kept. */
    @Test
    fun behaviorSubjectGivesOnlyWhatItsSubscriberAskedFor() {
        val configuration = Publishers.behaviorSubject(0)
        val seen = mutableListOf<Boolean>()
        lateinit var subscription: Subscription
        configuration.map { it % 2 == 0 }.subscribe(object : Subscriber<Boolean> {
            // Only one value is requested, so demand is zero after the replayed first value.
            override fun onSubscribe(s: Subscription) { subscription = s; s.request(1) }
            override fun onNext(t: Boolean) { seen += t }
            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        })
        (1..99).forEach { configuration.value = it }
        assertEquals(listOf(true), seen)
        // The held value is the latest one, 99, which is odd, so the one new value is false.
        subscription.request(1)
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun switchMapFollowsOnlyTheLatestInnerPublisher() {
        val outer = Publishers.behaviorSubject("a")
        val a = Publishers.behaviorSubject("a1")
        val b = Publishers.behaviorSubject("b1")
        val seen = mutableListOf<String>()
        // After switching to b, values from a are no longer forwarded.
        outer.switchMap { if (it == "a") a else b }.subscribe(CancellableManager()) { seen += it }
        outer.value = "b"
        a.value = "a2"
        b.value = "b2"
        assertEquals(listOf("a1", "b1", "b2"), seen)
    }

    @Test
    fun sharedSubscribesUpstreamOnceAndReplaysTheLatestValue() {
        var subscriptions = 0
        val source = Publishers.behaviorSubject(5)
        // The counter counts subscriptions reaching the map. The second subscriber must get 5 from
        // the share's replay, not from a second run.
        val shared = source.map { subscriptions++; it }.shared()
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        shared.subscribe(CancellableManager()) { first += it }
        shared.subscribe(CancellableManager()) { second += it }
        assertEquals(1, subscriptions)
        assertEquals(listOf(5), second)
    }

    private enum class Key(override val translationKey: String) : KWordKey { GREETING("greeting"), GOALS("goals"), MISSING("missing") }

    @Test
    fun i18nLooksKeysUpAndFillsPlaceholders() {
        val i18n = DefaultI18N()
        // "goals_1" is the form used for a count of 1. The count also fills {{count}}.
        i18n.changeLocaleStrings(mapOf("greeting" to "Hi {{name}}", "goals" to "{{count}} goals", "goals_1" to "one goal by {{who}}"))
        assertEquals("Hi Ana", i18n.t(Key.GREETING, "name" to "Ana"))
        assertEquals("3 goals", i18n.t(Key.GOALS, 3))
        assertEquals("one goal by Bo", i18n.t(Key.GOALS, 1, "who" to "Bo"))
        // A key with no string reads as the key itself.
        assertEquals("missing", i18n[Key.MISSING])
    }
}
