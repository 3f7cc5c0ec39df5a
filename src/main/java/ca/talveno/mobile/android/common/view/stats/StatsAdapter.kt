package ca.talveno.mobile.android.common.view.stats

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.getCommonColorFromResource
import ca.talveno.mobile.android.common.utility.AssetUtils
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableLocalImageViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableRemoteImageViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextSize
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTypeViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setGravity
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setPaddingLeft
import com.dralanor.coffeeshop.extensions.setPaddingRight
import com.dralanor.coffeeshop.extensions.setTextStyle
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.viewmodels.toIntColor
import com.dralanor.trikot.viewmodels.asSpannableString
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager

class StatsAdapter(
    private val textHorizontalPadding: Int = 0,
    private val styleLookup: StyleLookup? = null,
    private val recyclerView: StatsRecyclerView? = null
) : RecyclerView.Adapter<StatsAdapter.ViewHolder>() {

    /**
     * Returning null from either method keeps the adapter's built-in style or size for that value.
     */
    abstract class StyleLookup {

        @StyleRes
        open fun getTextWeight(weight: StatsTableItemTextWeight): Int? = null

        open fun getTextSize(size: StatsTableItemTextSize): Int? = null
    }

    var data: StatsTableViewData<StatsTableItemViewData>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every cell can change with new table data, so the whole grid is rebound instead of
            // diffed.
            notifyDataSetChanged()
        }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val TEXT_VIEW_TYPE = 0
        const val ICON_VIEW_TYPE = 1
    }

    override fun getItemCount(): Int {
        return data?.itemCount ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // With no data or no item type, INVALID_TYPE is returned and onCreateViewHolder falls back
        // to the text layout.
        return data?.getItem(position)?.type?.let {
            when (it) {
                StatsTableItemTypeViewData.TEXT -> TEXT_VIEW_TYPE
                StatsTableItemTypeViewData.ICON -> ICON_VIEW_TYPE
            }
        } ?: RecyclerView.INVALID_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than ICON, INVALID_TYPE included, inflates the text layout.
        val layoutRes = when (viewType) {
            ICON_VIEW_TYPE -> R.layout.view_stats_icon_item
            else -> R.layout.view_stats_text_item
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewData = data
        val itemView: View? = holder.itemView
        val adapterPosition = holder.bindingAdapterPosition

        itemViewData?.apply {
            itemView?.apply {
                (getItem(adapterPosition) as? StatsTableItemViewData)?.let {
                    // The selected column colour wins over the darker-row colour, which wins over
                    // the default background.
                    setBackgroundColor(
                        context.resColor(
                            if (isSelectedColumn(adapterPosition)) R.color.quinaryBackgroundColor
                            else if (isDarkerRowItem(adapterPosition)) R.color.secondaryBackgroundColor
                            else R.color.primaryBackgroundColor
                        )
                    )
                    // getItemViewType has already mapped the item type; INVALID_TYPE matches
                    // neither branch, so nothing is bound for it.
                    when (getItemViewType(adapterPosition)) {
                        TEXT_VIEW_TYPE -> bindText(holder, it)
                        ICON_VIEW_TYPE -> bindImage(holder, it)
                    }
                    (getItem(adapterPosition) as? StatsTableItemViewData)?.action?.let { action ->
                        setOnClickListener { view ->
                            runAction(action, view)
                        }
                    } ?: run {
                        setOnClickListener(null)
                        isClickable = false
                    }

                    // The delegate gets the position passed to this bind together with the item's
                    // accessibility label.
                    ViewCompat.setAccessibilityDelegate(
                        this,
                        StatsAccessibilityDelegate(recyclerView, position, it.accessibilityLabel)
                    )
                }
            }
        }
    }

    private fun bindImage(holder: ViewHolder, item: StatsTableItemViewData) {
        item.image?.apply {
            val context = holder.itemView.context
            val drawable = ImageViewModelResourceManager.provider
                .resourceIdFromResource(imageResource, context)?.let {
                    AppCompatResources.getDrawable(context, it.toInt())
                }
            val imageView = (holder.itemView as ViewGroup).findViewById<ImageView>(R.id.image)
            // A local image shows the resolved drawable directly; a remote image uses it only
            // while its URL loads, and nothing is loaded when the URL is null.
            when (this) {
                is StatsTableLocalImageViewData -> imageView.setImageDrawable(drawable)
                is StatsTableRemoteImageViewData -> imageUrl?.let {
                    AssetUtils.loadDrawableIntoImageView(it, imageView, drawable)
                }
                else -> throw IllegalArgumentException("Unsupported StatsTableImageViewData: ${this::class}")
            }
            // With an image style, the image takes the given dp size and alignment with no
            // padding; without one, it fills the cell, centred, with the standard image padding.
            item.imageStyle?.let { imageStyle ->
                imageView.setWidth(imageStyle.width.dpToPx)
                imageView.setHeight(imageStyle.height.dpToPx)
                val gravity = when (imageStyle.alignment) {
                    StatsTableItemAlignment.LEFT -> Gravity.START
                    StatsTableItemAlignment.CENTER -> Gravity.CENTER
                    StatsTableItemAlignment.RIGHT -> Gravity.END
                }
                imageView.setGravity(gravity or Gravity.CENTER_VERTICAL)
                imageView.setPadding(0, 0, 0, 0)
            } ?: run {
                imageView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.setGravity(Gravity.CENTER)
                context.resDimen(R.dimen.stats_image_padding).also { imagePadding ->
                    imageView.setPadding(
                        imagePadding,
                        imagePadding,
                        imagePadding,
                        imagePadding
                    )
                }
            }
        }
    }

    private fun bindText(holder: ViewHolder, item: StatsTableItemViewData) {
        // The text layout's root view must itself be a TextView or this cast throws.
        val textView = (holder.itemView as TextView)
        textView.setTextStyle(
            styleLookup?.getTextWeight(item.textStyle.weight) ?: when (item.textStyle.weight) {
                StatsTableItemTextWeight.BOLD -> R.style.StatsTableBold
                else -> R.style.StatsTableRegular
            }
        )
        textView.text = item.richText?.asSpannableString(textView.context) ?: item.text
        textView.maxLines = item.textStyle.numberOfLines
        textView.gravity = when (item.textStyle.alignment) {
            StatsTableItemAlignment.LEFT -> Gravity.START
            StatsTableItemAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            StatsTableItemAlignment.RIGHT -> Gravity.END
        } or Gravity.CENTER_VERTICAL
        val size = styleLookup?.getTextSize(item.textStyle.size) ?: when (item.textStyle.size) {
            StatsTableItemTextSize.SMALL -> textView.context.resDimen(R.dimen.stats_small_text_size)
            StatsTableItemTextSize.DEFAULT -> textView.context.resDimen(R.dimen.stats_default_text_size)
        }
        // The size is a raw pixel value, whether it comes from styleLookup or from the dimension
        // resources, so it is applied in px and not sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        // Horizontal padding goes only on the side the text is aligned to; centred text gets none
        // on either side.
        textView.setPaddingLeft(
            textHorizontalPadding.takeIf {
                item.textStyle.alignment == StatsTableItemAlignment.LEFT
            } ?: 0
        )
        textView.setPaddingRight(
            textHorizontalPadding.takeIf {
                item.textStyle.alignment == StatsTableItemAlignment.RIGHT
            } ?: 0
        )

        textView.setTextColor(
            textView.context.getCommonColorFromResource(
                item.textStyle.color
            ).toIntColor()
        )
    }

    private fun runAction(action: ViewModelAction, view: View) {
        action.execute()
    }
}
