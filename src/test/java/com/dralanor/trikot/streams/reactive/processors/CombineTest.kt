package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import org.junit.Assert.assertEquals
import org.junit.Test

class CombineTest {

    @Test
    fun combineEmitsOnceEverySourceHasAValue() {
        val dates = Publishers.behaviorSubject(listOf("2024-10-01", "2024-10-02"))
        val selected = Publishers.behaviorSubject<String>()
        val seen = mutableListOf<Pair<List<String>?, String?>>()
        combine(dates, selected).subscribe(CancellableManager()) { seen += it }
        assertEquals(emptyList<Any>(), seen)
        selected.value = "2024-10-02"
        assertEquals(listOf(Pair(listOf("2024-10-01", "2024-10-02"), "2024-10-02")), seen)
    }
}
