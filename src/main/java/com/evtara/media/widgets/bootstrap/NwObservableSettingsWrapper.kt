package com.evtara.media.widgets.bootstrap

import com.russhwolf.settings.ObservableSettings

/**
 * Holds the nullable settings so Koin can register them as one non-null single, even when no
 * settings are given.
 */
data class NwObservableSettingsWrapper(val observableSettings: ObservableSettings?)
