// Stand-in for com.tunjid.androidx:navigation (not served by Maven Central): one back stack of fragments in a container.
package com.tunjid.androidx.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class StackNavigator(private val fragmentManager: FragmentManager, private val containerId: Int) : Navigator {
    var transactionModifier: (FragmentTransaction.(Fragment) -> Unit)? = null

    override fun getContainerId(): Int = containerId

    override fun getCurrent(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun getPrevious(): Fragment? = fragmentManager.run {
        if (backStackEntryCount < 2) null
        else findFragmentByTag(getBackStackEntryAt(backStackEntryCount - 2).name?.removePrefix("$containerId-"))
    }

    override fun find(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    override fun push(fragment: Fragment, tag: String): Boolean {
        if (fragmentManager.isStateSaved) return false
        fragmentManager.beginTransaction()
            .apply { if (current != null) transactionModifier?.invoke(this, fragment) }
            .setReorderingAllowed(true)
            .replace(containerId, fragment, tag)
            .addToBackStack("$containerId-$tag")
            .commit()
        return true
    }

    override fun pop(): Boolean {
        if (fragmentManager.backStackEntryCount < 2 || fragmentManager.isStateSaved) return false
        fragmentManager.popBackStack()
        return true
    }

    /** Pops everything above the stack's root. */
    override fun clear() {
        if (fragmentManager.backStackEntryCount > 1 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
