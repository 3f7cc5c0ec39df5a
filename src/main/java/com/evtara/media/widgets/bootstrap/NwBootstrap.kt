package com.evtara.media.widgets.bootstrap

import com.evtara.media.widgets.brand.NWBrand
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings

/**
 * Values supplied by the host app at startup; each is registered as a Koin single in the bootstrap
 * module.
 */
data class NwBootstrap(
    val brand: NWBrand,
    val i18N: I18N,
    val observableSettings: ObservableSettings?,
)
