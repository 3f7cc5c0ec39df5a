package ca.zenvazo.jasper.common.utils

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import ca.zenvazo.jasper.common.ui.AndroidTvDpadAccessibilityHelper
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

import org.reactivestreams.Publisher

/**
 * Applies one emitted hint to the view; the platform check decides whether the hint goes to the
 * Fire TV delegate, the D-pad helper or the click action.
 */
private fun applyAccessibilityHint(
    boundView: View,
    accessibilityDelegate: JasperMutableAccessibilityDelegate?,
    dpadAccessibilityHelper: AndroidTvDpadAccessibilityHelper?,
    customCommand: AccessibilityViewCommand?,
    tvAccessibilityHint: AndroidTvViewModelAccessibilityHint
) {
    with(tvAccessibilityHint.accessibilityHint) {
        // Fire TV gets the prefixed hint through the delegate only; the vanilla Android TV
        // branches below are skipped entirely.
        if (boundView.context.isFireTv()) {
            accessibilityDelegate?.updateFireTvRemoteHint(tvAccessibilityHint.fireTvPrefix + this.hint)
        } else if (!tvAccessibilityHint.shouldUseDefaultHintOnVanillaAndroidTv) {
            if (dpadAccessibilityHelper != null) {
                dpadAccessibilityHelper.setOnClickActionHint(this.hint)
            } else {
                // This sets the content description of the click action here
                ViewCompat.replaceAccessibilityAction(
                    boundView,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    this.hint,
                    customCommand
                )
            }
        }

        // Announcements only fire while this view holds accessibility focus, so hint changes on
        // unfocused views stay silent.
        if (this.announceHintChanges && boundView.isAccessibilityFocused) {
            boundView.announceForAccessibility(this.customHintsChangeAnnouncement ?: this.hint)
        }
    }
}

/**
 * Observes an [AndroidTvViewModelAccessibilityHint] and sets on it the accessibility delegate.
 *
 * Used to broadcast the hint that can be heard throughout the Fire Tv accessibility service
 * @receiver View to set the hint
 * @param androidTvAccessibilityHint Accessibility Hint for tv accessibility service
 * @param lifecycleOwnerWrapper Lifecycle owner observing the property
 * @param accessibilityDelegate Delegate to set on the view
 **/
fun View.observeAndroidTvAccessibilityHint(
    androidTvAccessibilityHint: Publisher<out AndroidTvViewModelAccessibilityHint?>,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    accessibilityDelegate: JasperMutableAccessibilityDelegate?,
    dpadAccessibilityHelper: AndroidTvDpadAccessibilityHelper? = null,
    customCommand: AccessibilityViewCommand? = null
) {
    // Each emission reapplies the whole hint, and observation follows the wrapped lifecycle owner.
    androidTvAccessibilityHint.observe(lifecycleOwnerWrapper.lifecycleOwner) {
        it?.let { hint -> applyAccessibilityHint(this, accessibilityDelegate, dpadAccessibilityHelper, customCommand, hint) }
    }
}

/**
 * Sets the accessibility role description and class name of a view to the given role.
 */
fun View.setAccessibilityRole(role: String) {
    // This replaces any accessibility delegate already on the view, including one passed to
    // observeAndroidTvAccessibilityHint.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // The super call fills the default node info first; the role values below then
            // overwrite the class name it set.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = role
            info.className = role
        }
    })
}
