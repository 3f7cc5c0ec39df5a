package ca.talveno.mobile.android.common.utils

import android.annotation.SuppressLint
import android.view.View
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.dralanor.coffeeshop.extensions.setWidth

@SuppressLint("SizeUsage")
fun HomeFeedItem.Width.getWidth(parent: View) = when (this) {
    is HomeFeedItem.Width.Percent -> (parent.width * this.value / 100f).toInt()
    is HomeFeedItem.Width.Absolute -> (this.value)
}

fun View.setWidth(width: HomeFeedItem.Width, parent: View) = setWidth(width.getWidth(parent))
