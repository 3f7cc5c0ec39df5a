package ca.zenvazo.jasper.extension

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.withPreviousValue
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

public fun Publisher<Instant>.distinctDate(): Publisher<Instant> {
    return this
        .withPreviousValue()
        .filter { (previousValue, currentValue) ->
            previousValue == null || previousValue.stripNanosecond().toString() != currentValue.stripNanosecond().toString()
        }
        .map { it.second }
        .distinctUntilChanged()
}
