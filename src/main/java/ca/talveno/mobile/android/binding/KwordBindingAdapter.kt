package ca.talveno.mobile.android.binding

import androidx.databinding.BindingConversion
import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.KWord
import kotlin.jvm.JvmStatic

object KwordBindingAdapter {
    @BindingConversion
    @JvmStatic
    fun convertLocalizedString(key: KWordTranslation?): String = key?.let { KWord.get(it) } ?: ""
}
