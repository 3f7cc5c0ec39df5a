package ca.talveno.mobile.android.nativewidget.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

/**
 * The logo Box and the spinner Column both fill the whole widget, so they overlap: logo top-end,
 * spinner centred.
 */
object LoadingWidgetLayoutLambda {
    
    @Composable
    fun drawLayout() {
        Box(
            modifier = GlanceModifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            LoadingWidgetLogoLambda.drawLogo()
        }
        
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // apply brings the object into scope, which is needed to call its ColumnScope
            // extension here.
            LoadingProgressColumnLambda.apply { drawProgressIndicator() }
        }
    }
}
