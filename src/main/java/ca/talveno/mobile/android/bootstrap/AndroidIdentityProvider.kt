package ca.talveno.mobile.android.bootstrap

import com.evtara.media.sdk.service.IdentityProvider
import com.mparticle.MParticle

class AndroidIdentityProvider : IdentityProvider {
	/**
	 * When there is no instance or no current user, the safe-call chain yields null, and toString
	 * turns it into the literal string "null" rather than throwing.
	 */
	override fun mParticleUserId(): String =
		MParticle.getInstance()?.Identity()?.currentUser?.id.toString()
}
