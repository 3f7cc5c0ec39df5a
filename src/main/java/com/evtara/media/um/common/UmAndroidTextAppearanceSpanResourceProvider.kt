package com.evtara.media.um.common

import android.content.Context
import android.text.ParcelableSpan
import android.text.style.TextAppearanceSpan
import com.evtara.media.um.android.R
import com.evtara.media.um.resource.UmTextAppearanceResource
import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource
import com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceProvider

class UmAndroidTextAppearanceSpanResourceProvider: TextAppearanceSpanResourceProvider {

    private fun createTextAppearanceSpan(styleRes: Int, context: Context): TextAppearanceSpan {
        return TextAppearanceSpan(context, styleRes)
    }

    /**
     * TextAppearanceResource.none yields null.
     */
    override fun spanFromResource(resource: TextAppearanceResource, context: Context): ParcelableSpan? {
        return if (resource == TextAppearanceResource.none) {
            null
        } else {
            // Any other resource that is not a UmTextAppearanceResource throws ClassCastException
            // on this cast.
            when (resource as UmTextAppearanceResource) {
                UmTextAppearanceResource.CREATE_ACCOUNT_LEGAL_LINKS -> {
                    createTextAppearanceSpan(R.style.UM_AccountLegalLink, context)
                }
            }
        }
    }
}
