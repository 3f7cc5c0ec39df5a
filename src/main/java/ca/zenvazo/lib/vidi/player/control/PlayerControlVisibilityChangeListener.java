package ca.zenvazo.lib.vidi.player.control;

/**
 * Told whenever the player controls are shown or hidden.
 */
public interface PlayerControlVisibilityChangeListener {
  void onPlayerControlVisibilityChange(boolean visible);
}
