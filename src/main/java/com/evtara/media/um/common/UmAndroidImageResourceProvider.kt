package com.evtara.media.um.common

import android.content.Context
import com.evtara.media.um.android.R
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider

class UmAndroidImageResourceProvider : ImageViewModelResourceProvider {

    /**
     * Returns null both for TrikotImageResource.none and for resources that are not
     * UmZenvaZoImageResources, so callers must treat null as "no drawable".
     */
    override fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int? {
        return if (resource == TrikotImageResource.none) {
            null
        } else if (resource is UmZenvaZoImageResources) {
            // Exhaustive over UmZenvaZoImageResources, so a new constant will not compile until
            // it has a drawable here.
            when (resource) {
                UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO -> R.drawable.ic_brand_logo
                UmZenvaZoImageResources.WHITE_BACKGROUND -> R.drawable.white_background
                UmZenvaZoImageResources.MAGNIFYING_GLASS -> R.drawable.ic_search_grey
                UmZenvaZoImageResources.EMAIL_ICON -> R.drawable.ic_baseline_mail
                UmZenvaZoImageResources.PASSWORD_ERROR -> R.drawable.ic_password_error
                UmZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_CHECK -> R.drawable.ic_password_checkbox_check
                UmZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_UNCHECK -> R.drawable.ic_password_checkbox_uncheck
                UmZenvaZoImageResources.SHOW_PASSWORD_ICON -> R.drawable.ic_show_password_button
                UmZenvaZoImageResources.HIDE_PASSWORD_ICON -> R.drawable.ic_hide_password_button
                UmZenvaZoImageResources.ERROR_ICON -> R.drawable.um_ic_warning
                UmZenvaZoImageResources.VALIDATION_SUCCESS_ICON -> R.drawable.um_ic_validation_success
            }
        } else {
            null
        }
    }
}
