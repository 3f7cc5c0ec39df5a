package com.evtara.media.um.common

import android.content.Context
import com.evtara.media.um.android.R
import com.evtara.media.um.resource.UMColorResource
import com.evtara.media.um.resource.UmZenvaZoColorResource
import com.evtara.media.um.resource.UmColorResourceProvider
import com.evtara.media.um.utils.getCommonColorFromResource
import com.dralanor.trikot.viewmodels.properties.Color

abstract class UmAndroidColorResourceProvider(private val context: Context) : UmColorResourceProvider {

    override fun getColor(colorResource: UMColorResource): Color {
        // Only UmZenvaZoColorResource is resolved here; any other resource is handed to the app
        // through getColorInApp.
        return if (colorResource is UmZenvaZoColorResource) {

            // The when is exhaustive over the enum, so adding a constant will not compile until it
            // is mapped to a color resource.
            val colorResourceId = when (colorResource) {
                UmZenvaZoColorResource.BRAND_COLOR -> R.color.colorAccent
                UmZenvaZoColorResource.BRAND_TEXT_COLOR -> R.color.um_brand_text
                UmZenvaZoColorResource.MAIN_TEXT_COLOR -> R.color.um_primary_text
                UmZenvaZoColorResource.LINK_COLOR -> R.color.um_link_color
            }

            getCommonColorFromResource(context, colorResourceId)
        } else {
            this.getColorInApp(colorResource)
        }
    }

    /**
     * Receives every color resource that is not a UmZenvaZoColorResource.
     */
    abstract fun getColorInApp(colorResource: UMColorResource): Color
}
