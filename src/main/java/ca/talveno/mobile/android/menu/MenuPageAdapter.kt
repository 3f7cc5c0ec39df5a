package ca.talveno.mobile.android.menu

import com.evtara.media.sdk.model.configuration.icon.Icon
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.IconUtils
import ca.talveno.mobile.android.databinding.RowPageMenuCategoryBinding
import ca.talveno.mobile.android.databinding.RowPageMenuSectionBinding

import coil.size.Size

import com.evtara.media.sdk.extensions.filterVisibleWithinDate
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuCategory
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.LifecycleAdapter
import com.dralanor.trikot.viewmodels.adapter.NoDiffCallback

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Adapter for a menu page: each category is followed by its currently visible sections, flattened
 * into one list of rows.
 */
class MenuPageAdapter(
    lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<MenuPageAdapter.Item, MenuPageAdapter.ViewHolder>(lifecycleOwner, NoDiffCallback()) {
    var listener: Listener? = null

    sealed class ViewHolder(
        itemView: View
    ) : LifecycleAdapter.LifecycleViewHolder(itemView) {
        class Category(
            val binding: RowPageMenuCategoryBinding
        ) : ViewHolder(binding.root) {
            fun bind(category: Item.Category) {
                with(binding) {
                    sectionMenuCategory.text = category.category.title
                }
            }
        }

        class Section(
            val binding: RowPageMenuSectionBinding
        ) : ViewHolder(binding.root) {
            fun bind(section: Item.Section) {
                with(binding) {
                    sectionMenuSectionTitle.text = section.section.title
                    sectionMenuSectionImage.setImageDrawable(null)
                    section.section.icon?.let { Icon(default = it) }?.let { iconUrl ->
                        lifecycleScope.launch {
                            // Runs inside the launched coroutine, so it is read on each bind
                            // rather than cached in the holder.
                            val iconSide = root.context.resDimen(R.dimen.menu_icon_size)

                            // Coil is asked for a square of the menu icon dimension, so the image
                            // is decoded at that size instead of full resolution.
                            IconUtils.loadIconDrawable(root.context, iconUrl, size = Size(iconSide, iconSide)).collectLatest {
                                sectionMenuSectionImage.setImageDrawable(it)
                                // Only the first drawable is needed
                                cancel()
                            }
                        }
                    }
                    // The delegate is replaced on every bind, so the spoken title always matches
                    // the section currently shown in a recycled row.
                    root.setAccessibilityRole(section.section.title)
                }
            }

            private fun View.setAccessibilityRole(sectionTitle: String) {
                ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Screen readers announce the row as a button with the section title,
                        // since the row is only a clickable view.
                        info.roleDescription = this@setAccessibilityRole.resources.getString(R.string.button)
                        info.contentDescription = sectionTitle
                    }
                })
            }
        }
    }

    /**
     * View types are the layout resource ids returned by getItemViewType, so the two methods must
     * stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            R.layout.row_page_menu_category -> createCategoryViewHolder(parent)
            R.layout.row_page_menu_section -> createSectionViewHolder(parent)
            else -> error("Unknown view type $viewType")
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The superclass call comes first so the holder's lifecycle is ready before bind launches
        // work in its scope.
        super.onBindViewHolder(holder, position)
        when (val item = getItem(position)) {
            is Item.Category -> (holder as ViewHolder.Category).bind(item)
            is Item.Section -> (holder as ViewHolder.Section).bind(item)
            else -> error("Unknown item type ${item.javaClass.simpleName}")
        }
    }

    private fun createCategoryViewHolder(parent: ViewGroup): ViewHolder.Category {
        val binding = RowPageMenuCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder.Category(binding)
    }

    private fun createSectionViewHolder(parent: ViewGroup): ViewHolder.Section {
        val binding = RowPageMenuSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder.Section(binding).apply {
            binding.root.setOnClickListener {
                // The position is read at click time, not captured at creation, because holders
                // are reused; NO_POSITION occurs while the row is being removed or the list is
                // being recalculated.
                val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                // The cast holds because this listener is attached only to section holders, and
                // those are created only for section items.
                listener?.onSectionClicked((getItem(position) as Item.Section).section)
            }
        }
    }

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is Item.Category -> R.layout.row_page_menu_category
            is Item.Section -> R.layout.row_page_menu_section
        }

    sealed class Item {
        data class Category(
            val category: MenuCategory
        ) : Item()

        data class Section(
            val section: MenuSection
        ) : Item()
    }

    fun submitPage(
        page: MenuPage
    ) {
        // NoDiffCallback is passed to the adapter, so submitting a page is not expected to animate
        // per-row changes.
        submitList(
            page.categories.flatMap { category ->
                val sections = category.sections.filterVisibleWithinDate(Clock.System.now())
                // A category header is always emitted, even when none of its sections are visible.
                listOf(Item.Category(category)) + sections.map { Item.Section(it) }
            }
        )
    }

    interface Listener {
        fun onSectionClicked(section: MenuSection)
    }
}
