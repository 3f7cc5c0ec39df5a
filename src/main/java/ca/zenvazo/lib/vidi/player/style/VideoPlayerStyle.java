package ca.zenvazo.lib.vidi.player.style;

import ca.zenvazo.lib.vidi.player.R;

/**
 * Default drawables and colours for the player controls; a subclass can override any getter to
 * restyle them.
 */
public class VideoPlayerStyle {

	public int getBackDrawable() {
		return R.drawable.bml_player_control_back;
	}

	public int getCaptioningDrawable() {
		return R.drawable.bml_player_control_captioning;
	}

	public int getEpisodesDrawable() {
		return R.drawable.bml_player_control_episode_list;
	}

	public int getForwardDrawable() {
		return R.drawable.bml_player_control_fast_forward;
	}

	public int getFrCaptioningDrawable() {
		return R.drawable.bml_player_control_captioning_fr;
	}

	public int getInfoDrawable() {
		return R.drawable.bml_player_control_info;
	}

	public int getLiveIndicatorDrawable() {
		return R.drawable.bml_player_control_live_indicator;
	}

	public int getPlayPauseDrawable() {
		return R.drawable.bml_player_control_play_pause;
	}

	/**
	 * Returns the same drawable as getPlayPauseDrawable, so both controls look alike unless
	 * overridden.
	 */
	public int getPlayStopDrawable() {
		return R.drawable.bml_player_control_play_pause;
	}

	public int getRewindDrawable() {
		return R.drawable.bml_player_control_rewind;
	}

	public int getZoomDrawable() {
		return R.drawable.bml_player_control_zoom;
	}

	/**
	 * Hex colour string with a leading '#', meant for a colour parser rather than a resource id.
	 */
	public String getBrandColorHex() { return "#ff4444";
	}

	public int getTextColorResId() { return android.R.color.white;
	}

}
