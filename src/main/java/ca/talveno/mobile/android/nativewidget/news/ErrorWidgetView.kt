package ca.talveno.mobile.android.nativewidget.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.appwidget.selectableGroup
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentWidth
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.NWTheme
import com.evtara.media.widgets.usecase.viewdata.NWErrorViewData

@Composable
fun ErrorWidgetView(
    widgetViewData:NWErrorViewData,
    retry: () -> Unit
){
    val size = LocalSize.current
    // Widgets shorter than 180.dp use the compact sizes for padding, icon and text below; e.g. a
    // 150.dp-tall widget gets 8.dp logo padding and 12.sp text.
    val isCompact = size.height < 180.dp
    // Logo Box and content Column overlap, both drawn over the same background; the Column stays
    // centred regardless of the logo.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(NWTheme.colors.primaryBackgroundColor)
    ) {

        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(if (isCompact) 8.dp else 16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            ErrorWidgetLogoLambda.drawLogo()

        }

        Column (
            modifier = GlanceModifier
                .fillMaxSize()
                .selectableGroup(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon keeps a 4:5 height-to-width ratio in both modes: 26x32 compact, 40x48
            // otherwise.
            Image(
                provider = ImageProvider(R.drawable.error_icon),
                contentDescription = null,
                modifier = GlanceModifier
                    .height(if (isCompact) 26.dp else 40.dp)
                    .width(if (isCompact) 32.dp else 48.dp)
                    ,
                colorFilter = ColorFilter.tint(NWTheme.colors.tertiaryImageTintColor)

            )

            // A null or empty title is skipped entirely, so its top padding is not added either.
            widgetViewData.title?.takeIf { it.isNotEmpty() }?.let { title ->

                Text(
                    text = title,
                    modifier = GlanceModifier
                        .padding(top = if (isCompact) 4.dp else 10.dp),
                    style = TextStyle(
                        color = NWTheme.colors.secondaryTextColor,
                        fontSize = if (isCompact) 12.sp else 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // A null or empty subtitle is skipped, along with its bottom padding.
            widgetViewData.subtitle?.takeIf { it.isNotEmpty() }?.let { subtitle ->

                Text(
                    text = subtitle,
                    modifier = GlanceModifier
                        .padding(bottom = if (isCompact) 4.dp else 10.dp),
                    style = TextStyle(
                        color = NWTheme.colors.secondaryTextColor,
                        fontSize = if (isCompact) 12.sp else 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }


                // Only RetryableError carries retryButtonText, so the button appears only for that
                // case; other errors show no action.
                if (widgetViewData is NWErrorViewData.RetryableError) {
                    Button(
                        modifier = GlanceModifier.wrapContentWidth(),
                        text = widgetViewData.retryButtonText,
                        onClick = { retry() },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = NWTheme.colors.septenaryBackgroundColor,
                            contentColor = NWTheme.colors.primaryTextColor
                        )
                    )
                }
        }
    }
}
