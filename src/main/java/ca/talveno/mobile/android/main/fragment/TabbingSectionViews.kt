package ca.talveno.mobile.android.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.notifications.BreakingNewsView
import com.google.android.material.appbar.AppBarLayout

/**
 * Views shared by tabbing-section screens. The nullable members are the ones a layout may leave
 * out.
 */
interface TabbingSectionViews {
    val contentTabLayout: DynamicTabTabLayout
    val tabSeparator: View?
    val toolbarTitle: TextView
    val breakingNews: BreakingNewsView
    val headerAppBar: AppBarLayout
    val toolbarLogo: ImageView
    val toolbar: Toolbar?
    val pageContainer: ViewGroup
}
