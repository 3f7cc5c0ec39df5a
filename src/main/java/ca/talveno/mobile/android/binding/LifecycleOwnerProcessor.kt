package ca.talveno.mobile.android.binding

import androidx.lifecycle.LifecycleOwner
import kotlin.Pair
import org.reactivestreams.Publisher

// Pairs each emitted value with a lifecycle owner scoped to that emission
fun <T> Publisher<T>.withChildLifecycleOwner(): Publisher<Pair<LifecycleOwner, T>> = WithChildLifecycleProcessor(this)
