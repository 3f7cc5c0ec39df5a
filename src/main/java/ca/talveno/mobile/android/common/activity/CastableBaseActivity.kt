package ca.talveno.mobile.android.common.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import androidx.annotation.ColorInt
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import ca.talveno.mobile.android.chromecast.CastDelegate
import ca.talveno.mobile.android.chromecast.isCastApiAvailable
import kotlinx.coroutines.launch

/**
 * Base for screens that show the cast button: once the Cast API answers as available, the options menu gets
 * the cast item and [onCastConfigReady] runs.
 */
abstract class CastableBaseActivity : BaseActivity() {

    /**
     * Created on first use, either by the menu once the cast icon is shown or by
     * setupMediaRouteButton.
     */
    private val castDelegate by lazy { CastDelegate(this) }

    /**
     * Stays false until the Cast API answers as available, and nothing here sets it back.
     */
    var shouldDisplayCastIcon = false
        private set

    protected var isMiniPlayerVisible = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            if (isCastApiAvailable()) {
                // Must be set before invalidateOptionsMenu, because the rebuilt menu reads it to
                // decide whether to add the cast item.
                shouldDisplayCastIcon = true
                invalidateOptionsMenu()
                onCastConfigReady()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (shouldDisplayCastIcon) {
            menuInflater.inflate(castDelegate.castButtonResourceId, menu)
            castDelegate.setMediaRouteButton(menu)
        }
        return true
    }

    fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton) = castDelegate.setMediaRouteButton(mediaRouteButton)

    protected fun setCastButtonTintColor(menu: Menu, @ColorInt color: Int) {
        // Does nothing while the cast item isn't in the menu.
        menu.findItem(castDelegate.castButtonItemId)?.let { MenuItemCompat.setIconTintList(it, ColorStateList.valueOf(color)) }
    }

    /**
     * Runs only when the Cast API is available, after the menu has been invalidated.
     */
    open fun onCastConfigReady() {}

    open fun onMiniPlayerVisibilityChanged(isVisible: Boolean) {
        isMiniPlayerVisible = isVisible
    }
}
