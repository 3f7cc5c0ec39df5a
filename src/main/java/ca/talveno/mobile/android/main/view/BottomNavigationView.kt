package ca.talveno.mobile.android.main.view

import com.evtara.media.sdk.model.configuration.icon.Icon
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.isModal
import ca.talveno.mobile.android.common.utils.withNightModeConfiguration
import ca.talveno.mobile.android.databinding.ViewBottomNavigationBinding
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDrawable

class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        private fun BottomNavigationView.forEachItem(function: (Int, BottomNavigationItemView) -> Unit) {
            for (i in 0..4) {
                function(i, getItemView(i))
            }
        }

        private fun BottomNavigationView.getItemView(index: Int): BottomNavigationItemView {
            return when (index) {
                0 -> binding.bottomNavigationItem1
                1 -> binding.bottomNavigationItem2
                2 -> binding.bottomNavigationItem3
                3 -> binding.bottomNavigationItem4
                4 -> binding.bottomNavigationItem5
                else -> throw IllegalStateException()
            }
        }

        // The middle item (index 2) uses the large background and primary colors
        private fun BottomNavigationView.styleItem(context: Context, index: Int, view: BottomNavigationItemView) {
            view.background = context.resDrawable(if (index == 2) R.drawable.background_bottom_nav_item_large else R.drawable.background_bottom_nav_item)
            // Shows the new background in its current state without a transition.
            view.jumpDrawablesToCurrentState()

            if (index == 2) {
                view.setColors(context.resColor(R.color.primaryButtonColor), context.resColor(R.color.secondaryTabColor))
            } else {
                view.setColors(context.resColor(R.color.brandRedTextColor), context.resColor(R.color.secondaryTabColor))
            }
        }
    }

    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(index: Int, section: MenuSection): Boolean
    }

    fun interface OnNavigationItemReselectedListener {
        fun onNavigationItemReselected(index: Int, section: MenuSection)
    }

    private val binding = ViewBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    private var sections: List<MenuSection> = emptyList()
    private var selectedIndex = -1
    var selectedMainSectionIndex = -1
    private var modalSelected: Boolean = false

    private var onNavigationItemSelectedListener: OnNavigationItemSelectedListener? = null
    private var onNavigationItemReselectedListener: OnNavigationItemReselectedListener? = null

    fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        onNavigationItemSelectedListener = listener
    }

    fun setOnNavigationItemReselectedListener(listener: OnNavigationItemReselectedListener?) {
        onNavigationItemReselectedListener = listener
    }

    fun getSelectedIndex() = selectedIndex

    /**
     * -1 means nothing has been selected yet.
     */
    fun getCurrentSection() = if (selectedIndex == -1) null else sections[selectedIndex]

    fun getSectionIndex(targetSection: MenuSection) = sections.indexOf(targetSection)

    fun getSectionIndex(sectionType: String) = sections.indexOfFirst { it.isOfType(sectionType) }

    private fun onItemClicked(i: Int) {
        performSelectedSectionClick(i)
    }

    fun performSelectedSectionClick(index: Int) {
        // Throws if index is outside sections, including before setSections.
        val section = sections[index]

        if (selectedIndex == index) {
            onNavigationItemReselectedListener?.onNavigationItemReselected(index, section)
        } else {
            // A null listener lets the selection proceed; only an explicit false vetoes it.
            if (onNavigationItemSelectedListener?.onNavigationItemSelected(index, section) == false) return

            setSelectedSection(index)
        }
    }

    fun reselectCurrentMainSection() {
        // Stays -1 until a non-modal section has been selected.
        if (selectedMainSectionIndex == -1) return

        setSelectedSection(selectedMainSectionIndex, animate = false)
    }

    fun resetColors(isDark: Boolean) {
        // This context resolves resources for the requested day or night mode, independent of the
        // device setting.
        val context = context.withNightModeConfiguration(isDark)

        forEachItem { i, view ->
            styleItem(context, i, view)
        }

        background = context.resDrawable(R.drawable.background_bottom_nav_background)
    }

    fun setSections(sections: List<MenuSection>, initialIndex: Int) {
        this.sections = sections

        // Supports at most five sections, since getItemView throws beyond index 4. With fewer
        // sections, the remaining items keep their earlier icon, title and click listener.
        sections.forEachIndexed { i, section ->
            val view = getItemView(i)
            view.icon = section.icon?.let { Icon(default = it) }
            view.title = section.title

            view.setOnClickListener {
                onItemClicked(
                    i
                )
            }
        }

        // initialIndex must be a valid index into sections. If it matches a non-modal current
        // selection, nothing is refreshed.
        setSelectedSection(initialIndex, animate = false)
    }

    private fun updateItemActivation(
        i: Int,
        animate: Boolean,
        index: Int,
        view: BottomNavigationItemView
    ) {
        view.setActivated(index == i, animate)
    }

    fun setSelectedSection(index: Int, animate: Boolean = true) {
        // Passes when the same index is selected again after a modal section, so state is
        // recomputed. Otherwise reselecting the current item does nothing.
        if (selectedIndex == index && !modalSelected) return

        modalSelected = sections[index].isModal()

        selectedIndex = index
        if (!modalSelected) {
            // Only non-modal sections are remembered here, so reselectCurrentMainSection can
            // return from a modal section to the last main one.
            selectedMainSectionIndex = index
        }

        // The arguments arrive with their names swapped, but the check is an equality, so only the
        // item at index becomes activated.
        forEachItem { i, view ->
            updateItemActivation(index, animate, i, view)
        }
    }
}
