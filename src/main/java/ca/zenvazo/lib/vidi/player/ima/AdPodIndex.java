package ca.zenvazo.lib.vidi.player.ima;

/**
 * Tags used to know the index of a specified ad pod
 */
public class AdPodIndex {
    /**
     * Ad pod index used for the pre-roll; a negative value marks the post-roll pod instead of a
     * position.
     */
    public static final int PRE_ROLL = 0;
    public static final int POST_ROLL = -1;
}
