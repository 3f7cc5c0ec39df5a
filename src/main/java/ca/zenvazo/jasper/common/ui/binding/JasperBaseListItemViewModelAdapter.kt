package ca.zenvazo.jasper.common.ui.binding

import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * A base Adapter that can be reused to add logic that is common to list item view model adapters.
 *
 * @param viewModelVariableId the BR variable in the generated BR Binding class
 *
 * @param lifecycleVariableId the BR variable in the generated BR Binding class
 *
 * @param lifecycleOwner a [LifecycleOwner]
 *
 * @param itemIdsList a [Map] containing the items View ids.
 */
open class JasperBaseListItemViewModelAdapter<MLI : ListItemViewModel>(
    @IdRes viewModelVariableId: Int,
    @IdRes lifecycleVariableId: Int?,
    lifecycleOwner: LifecycleOwner,
    private val itemIdsList: Map<String, Int>? = null,
    diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback(),
    layoutMapper: (MLI) -> Int
) : ViewModelAdapter<MLI>(viewModelVariableId, lifecycleVariableId, lifecycleOwner, diffCallback, layoutMapper) {

    /**
     * Positions skipped when numbering items for accessibility. For example, with [0, 3] the item
     * at position 5 is announced as row 3.
     */
    var nonFocusableItemsIndexes: List<Int>? = null

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only indexes strictly before the position count, so a non-focusable item does not shift
        // its own index. With no list set, the offset is 0.
        val offset = nonFocusableItemsIndexes?.filter { position > it }?.size ?: 0
        val positionWithOffset = position - offset

        // A new delegate is made on each bind because the row index changes as items move. It is
        // one column wide and not a heading.
        val accessibilityDelegate = JasperMutableAccessibilityDelegate()
            .setButtonClassName()
            .updateCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(positionWithOffset, 1, 0, 1, false)
            )

        // Looked up after super binds so the id reflects the item now shown in this holder.
        val model = getItem(position) as ListItemViewModel

        ViewCompat.setAccessibilityDelegate(holder.itemView, accessibilityDelegate)

        // Items whose comparableId is missing from the map keep their previous id. A recycled view
        // may therefore carry another item's id.
        itemIdsList?.get(model.comparableId)?.let {
            holder.itemView.id = it
        }
    }
}
