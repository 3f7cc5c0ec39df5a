@file:JvmName("UmRemoteConfigurationKt")

package com.evtara.media.um.configuration

import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

/**
 * NotSet reaches block as null, so callers must handle a missing value.
 */
fun <T> Publisher<UmRemoteConfiguration>.mapConfigurationValue(block: (value: UmRemoteConfiguration.Value?) -> T): Publisher<T> =
    map { block((it as? UmRemoteConfiguration.Value)) }
