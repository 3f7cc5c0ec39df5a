package ca.talveno.mobile.android.nativewidget.news.configuration

import com.evtara.media.widgets.service.NWNewsConfigurationNavigationData

import kotlinx.serialization.Serializable

/**
 * Serializable so the section list can travel as a typed navigation destination carrying its own
 * data.
 */
@Serializable
internal data class ConfigurationListView(val data: List<NWNewsConfigurationNavigationData>)
