package ca.talveno.mobile.android.chromecast

import ca.zenvazo.jasper.common.cast.JasperCastMiniControllerFragment
import ca.talveno.mobile.android.common.activity.CastableBaseActivity

/**
 * The screens' cast mini controller (their fragment_mini_controller_container names it); its
 * visibility goes to the screen, which keeps its content clear of it.
 */
class CastMiniControllerFragment : JasperCastMiniControllerFragment() {

    /**
     * Only a CastableBaseActivity hears of the change; another host gets nothing.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        (activity as? CastableBaseActivity)?.onMiniPlayerVisibilityChanged(isVisible)
    }
}
