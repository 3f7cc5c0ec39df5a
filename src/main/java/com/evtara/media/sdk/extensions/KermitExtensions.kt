package com.evtara.media.sdk.extensions

import co.touchlab.kermit.Logger

import kotlin.reflect.KClass

/**
 * Anonymous classes have no simple name, so the tag becomes empty.
 */
fun <T : Any> Logger.withClass(kClass: KClass<T>) = withTag(kClass.simpleName ?: "")
