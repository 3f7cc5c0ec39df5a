package com.zenvazo.grandpool.ui.preview

import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview
import com.zenvazo.grandpool.resource.GPImageResourceProvider
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.GPThemeType
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.kword.KwordLoader
import com.dralanor.trikot.kword.android.PreviewI18N
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative

import java.io.FileNotFoundException

/**
 * Evaluated once, on first use of this file's members; every preview then shares the same
 * instance.
 */
private val defaultI18N: DefaultI18N =
    try {
        // This absolute path only exists in one checkout layout; anywhere else it throws
        // FileNotFoundException and the fallback below is used.
        PreviewI18N("/home/runner/work/sample-mobile-app/sample-mobile-app/common/src/commonMain/resources/translations_grandpool/gp_translation.fr.json")
    } catch (e: FileNotFoundException) {
        createFallbackI18N()
    }

@Composable
fun GPPreview(
    content: @Composable (VMDViewModelFactoryPreview) -> Unit
) {
    // Runs on every composition of GPPreview, before the theme and content, so the image resource
    // provider is set before any view model is built.
    TrikotViewModelDeclarative.initialize(GPImageResourceProvider())
    GPTheme(GPThemeType.NORMAL) {
        content(VMDViewModelFactoryPreview(defaultI18N))
    }
}

// Used when the preview translation file is missing; loads the translations into the shared KWord instance.
private fun createFallbackI18N(): DefaultI18N {
    val i18N = DefaultI18N()

    KwordLoader.setCurrentLanguageCodes(
        KWord,
        listOf("/home/runner/work/sample-mobile-app/sample-mobile-app/common/src/commonMain/resources/translations_grandpool/gp_translation.fr.json"),
        "fr"
    )

    return i18N
}
