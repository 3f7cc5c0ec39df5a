package ca.talveno.mobile.android.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runs the views against API 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AdContainerTest {

    /**
     * The activity is fully set up, so views made with it have the resources and display metrics
     * that AdSize's pixel sizes are measured against.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = FrameLayout(activity).apply { layoutParams = FrameLayout.LayoutParams(100, 100) }
    private val container = AdContainer(activity)
    private val size = AdSize(300, 250)

    /**
     * createUnsafe skips LifecycleRegistry's main-thread check, so the owner can be built in a
     * field initializer.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun aSlotWithoutAConfiguredSizeHidesItsView() {
        // This slot has no configured size, so nothing is requested: the host is hidden and no ad
        // view is added.
        container.loadAdWithCallbacks(host, AdBuilder(), owner, "/unit", "slotWithoutSize", Gravity.CENTER)

        assertEquals(View.GONE, host.visibility)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aFailedLoadCollapsesTheSlotAndTellsTheCaller() {
        var failures = 0
        container.addView(View(activity))
        // The failure callback counts its calls, so the test can check that it runs exactly once.
        val callback = AdViewLoadCallback(host, container, Gravity.CENTER, size, activity, {}, { failures++ })

        callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"))

        assertEquals(View.GONE, host.visibility)
        assertEquals(0, host.layoutParams.height)
        assertEquals(0, container.childCount)
        assertEquals(1, failures)
    }

    @Test
    fun aLoadedAdReplacesTheOldOneSizedToTheSlotUnlessTheViewWasHidden() {
        val created = mutableListOf<AdManagerAdView>()
        container.addView(View(activity))
        // Every ad view the callback reports is recorded, so a second load can be shown to report
        // nothing.
        val callback = AdViewLoadCallback(host, container, Gravity.TOP, size, activity, { created += it }, {})
        val ad = AdManagerAdView(activity)

        callback.onAdLoaded(ad)

        assertEquals(1, container.childCount)
        assertSame(ad, container.getChildAt(0))
        val params = ad.layoutParams as FrameLayout.LayoutParams
        assertEquals(Gravity.TOP, params.gravity)
        // The width and height are the slot's 300 by 250 converted to pixels for this activity's
        // density.
        assertEquals(size.getWidthInPixels(activity), params.width)
        assertEquals(size.getHeightInPixels(activity), params.height)
        assertEquals(listOf(ad), created)

        // Once the host is hidden, a later load leaves the shown ad in place and reports no new
        // view.
        host.visibility = View.GONE
        callback.onAdLoaded(AdManagerAdView(activity))
        assertSame(ad, container.getChildAt(0))
        assertTrue(created.size == 1)
    }
}
