package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

internal class ScheduleFilterIconLambda private constructor() {

    @Composable
    fun render(imageContent: VMDImageContent) {
        // The icon is decorative, so it has a null content description and is skipped by
        // accessibility services. The tint always comes from the theme, whatever colors the image
        // has.
        Icon(
            painter = painterResource(imageContent.image),
            contentDescription = null,
            tint = SportsTheme.colors.quinaryImageTintColor,
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = ScheduleFilterIconLambda()
    }
}
