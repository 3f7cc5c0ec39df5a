package ca.talveno.mobile.android.chromecast

import android.view.Menu

import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouter.RouteInfo

import ca.zenvazo.jasper.common.cast.JasperCaster

import com.evtara.media.sports.jasper.R
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * Sets up the cast button and reports media route changes.
 */
class CastDelegate(private val activity: FragmentActivity) {

    /**
     * Cast buttons are set up only when this caster reports play services as connected; otherwise
     * the menu item or button is left as it is.
     */
    private val caster = JasperCaster.getInstance(activity)
    private var mediaRouter: MediaRouter? = null
    private var mediaRouterCallback: MediaRouter.Callback? = null
    private var routesChangedCallback: OnMediaRouterRoutesChangedCallback? = null

    val castButtonResourceId: Int
        get() = R.menu.menu_cast_expanded

    val castButtonItemId: Int
        get() = R.id.cast_media_route_menu_item

    fun setMediaRouteButton(menu: Menu) {
        if (caster.isPlayServicesConnected) {
            CastButtonFactory.setUpMediaRouteButton(
                activity.applicationContext,
                menu,
                R.id.cast_media_route_menu_item
            )
        }
    }

    fun setMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        if (caster.isPlayServicesConnected) {
            CastButtonFactory.setUpMediaRouteButton(
                activity.applicationContext,
                mediaRouteButton
            )
        }
    }

    fun connect() {
        // Callers should pair each connect with disconnect; calling connect twice replaces the
        // stored callback and leaves the first one registered.
        mediaRouter = MediaRouter.getInstance(activity)
        // Routes supporting live video, remote playback or live audio are all watched.
        val route = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
            .build()
        mediaRouterCallback = object : MediaRouter.Callback() {
            override fun onRouteAdded(router: MediaRouter, route: RouteInfo) {
                super.onRouteAdded(router, route)
                // Every route change is forwarded the same way, and without a registered listener
                // it is ignored.
                if (routesChangedCallback != null) {
                    this@CastDelegate.routesChangedCallback!!.onMediaRouterRoutesChanged()
                }
            }

            override fun onRouteChanged(router: MediaRouter, route: RouteInfo) {
                super.onRouteChanged(router, route)
                if (routesChangedCallback != null) {
                    this@CastDelegate.routesChangedCallback!!.onMediaRouterRoutesChanged()
                }
            }

            override fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {
                super.onRouteRemoved(router, route)
                if (routesChangedCallback != null) {
                    this@CastDelegate.routesChangedCallback!!.onMediaRouterRoutesChanged()
                }
            }
        }
        // Active discovery is requested, which keeps scanning for routes until the callback is
        // removed.
        mediaRouter!!.addCallback(route, mediaRouterCallback!!, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
    }

    fun disconnect() {
        if (mediaRouterCallback != null && mediaRouter != null) {
            mediaRouter!!.removeCallback(mediaRouterCallback!!)
        }
        // The callback field is kept, so only the router reference marks this delegate as
        // disconnected.
        mediaRouter = null
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    fun setOnMediaRouterRoutesChangedCallback(callback: OnMediaRouterRoutesChangedCallback) {
        this.routesChangedCallback = callback
    }

    interface OnMediaRouterRoutesChangedCallback {
        fun onMediaRouterRoutesChanged()
    }
}
