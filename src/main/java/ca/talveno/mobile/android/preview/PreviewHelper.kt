package ca.talveno.mobile.android.preview

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ca.talveno.mobile.android.bootstrap.AndroidBootstrap
import ca.talveno.mobile.android.common.AndroidImageResourceProvider
import ca.talveno.mobile.android.common.VMDImageResourceProvider
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KwordLoader
import com.dralanor.trikot.kword.android.PreviewI18N
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import java.io.FileNotFoundException

/**
 * Loads English translations from a fixed file path; when it is missing, falls back to the bundled
 * translation resources.
 */
val previewI18N: DefaultI18N = try {
    PreviewI18N(
        "/home/runner/work/example-app/example-app/common/src/commonMain/resources/translations/translation.en.json"
    )
} catch (e: FileNotFoundException) {
    DefaultI18N().also {
        // Language "en" and variant "tsn" select which translation files are loaded.
        KwordLoader.setCurrentLanguageCodes(
            it,
            AndroidBootstrap.TRANSLATION_BASE_PATHS,
            "en",
            "tsn"
        )
    }
}

@Composable
fun SportsPreview(
    darkTheme: Boolean = false,
    background: Color = SportsTheme.colors.primaryBackgroundColor,
    content: @Composable VMDViewModelFactoryPreview.() -> Unit,
) {
    // Must run before any view model is built so image resources resolve inside previews.
    TrikotViewModelDeclarative.initialize(VMDImageResourceProvider(AndroidImageResourceProvider()))
    // A new factory per composition, sharing the single previewI18N instance.
    val vmFactory = VMDViewModelFactoryPreview(previewI18N)
    SportsTheme(darkTheme) {
        // Surface paints the given background so previews match the themed screen.
        Surface(
            modifier = Modifier.background(
                background
            )
        ) {
            content.invoke(
                vmFactory
            )
        }
    }
}
