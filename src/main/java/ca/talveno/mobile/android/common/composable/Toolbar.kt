package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N

@Composable
@Preview
fun DefaultPreview() {
    SportsPreview(true) {
        Toolbar()
    }
}

/**
 * CenterAlignedTopAppBar is experimental in Material3, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(i18n: I18N = DefaultI18N(), onBackClick: () -> Unit = {}) {
    CenterAlignedTopAppBar(
        title = {
            Image(
                painterResource(id = R.drawable.ic_brand_logo),
                i18n.get(KWordTranslation.TOOLBAR_LOGO_DESCRIPTION)
            )
        },
        navigationIcon = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                i18n.get(KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            radius = 20.dp,
                            color = SportsTheme.colors.primaryActivityIndicatorColor
                        ),
                        onClick = onBackClick
                    ),
                tint = SportsTheme.colors.tertiaryButtonColor
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = SportsTheme.colors.primaryNavBarColor
        )
    )
}
