package com.dralanor.coffeeshop.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Only the first child is checked: its height plus vertical margins against the inner height. An
 * empty group gives false.
 */
fun ViewGroup.canScrollContent(): Boolean {
    if (childCount <= 0) {
        return false
    }

    val child = getChildAt(0)

    return (child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) > (height - paddingTop - paddingBottom)
}

/**
 * This is a one-shot listener that replaces any existing one. It clears itself on the first add or
 * removal, and a removal cancels it without calling action.
 */
fun ViewGroup.doOnHierarchyChangeChildAdded(action: (view: View) -> Unit) {
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            setOnHierarchyChangeListener(null)
            action.invoke(child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            setOnHierarchyChangeListener(null)
        }
    })
}

fun ViewGroup.doOnHierarchyChangeChildRemoved(action: (view: View) -> Unit) {
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            setOnHierarchyChangeListener(null)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            setOnHierarchyChangeListener(null)
            action.invoke(child)
        }
    })
}

/**
 * By default the view gets this parent's layout params but is not added to it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
