@file:JvmName("ImageViewModelBinderKt")

package ca.talveno.mobile.android.common.binding

import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Returns true when any of the four states holds a real image. Both null and none count as absent.
 */
fun StateSelector<*>.atLeastOneNotNone(): Boolean =
        default != null && default != TrikotImageResource.none
        || selected != null && selected != TrikotImageResource.none
        || highlighted != null && highlighted != TrikotImageResource.none
        || disabled != null && disabled != TrikotImageResource.none
