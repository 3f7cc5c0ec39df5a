package ca.talveno.mobile.android.common.adapter

import androidx.databinding.ViewDataBinding
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * The adapter of a list shown inside a row: the row's holder is the list's lifecycle owner, and
 * each item's layout comes from [getItemLayoutId].
 */
fun ViewModelAdapter<*>.ViewHolder<*>.viewModelAdapter(
    getItemLayoutId: (ListItemViewModel) -> Int,
    onBindViewHolder: (BellViewModelAdapter<ListItemViewModel>.(ViewModelAdapter<ListItemViewModel>.ViewHolder<out ViewDataBinding>, Int) -> Unit) = { _, _ -> }
): ViewModelAdapter<ListItemViewModel> = viewModelAdapter(
    lifecycleOwner = this,
    layoutMapper = getItemLayoutId,
    onBindViewHolder = onBindViewHolder
)
