package ca.talveno.mobile.android.common.utils

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import com.tunjid.androidx.navigation.MultiStackNavigator
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.StackNavigator
import kotlin.reflect.KClass

@Suppress("unused")
fun Navigator.clearImmediate() {
    // Pops the current top entry inclusively until nothing is current or nothing more can be
    // popped, so every stack entry is removed immediately rather than queued.
    var top = current
    var tag = top?.tag
    while (tag != null) {
        clearImmediate(tag, true)
        if (current === top) break
        top = current
        tag = top?.tag
    }
}

@Suppress("unused")
fun Navigator.clearImmediate(tag: String, includeMatch: Boolean = false) {
    // Does nothing when no fragment matches the tag or the fragment is detached from a manager.
    find(tag)?.parentFragmentManager?.let { manager ->
        if (!manager.isStateSaved) {
            manager.popBackStackImmediate(
                "$containerId-$tag",
                if (includeMatch) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
            )
        }
    }
}

private fun StackNavigator.applyDepthAxisTransition(
    transaction: FragmentTransaction,
    incomingFragment: Fragment
) {
    // With nothing on the stack there is no outgoing fragment, so no transition is applied.
    val current = current ?: return
    // A fragment that customises its own transaction takes precedence over the default depth axis.
    if (current is Navigator.TransactionModifier) current.augmentTransaction(transaction, incomingFragment)
    else {
        // Forward true on the incoming enter and outgoing exit, false on the reverse pair, so
        // popping plays the axis backwards.
        current.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        current.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        incomingFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        incomingFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }
}

private fun MultiStackNavigator.applyFadeThroughTransition(
    transaction: FragmentTransaction,
    targetIndex: Int
) {
    fun Fragment.setNavigatorTransitionProperties() {
        enterTransition = MaterialFadeThrough().setDuration(300)
        // Keeps an existing fade-through exit so it is not replaced by a fresh instance
        // mid-transition.
        if (exitTransition !is MaterialFadeThrough) {
            exitTransition = MaterialFadeThrough().setDuration(300)
        }
    }

    // Falls back to the previous fragment when none is current, so a manager can still be found.
    val currentFragment = current ?: previous
    val currentFragmentManager = currentFragment?.activity?.supportFragmentManager
    // Tab root fragments are looked up by their index as the tag, for example tab 2 uses tag "2".
    val currentTransitioningFragment =
        currentFragmentManager?.findFragmentByTag(activeIndex.toString())

    currentTransitioningFragment?.setNavigatorTransitionProperties()

    val nextTransitioningFragment = currentFragmentManager?.findFragmentByTag(targetIndex.toString())

    // Both fragments get 300 ms fade-through transitions so the swap fades out and in
    // symmetrically.
    nextTransitioningFragment?.exitTransition = MaterialFadeThrough().setDuration(300)
    if (nextTransitioningFragment?.enterTransition !is MaterialFadeThrough)
        nextTransitioningFragment?.enterTransition = MaterialFadeThrough().setDuration(300)
}

fun StackNavigator.materialDepthAxisTransition(): FragmentTransaction.(Fragment) -> Unit =
    { incomingFragment -> applyDepthAxisTransition(this, incomingFragment) }

fun MultiStackNavigator.materialFadeThroughTransition(): FragmentTransaction.(Int) -> Unit =
    { index -> applyFadeThroughTransition(this, index) }

fun Navigator.pushWhenReady(
    fragmentManager: FragmentManager,
    targetFragment: KClass<out Fragment>,
    fragment: Fragment,
    tag: String
) {
    // Pushes at once if the navigator already has a fragment; otherwise waits for the target
    // fragment's view.
    if (current != null) push(fragment, tag)
    else {
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    // Only the first matching fragment triggers the push, then the callback
                    // unregisters so it fires once.
                    if (targetFragment.isInstance(f)) {
                        push(fragment, tag)
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            },
            true
        )
    }
}
