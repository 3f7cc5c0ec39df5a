package ca.talveno.mobile.android.common.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Adapter that runs optional hooks after the base class creates or binds a view holder, so callers
 * can tweak bindings without subclassing.
 */
open class BellViewModelAdapter<MLI : ListItemViewModel>(
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<MLI>,
    layoutMapper: (MLI) -> Int,

    private val onAfterCreateViewHolder: BellViewModelAdapter<MLI>.(ViewModelAdapter<MLI>.ViewHolder<out ViewDataBinding>, Int) -> Unit = { _, _ -> },
    private val onAfterBindViewHolder: BellViewModelAdapter<MLI>.(ViewModelAdapter<MLI>.ViewHolder<out ViewDataBinding>, Int) -> Unit = { _, _ -> }
) :
    // Data binding variable ids
    ViewModelAdapter<MLI>(30, 17, lifecycleOwner, diffCallback, layoutMapper) {

    override fun getItem(position: Int): MLI {
        return super.getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Runs after super so the hook sees a holder whose binding is already inflated for this
        // view type.
        onAfterCreateViewHolder(this, holder, viewType)
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Runs after super so the hook can override values the base bind just set on the binding.
        onAfterBindViewHolder(this, holder, position)
    }

}

/**
 * Single-layout shortcut: every item maps to the same layout id, and both hooks do nothing.
 */
fun <MLI : ListItemViewModel> viewModelAdapter(@LayoutRes layoutId: Int, lifecycleOwner: LifecycleOwner, diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback()): ViewModelAdapter<MLI> = viewModelAdapter(
    lifecycleOwner,
    diffCallback,
    layoutMapper = { layoutId },
    onCreateViewHolder = { _, _ -> },
    onBindViewHolder = { _, _ -> })

/**
 * Same as the full overload but with no-op hooks, for callers that only need per-item layouts.
 */
fun <MLI : ListItemViewModel> viewModelAdapter(
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback(),
    layoutMapper: (MLI) -> Int
): ViewModelAdapter<MLI> = BellViewModelAdapter(lifecycleOwner, diffCallback, layoutMapper, { _, _ -> }, { _, _ -> })

/**
 * The hooks get the adapter as receiver, so they can call getItem and other adapter members
 * directly.
 */
fun <MLI : ListItemViewModel> viewModelAdapter(
    lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<MLI> = GenericViewModelDiffCallback(),
    layoutMapper: (MLI) -> Int,
    onCreateViewHolder: (BellViewModelAdapter<MLI>.(ViewModelAdapter<MLI>.ViewHolder<out ViewDataBinding>, Int) -> Unit) = { _, _ -> },
    onBindViewHolder: (BellViewModelAdapter<MLI>.(ViewModelAdapter<MLI>.ViewHolder<out ViewDataBinding>, Int) -> Unit) = { _, _ -> }
): ViewModelAdapter<MLI> = BellViewModelAdapter(lifecycleOwner, diffCallback, layoutMapper, onCreateViewHolder, onBindViewHolder)
