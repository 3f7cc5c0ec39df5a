package ca.zenvazo.jasper.common.ui.binding

import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.toAndroidSize
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStyleListItemBinding
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSetting
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStyle
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List adapter for the TV captions styling overlay; title rows and style rows use separate
 * layouts, chosen by layoutIdFor.
 */
class TvCaptionsStylerOverlayAdapter(
    lifecycleOwner: LifecycleOwner,
    private val focusListener: RecyclerViewListItemViewModelAdapterListener,
) : JasperBaseListItemViewModelAdapter<ListItemViewModel>(
    viewModelVariableId = BR.viewModel,
    lifecycleVariableId = BR.lifecycleOwnerWrapper,
    lifecycleOwner = lifecycleOwner,
    layoutMapper = { layoutIdFor(it) },
) {

    // Views are recycled, so any style applied here must be undone in onViewRecycled or it leaks
    // into the next row bound to the view.
    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val binding = holder.binding
        if (binding is ViewJasperTvCaptionsStyleListItemBinding && item is JasperTvCaptionsStylingListItemViewModel<*>) {
            // Only rows whose accessibility delegate is a JasperMutableAccessibilityDelegate
            // report their selected state; others are left as is.
            val delegate = ViewCompat.getAccessibilityDelegate(holder.itemView) as? JasperMutableAccessibilityDelegate
            delegate?.setIsSelected(item.isSelected)
            when (val setting = item.setting) {
                is JasperTvCaptionsSetting.Size -> {
                    binding.tvCaptionsStyleItemTitle.setTextSize(setting.value.toAndroidSize())
                }
                is JasperTvCaptionsSetting.Style -> {
                    when (setting.value) {
                        // BOX keeps the default title style, which resetTitleStyle restores on
                        // recycle.
                        JasperTvCaptionsStyle.BOX -> {
                            // Nothing to do
                        }
                        JasperTvCaptionsStyle.OUTLINE -> {
                            binding.tvCaptionsStyleItemTitle.setTextColor(Color.WHITE)
                            // OUTLINE draws white text with a 2dp stroke, so the preview matches
                            // the caption look.
                            binding.tvCaptionsStyleItemTitle.setStrokeWith(2.dpToPx)
                        }
                        JasperTvCaptionsStyle.SHADOW -> {
                            binding.tvCaptionsStyleItemTitle.setTextColor(Color.WHITE)
                            // SHADOW uses a 2dp blur offset 2dp right and down in black under
                            // white text.
                            binding.tvCaptionsStyleItemTitle.setShadowLayer(2.dpToPx, 2.dpToPx, 2.dpToPx, Color.BLACK)
                        }
                    }
                }
            }
        }
        // The listener captures this position and item; rebinding replaces it, so it never
        // outlives the current binding. Title rows also get it, but setTooltipVisible ignores
        // their binding.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // item is non-null here because getItem(position) just returned it for a bound
                // row.
                focusListener.onRecyclerViewItemFocusGained(position, item!!)
            }
            setTooltipVisible(holder.binding, hasFocus)
        }
    }

    override fun onViewRecycled(holder: ViewHolder<out ViewDataBinding>) {
        super.onViewRecycled(holder)
        // Undoes the OUTLINE/SHADOW styling so a recycled view starts from the default look.
        resetTitleStyle(holder)
    }

    private fun resetTitleStyle(holder: ViewHolder<*>) {
        val binding = holder.binding
        if (binding is ViewJasperTvCaptionsStyleListItemBinding) {
            // Restores the selector tint so text colour follows focus and selection states again,
            // replacing the fixed white.
            val colorStateList = holder.itemView.context.resources.getColorStateList(R.color.jasper_tv_button_tint_selector, null)
            binding.tvCaptionsStyleItemTitle.setTextColor(colorStateList)
            // A zero radius with a transparent colour clears any shadow set for SHADOW rows.
            binding.tvCaptionsStyleItemTitle.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            binding.tvCaptionsStyleItemTitle.setStrokeWith(0f)
        }
    }

    private fun setTooltipVisible(binding: ViewDataBinding, hasFocus: Boolean) {
        if (binding is ViewJasperTvCaptionsStyleListItemBinding) {
            binding.tvCaptionsStyleItemTooltip.isVisible = hasFocus
        }
    }

    companion object {
        private fun layoutIdFor(viewModel: ListItemViewModel): Int {
            return when (viewModel) {
                is JasperTvCaptionsStylingTitleListItemViewModel -> R.layout.view_jasper_tv_captions_style_title_list_item
                else -> R.layout.view_jasper_tv_captions_style_list_item
            }
        }
    }
}
