// Stand-in for mParticle's MParticleOptions.Builder.dataplan (the served android-core 5.11.2 has no data plans):
// the data plan is not applied, the builder goes on unchanged.
package ca.talveno.mobile.android.analytics

import com.mparticle.MParticleOptions

@Suppress("UNUSED_PARAMETER")
internal fun MParticleOptions.Builder.dataplan(dataplanId: String?, dataplanVersion: Int?): MParticleOptions.Builder = this
