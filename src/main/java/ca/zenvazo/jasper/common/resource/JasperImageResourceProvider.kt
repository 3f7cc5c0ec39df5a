package ca.zenvazo.jasper.common.resource

import android.content.Context

import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.resource.JasperImageResource.*

import com.dralanor.trikot.viewmodels.resource.NoTrikotImageResource
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider

/**
 * Resolves image resources to Android drawable ids; null from resourceIdFromResource means no
 * drawable could be found for the resource.
 */
class JasperImageResourceProvider(
    private val brandContentImagePlaceholder: Int? = null
) : ImageViewModelResourceProvider {

    /**
     * Captured once at construction, so it holds whichever provider was registered when this
     * instance was built; registering this instance as the provider afterwards will not make it
     * its own fallback.
     */
    private val fallbackResourceProvider = ImageViewModelResourceManager.provider

    /**
     * The context is passed only to the fallback; the table below does not use it.
     */
    override fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int? {

        // The fallback provider is always asked first, so a resource it already maps keeps that
        // mapping and the table below only fills gaps; reordering would let this table override
        // it.
        return fallbackResourceProvider.resourceIdFromResource(resource, context)
            ?: if (resource is NoTrikotImageResource) {
                null
            } else if (resource is JasperImageResource) {
                // Several distinct resources share one drawable: the close and close-settings
                // pairs, up-next play and close, the closed-captions panel icon, and both
                // multiplex states. Changing one of those drawables changes every resource mapped
                // to it.
                when (resource) {
                    ENTER_FULLSCREEN -> R.drawable.jasper_player_overlay_enter_fullscreen_button
                    ENTER_FULLSCREEN_HIGHLIGHTED -> R.drawable.jasper_player_overlay_enter_fullscreen_button_highlighted
                    EXIT_FULLSCREEN -> R.drawable.jasper_player_overlay_exit_fullscreen_button
                    EXIT_FULLSCREEN_HIGHLIGHTED -> R.drawable.jasper_player_overlay_exit_fullscreen_button_highlighted
                    LIVE_INDICATOR -> R.drawable.jasper_player_overlay_live_indicator
                    PAUSE_BUTTON -> R.drawable.jasper_player_overlay_pause_button
                    PAUSE_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_pause_button_highlighted
                    PAUSE_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_pause_button_disabled
                    PAUSE_BUTTON_SMALL -> R.drawable.jasper_player_overlay_pause_button_small
                    STOP_BUTTON -> R.drawable.jasper_player_overlay_stop_button
                    STOP_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_stop_button_highlighted
                    STOP_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_stop_button_disabled
                    STOP_BUTTON_SMALL -> R.drawable.jasper_player_overlay_stop_button_small
                    PLAY_BUTTON -> R.drawable.jasper_player_overlay_play_button
                    PLAY_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_play_button_highlighted
                    PLAY_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_play_button_disabled
                    PLAY_BUTTON_SMALL -> R.drawable.jasper_player_overlay_play_button_small
                    SKIP_BACKWARD_BUTTON -> R.drawable.jasper_player_overlay_skip_backward_button
                    SKIP_BACKWARD_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_skip_backward_button_highlighted
                    SKIP_BACKWARD_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_skip_backward_button_disabled
                    SKIP_BACKWARD_BUTTON_SMALL -> R.drawable.jasper_player_overlay_skip_backward_button_small
                    SKIP_FORWARD_BUTTON -> R.drawable.jasper_player_overlay_skip_forward_button
                    SKIP_FORWARD_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_skip_forward_button_highlighted
                    SKIP_FORWARD_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_skip_forward_button_disabled
                    SKIP_FORWARD_BUTTON_SMALL -> R.drawable.jasper_player_overlay_skip_forward_button_small
                    WATCH_AGAIN_BUTTON -> R.drawable.ic_replay
                    WATCH_AGAIN_BUTTON_HIGHLIGHTED -> R.drawable.ic_replay_highlighted
                    CLOSE_BUTTON, CLOSE_SETTINGS_BUTTON -> R.drawable.jasper_info_overlay_exit_button
                    CLOSE_BUTTON_HIGHLIGHTED, CLOSE_SETTINGS_BUTTON_HIGHLIGHTED -> R.drawable.jasper_info_overlay_exit_button_highlighted
                    INFO_BUTTON -> R.drawable.jasper_player_overlay_info_button
                    INFO_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_overlay_info_button_highlighted
                    INFO_BUTTON_DISABLED -> R.drawable.jasper_player_overlay_info_button_disabled
                    CLOSED_CAPTIONS_BUTTON_ACTIVE -> R.drawable.jasper_cc_active_icon
                    CLOSED_CAPTIONS_BUTTON_ACTIVE_HIGHLIGHTED -> R.drawable.jasper_cc_active_icon_highlighted
                    CLOSED_CAPTIONS_BUTTON_DISABLED -> R.drawable.jasper_cc_disabled_icon
                    CLOSED_CAPTIONS_BUTTON_INACTIVE -> R.drawable.jasper_cc_inactive_icon
                    CLOSED_CAPTIONS_BUTTON_INACTIVE_HIGHLIGHTED -> R.drawable.jasper_cc_inactive_icon_highlighted
                    CAST_MUTED_BUTTON -> R.drawable.jasper_player_cast_volume_muted_button
                    CAST_MUTED_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_cast_volume_muted_button_highlighted
                    CAST_MUTED_BUTTON_DISABLED -> R.drawable.jasper_player_cast_volume_muted_button_disabled
                    CAST_VOLUME_BUTTON -> R.drawable.jasper_player_cast_volume_button
                    CAST_VOLUME_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_cast_volume_button_highlighted
                    CAST_VOLUME_BUTTON_DISABLED -> R.drawable.jasper_player_cast_volume_button_disabled
                    CAST_CONTENT_IMAGE_PLACEHOLDER -> R.drawable.jasper_player_cast_content_image_placeholder
                    DISPLAY_MODE_BUTTON -> R.drawable.jasper_zoom_in_icon
                    DISPLAY_MODE_BUTTON_HIGHLIGHTED -> R.drawable.jasper_zoom_in_icon_highlighted
                    DISPLAY_MODE_BUTTON_ACTIVE -> R.drawable.jasper_zoom_out_icon
                    DISPLAY_MODE_BUTTON_ACTIVE_HIGHLIGHTED -> R.drawable.jasper_zoom_out_icon_highlighted
                    OVERLAY_ERROR -> R.drawable.jasper_player_overlay_error
                    BACK_BUTTON -> R.drawable.jasper_player_back_button
                    BACK_BUTTON_HIGHLIGHTED -> R.drawable.jasper_player_back_button_highlighted
                    PICTURE_IN_PICTURE_BUTTON -> R.drawable.jasper_picture_in_picture_icon
                    PICTURE_IN_PICTURE_BUTTON_HIGHLIGHTED -> R.drawable.jasper_picture_in_picture_icon_highlighted
                    UP_NEXT_PLAY_BUTTON -> R.drawable.jasper_player_overlay_play_button
                    UP_NEXT_CLOSE_BUTTON -> R.drawable.jasper_info_overlay_exit_button
                    SETTINGS_BUTTON -> R.drawable.jasper_settings_button
                    SETTINGS_BUTTON_HIGHLIGHTED -> R.drawable.jasper_settings_button_highlighted
                    SETTINGS_SELECTED_OPTION_ICON -> R.drawable.jasper_settings_selected_option
                    SETTINGS_PLAYBACK_SPEED_ICON -> R.drawable.jasper_player_playback_speed_icon
                    ADVANCED_SETTINGS_BUTTON -> R.drawable.jasper_advanced_settings_icon
                    EPISODES_BUTTON -> R.drawable.jasper_episodes_icon
                    EPISODES_BUTTON_HIGHLIGHTED -> R.drawable.jasper_episodes_icon_highlighted
                    EPISODES_BUTTON_DISABLED -> R.drawable.jasper_episodes_icon_disabled
                    CAST_DISMISS_BUTTON -> R.drawable.jasper_cast_up_next_overlay_dismiss_button
                    CAST_DISMISS_BUTTON_HIGHLIGHTED -> R.drawable.jasper_cast_up_next_overlay_dismiss_button_highlighted
                    DESCRIBED_VIDEO_BUTTON -> R.drawable.jasper_described_video_icon
                    DESCRIBED_VIDEO_BUTTON_HIGHLIGHTED -> R.drawable.jasper_described_video_icon_highlighted
                    DESCRIBED_VIDEO_BUTTON_DISABLED -> R.drawable.jasper_described_video_icon_disabled
                    SKIP_BREAKS_BUTTON -> R.drawable.jasper_skip_breaks_icon
                    LOCK -> R.drawable.jasper_lock_icon
                    LANGUAGE_BUTTON -> R.drawable.jasper_language_icon
                    LANGUAGE_BUTTON_HIGHLIGHTED -> R.drawable.jasper_language_icon_highlighted
                    LANGUAGE_BUTTON_DISABLED -> R.drawable.jasper_language_icon_disabled
                    TV_LOCK_ICON -> R.drawable.jasper_tv_lock_icon
                    TV_BACK_ICON -> R.drawable.jasper_tv_back_icon
                    TV_PANEL_SELECTED_ICON -> R.drawable.jasper_tv_panel_selected_icon
                    TV_PANEL_AUDIO_ICON -> R.drawable.jasper_audio_icon
                    TV_PANEL_CLOSED_CAPTIONS_ICON -> R.drawable.jasper_cc_inactive_icon
                    TV_PANEL_PLAYBACK_SPEED_ICON -> R.drawable.jasper_tv_playback_speed_icon
                    // Returns the constructor value, so with the default null this resource
                    // resolves to no drawable at all, the same as an unmapped entry.
                    BRAND_CONTENT_IMAGE_PLACEHOLDER -> brandContentImagePlaceholder
                    // Normal and highlighted multiplex states resolve to the same drawable, so
                    // there is no visual highlight for this button.
                    MULTIPLEX_BUTTON,
                    MULTIPLEX_BUTTON_HIGHLIGHTED -> R.drawable.ic_multiplex
                    TV_FAST_FORWARD_ICON -> R.drawable.ic_fast_forward
                    TV_REPLAY_ICON -> R.drawable.jasper_tv_replay_icon
                    TV_REWIND_ICON -> R.drawable.ic_rewind
                    else -> null
                }
            } else {
                // Resources of any other type that the fallback could not resolve also yield null.
                null
            }
    }
}
