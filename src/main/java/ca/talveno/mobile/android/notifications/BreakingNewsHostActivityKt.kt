@file:JvmName("BreakingNewsHostActivityKt")

package ca.talveno.mobile.android.notifications

import androidx.fragment.app.Fragment

/**
 * Null when the fragment is detached or its activity does not implement BreakingNewsHostActivity.
 */
val Fragment.breakingNewsHostActivity: BreakingNewsHostActivity?
    get() = this.activity as? BreakingNewsHostActivity
