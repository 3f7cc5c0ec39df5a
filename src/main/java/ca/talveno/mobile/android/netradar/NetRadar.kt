package ca.talveno.mobile.android.netradar

import com.evtara.media.sdk.model.configuration.netradar.NetRadarConfiguration

/**
 * Represents an interface designed to manipulate and hook into the NetRadar SDK.
 *
 * Design to be flexible for all constituents (NetRadar and including noop variation).
 */
interface NetRadar {
	/**
	 * `runInBackground` controls whether measurement continues while the app is not in the
	 * foreground.
	 */
	fun startNetRadar(configuration: NetRadarConfiguration, runInBackground: Boolean)
	/**
	 * Callers may invoke this regardless of whether start was called, since implementations such
	 * as the no-op variant must tolerate it.
	 */
	fun stopNetRadar()
}
