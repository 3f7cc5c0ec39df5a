// Stand-in for com.tunjid.androidx:navigation (not served by Maven Central): one StackNavigator per tab, each in a
// host fragment tagged with its index; switching tabs hides the others.
package com.tunjid.androidx.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiStackNavigator(
    private val stackCount: Int,
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val rootFunction: (Int) -> Fragment,
) : Navigator {
    var stackSelectedListener: ((Int) -> Unit)? = null
    var transactionModifier: (FragmentTransaction.(Fragment) -> Unit)? = null
    var stackTransactionModifier: (FragmentTransaction.(Int) -> Unit)? = null

    var activeIndex = 0
        private set

    private val visitOrder = ArrayDeque<Int>()
    private val fragmentManager get() = activity.supportFragmentManager

    val activeNavigator: StackNavigator get() = navigatorAt(activeIndex).also { pushRoot(activeIndex, firstOnly = true) }

    // Every stack's host is added at once (the first one shown), so that showing a stack later commits nothing
    // immediately: a stack may be shown while the FragmentManager is executing transactions.
    init {
        val missing = (0 until stackCount).filter { fragmentManager.findFragmentByTag(it.toString()) == null }
        if (missing.isNotEmpty()) fragmentManager.beginTransaction().apply {
            for (i in missing) {
                val host = StackFragment().apply { arguments = Bundle().apply { putInt(CONTAINER_ID, containerId) } }
                add(containerId, host, i.toString())
                if (i != activeIndex) hide(host)
            }
        }.commitNow()
    }

    /** The stack's navigator; its root is pushed when the stack is shown, not here. */
    fun navigatorAt(index: Int): StackNavigator =
        StackNavigator(host(index).childFragmentManager, containerId).also { it.transactionModifier = transactionModifier }

    /**
     * Pushes the stack's root once while the stack is empty: the push commits later, so a root still waiting for
     * its commit counts as there. [firstOnly]: only if the stack never had one (a stack emptied on purpose stays
     * empty until it is shown again).
     */
    private fun pushRoot(index: Int, firstOnly: Boolean) {
        val host = host(index)
        val navigator = navigatorAt(index)
        if (host.rootPending || (firstOnly && host.rooted)) return
        if (navigator.current != null || host.childFragmentManager.backStackEntryCount > 0) return
        if (navigator.push(rootFunction(index))) {
            host.rooted = true
            host.rootPending = true
        }
    }

    private fun host(index: Int): StackFragment = fragmentManager.findFragmentByTag(index.toString()) as StackFragment

    fun show(index: Int) {
        require(index in 0 until stackCount)
        val target = host(index)
        fragmentManager.beginTransaction().apply {
            stackTransactionModifier?.invoke(this, index)
            for (i in 0 until stackCount) fragmentManager.findFragmentByTag(i.toString())?.takeIf { it != target }?.let { hide(it) }
            show(target)
        }.commit()
        visitOrder.remove(index)
        visitOrder.addLast(index)
        activeIndex = index
        pushRoot(index, firstOnly = false)
        stackSelectedListener?.invoke(index)
    }

    override fun getContainerId(): Int = containerId

    override fun getCurrent(): Fragment? = activeNavigator.current

    override fun getPrevious(): Fragment? = activeNavigator.previous
        ?: visitOrder.getOrNull(visitOrder.size - 2)?.let { navigatorAt(it).current }

    override fun find(tag: String): Fragment? = activeNavigator.find(tag)

    override fun push(fragment: Fragment, tag: String): Boolean = activeNavigator.push(fragment, tag)

    /** Pops the active stack, or returns to the previously shown tab when the stack is at its root. */
    override fun pop(): Boolean {
        if (activeNavigator.pop()) return true
        if (visitOrder.size < 2) return false
        visitOrder.removeLast()
        show(visitOrder.removeLast())
        return true
    }

    override fun clear() = activeNavigator.clear()

    fun clearAll() {
        for (i in 0 until stackCount) fragmentManager.findFragmentByTag(i.toString())?.let { navigatorAt(i).clear() }
    }

    fun performConsecutively(scope: CoroutineScope, block: suspend MultiStackNavigator.() -> Unit) {
        scope.launch { block() }
    }

    class StackFragment : Fragment() {
        internal var rooted = false
        internal var rootPending = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            childFragmentManager.addOnBackStackChangedListener { rootPending = false }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = requireArguments().getInt(CONTAINER_ID) }
    }

    private companion object {
        const val CONTAINER_ID = "containerId"
    }
}

fun FragmentActivity.multiStackNavigationController(
    stackCount: Int,
    containerId: Int,
    rootFunction: (Int) -> Fragment,
): Lazy<MultiStackNavigator> = lazy { MultiStackNavigator(stackCount, this, containerId, rootFunction) }
