package ca.talveno.mobile.android.main.activity

import android.graphics.drawable.Drawable
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.clearFullscreen
import ca.talveno.mobile.android.common.utils.hasFullscreen
import ca.talveno.mobile.android.common.utils.loadImageUrl
import ca.talveno.mobile.android.extensions.hideSystemUi
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageViewData
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.trikot.viewmodels.bindAction
import ca.talveno.mobile.android.common.utils.blur
import kotlin.math.roundToLong

/**
 * Fullscreen is dropped only once the transition is past halfway, and only if it is still set, so
 * repeated progress callbacks clear it at most once.
 */
private fun MainActivity.onTransitionToAppChange(progress: Float) {
    if (progress > 0.5 && window.hasFullscreen()) {
        window.clearFullscreen()
    }
}

private fun MainActivity.onTransitionToAppCompleted() {
    onSplashScreenTransitionComplete()
}

@Suppress("DEPRECATION")
fun MainActivity.showSponsorSplashIfNeeded() {
    viewModelController.viewModel.viewData.observeFirst(this) { viewData ->
        handleSponsorSplashData(viewData)
    }
}

@Suppress("DEPRECATION")
private fun MainActivity.handleSponsorSplashData(viewData: SponsoredSplashPageViewData) {
    if (!viewData.hidden) {
        viewModelController.viewModel.setShownDate()
        loadSponsorBackground(viewData)
    } else {
        waitForSplashCompletion()
    }
}

private fun MainActivity.waitForSplashCompletion() {
    // This path runs when the sponsor splash is hidden or its image failed to load; the app is
    // entered only after the splash reports completion.
    splashScreenCompleted.observe(this, { value ->
        if (!value) {
            return@observe
        }

        // Observers are removed on the first true value so the bottom navigation and transition
        // completion run only once.
        splashScreenCompleted.removeObservers(this)
        configureBottomNavigation(resetNavigation = true)
        // A progress of 0.9 is past the 0.5 threshold, which forces fullscreen to be cleared
        // without playing the sponsor transition.
        onTransitionToAppChange(0.9f)
        onSplashScreenTransitionComplete()
    })
}

private fun MainActivity.loadSponsorBackground(viewData: SponsoredSplashPageViewData) {
    // Orientation is taken from the current screen size: a wider than tall screen picks the
    // landscape image.
    val url = if (DimenUtils.getScreenWidth(this) > DimenUtils.getScreenHeight(this)) {
        viewData.landscapeBackgroundImage
    } else {
        viewData.portraitBackgroundImage
    }

    url.loadImageUrl(this, {
        waitAfterImageFailure()
    }, false) { backgroundImage ->
        showSponsorBackground(viewData, backgroundImage)
    }
}

private fun MainActivity.waitAfterImageFailure() {
    waitForSplashCompletion()
}

private fun MainActivity.showSponsorBackground(viewData: SponsoredSplashPageViewData, backgroundImage: Drawable) {
    // The image loads asynchronously, so the activity may be gone by the time it arrives.
    if (isDestroyed) {
        return
    }

    binding.backgroundImage.setImageDrawable(backgroundImage)
    hideSystemUi(true)

    val transitionId = if (viewData.keepLogo) {
        R.id.splash_to_sponsor_keep_logo
    } else {
        R.id.splash_to_sponsor
    }
    binding.motionLayout.playTransition(this, transitionId, onTransitionCompleted = {
        onSponsorBackgroundShown(viewData, backgroundImage)
    })
}

private fun MainActivity.onSponsorBackgroundShown(viewData: SponsoredSplashPageViewData, backgroundImage: Drawable) {
    binding.backgroundImage.bindAction(
        viewModelController.viewModel, lifecycleOwnerWrapper
    )

    scheduleSponsorToApp(viewData, backgroundImage)
}

private fun MainActivity.playSponsorToAppTransition(backgroundImage: Drawable) {
    // The blurred copy of the sponsor image is set as the alternate image shown during the
    // transition into the app.
    binding.backgroundImage.alt = backgroundImage.blur(this, 15)
    binding.motionLayout.playTransition(
        this,
        R.id.sponsor_to_app,
        onTransitionChange = this::onTransitionToAppChange,
        onTransitionCompleted = this::onTransitionToAppCompleted
    )
}

private fun MainActivity.scheduleSponsorToApp(viewData: SponsoredSplashPageViewData, backgroundImage: Drawable) {
    configureBottomNavigation(resetNavigation = true)
    binding.motionLayout.postDelayed(
        {
            playSponsorToAppTransition(backgroundImage)
        }, (viewData.durationSeconds * 1000).roundToLong()
    )
}
