package ca.talveno.mobile.android.netradar

import androidx.appcompat.app.AppCompatActivity

import com.evtara.media.sdk.model.configuration.netradar.NetRadarConfiguration

/**
 * Represents a "No-op" implementation of the [NetRadar].
 *
 * @see NetRadar
 */
class NoopNetRadarImpl : NetRadar {
	/**
	 * Both methods deliberately do nothing, so callers can start and stop unconditionally without
	 * checking whether measurement is enabled in this build.
	 */
	override fun startNetRadar(configuration: NetRadarConfiguration, runInBackground: Boolean) {}
	override fun stopNetRadar() {}
}

/**
 * NoOp-version of the [netRadar] factory function.
 *
 * @param activity the parent [AppCompatActivity] containing the application context.
 * @return a concrete implementation of [NetRadar].
 */
fun netRadar(activity: AppCompatActivity): NoopNetRadarImpl = NoopNetRadarImpl()
