package ca.talveno.mobile.android.common.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ca.talveno.mobile.android.R
import com.google.android.material.tabs.TabLayout
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal

/**
 * Tab layout that restyles tab text on selection, splits the available width evenly as each tab's
 * minimum width, and records its scroll position so it can be replayed after layout.
 */
class DynamicTabTabLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr),
    TabLayout.OnTabSelectedListener {
    private var scrollX: Int = 0
    private var oldScrollX: Int = 0
    private var scrollY: Int = 0
    private var oldScrollY: Int = 0
    private var lastMeasuredWidth: Int? = null
    var parentPaddingStart: Int = 0
    var parentPaddingEnd: Int = 0
    var isForceHidden = false

    init {
        setTabTextColors(resColor(R.color.primaryTextColor), resColor(R.color.primaryTextColor))
    }

    private fun styleTab(
        tab: Tab,
        selected: Boolean,
    ) {
        val field = getTextViewForTab(tab)
        // With no text colors set there is nothing to style, so the tab is left as it is.
        val colorStateList = tabTextColors ?: return

        field?.apply {
            setTextColor(colorStateList)
            setTypeface(
                ResourcesCompat.getFont(
                    this@DynamicTabTabLayout.context,
                    if (selected) {
                        R.font.alternate_bold
                    } else {
                        R.font.alternate_medium
                    },
                ),
            )
            text = tab.text
        }
    }

    private fun updateTabMinWidths() {
        // The first child is taken to be the tab strip; anything else leaves the widths untouched.
        val tabStrip = getChildAt(0) as? ViewGroup ?: return
        // Before the first measure pass the screen width stands in for the view width. With 1080
        // px, 24 px padding on each side and 3 tabs, each tab gets a minimum of 344 px.
        val usableWidth = (lastMeasuredWidth ?: context.resources.displayMetrics.widthPixels) - parentPaddingStart - parentPaddingEnd
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).minimumWidth = usableWidth / tabStrip.childCount
        }
    }

    private fun restyleTabs() {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab != null) {
                styleTab(tab, tab.isSelected)
            }
        }
    }

    override fun addTab(
        tab: Tab,
        position: Int,
        setSelected: Boolean,
    ) {
        super.addTab(tab, position, setSelected)
        // The tab count changed, so each tab's share of the width must be recomputed.
        updateTabMinWidths()
    }

    fun applyCustomViewToTab(tabIndex: Int) {
        // Only a tab with the generic custom view gets styled; an invalid index does nothing.
        val tab = getTabAt(tabIndex)?.setCustomView(R.layout.tablayout_generic_custom_tab)
        if (tab != null) {
            styleTab(tab, tabIndex == selectedTabPosition)
            getTextViewForTab(tab)?.text = tab.text
        }
    }

    // A custom view that is neither an ImageView nor holds a tabIcon child makes the cast throw.
    fun getImageViewForTab(tab: Tab): ImageView? = tab.customView?.let { customView ->
        (if (customView is ImageView) {
            customView
        } else {
            customView.findViewById<View>(R.id.tabIcon)
        }) as ImageView
    }

    // A custom view that is neither a TextView nor holds a tabText child makes the cast throw.
    fun getTextViewForTab(tab: Tab): TextView? = tab.customView?.let { customView ->
        (if (customView is TextView) {
            customView
        } else {
            customView.findViewById<View>(R.id.tabText)
        }) as TextView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTabMinWidths()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered here rather than in init, so the listener is added only when the view is
        // inflated from XML.
        addOnTabSelectedListener(this)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(changed, l, t, r, b)
        // Re-apply the last recorded scroll position after layout.
        onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The width is forced to EXACTLY whatever the parent's mode, so the tabs can fill the
        // computed minimum widths.
        val measuredWidthSpec = View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY)

        val width = View.MeasureSpec.getSize(measuredWidthSpec)
        // Widths are recomputed only when the width changes, not on every measure pass.
        if (lastMeasuredWidth == null || lastMeasuredWidth != width) {
            lastMeasuredWidth = width
            updateTabMinWidths()
        }
        super.onMeasure(measuredWidthSpec, heightMeasureSpec)
    }

    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        this.scrollX = scrollX
        this.oldScrollX = oldScrollX
        this.scrollY = scrollY
        this.oldScrollY = oldScrollY
    }

    override fun onTabReselected(tab: Tab) {
        // A reselected tab gets the selected styling again.
        onTabSelected(tab)
    }

    override fun onTabSelected(tab: Tab) {
        styleTab(tab, true)
    }

    override fun onTabUnselected(tab: Tab) {
        styleTab(tab, false)
    }

    override fun removeTabAt(position: Int) {
        super.removeTabAt(position)
        updateTabMinWidths()
    }

    fun setPaddingForTab(
        tab: Tab,
        padding: Int,
    ) {
        tab.customView?.setPaddingHorizontal(padding)
    }

    override fun setTabTextColors(normalColor: Int, selectedColor: Int) {
        super.setTabTextColors(normalColor, selectedColor)
        // Existing tabs are restyled so they pick up the new colors.
        restyleTabs()
    }

    fun updateVisibility() {
        // A single tab or no tab at all hides the bar, as does the force-hidden flag.
        visibility = if (isForceHidden || tabCount <= 1) View.GONE else View.VISIBLE
    }

    companion object
}
