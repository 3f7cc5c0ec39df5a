package ca.zenvazo.lib.vidi.player.state;

/**
 * Playback states the player can report; PLAYING_AD is kept apart from PLAYING.
 */
public enum PlayerState {
	PLAYING,
	PLAYING_AD,
	STOP,
	PAUSE
}
