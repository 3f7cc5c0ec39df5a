package com.evtara.media.widgets.extensions

import co.touchlab.kermit.Logger
import kotlin.reflect.KClass

/**
 * Tags by class simple name; anonymous or local classes have none, giving an empty tag.
 */
fun <T : Any> Logger.withClass(kClass: KClass<T>) : Logger {
    return withTag(kClass.simpleName.orEmpty())
}
