package ca.zenvazo.lib.vidi.player.caption;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * This helper class uses {@link DefaultTrackSelector} APIs to select
 * the default embedded captions for a live stream.
 */
public class LiveCaptionHelper {
    private final int TEXT_INDEX_NOT_SET = -1;
    private final DefaultTrackSelector selector;

    private TrackGroupArray trackGroups;
    private DefaultTrackSelector.SelectionOverride override;
    private boolean isDisabled;
    private boolean isInitialized = false;
    private int textIndex = TEXT_INDEX_NOT_SET;
    private Pair<Integer, Integer> trackPair = null;

    public LiveCaptionHelper(DefaultTrackSelector selector) {
        this.selector = selector;
    }

    /**
     * Finds the text renderer and the handled caption track among the current tracks.
     */
    private void updateTracks(ExoPlayer rendererCapable) {
        // Reset first so a previous scan's renderer index is not reused when no text renderer is
        // found.
        textIndex = TEXT_INDEX_NOT_SET;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = selector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Holds the current renderer's groups; cleared below if no text renderer matches, and
            // textIndex then stays -1.
            trackGroups = mappedTrackInfo.getTrackGroups(i);
            // 3 is the text track type
            if (trackGroups.length != 0 && rendererCapable.getRendererType(i) == 3) {
                textIndex = i;
                break;
            }
        }

        if (textIndex == TEXT_INDEX_NOT_SET) {
            trackGroups = null;
            return;
        }

        DefaultTrackSelector.Parameters parameters = selector.getParameters();
        isDisabled = parameters.getRendererDisabled(textIndex);
        override = parameters.getSelectionOverride(textIndex, trackGroups);

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // 4 means the format is handled
                if (mappedTrackInfo.getTrackSupport(textIndex, groupIndex, trackIndex) == 4) {
                    // Overwritten on each match, so the last handled track wins; a pair from a
                    // previous call remains if none is found now.
                    trackPair = Pair.create(groupIndex, trackIndex);
                }
            }
        }
    }

    /**
     * Disabling clears any override and turns off the text renderer; enabling with no handled
     * track keeps the current selector settings.
     */
    public void enableCaptions(ExoPlayer rendererCapable, boolean enable) {
        updateTracks(rendererCapable);

        // If there are no tracks, don't do anything
        if (trackGroups == null || trackGroups.isEmpty()) {
            return;
        }

        if (!enable) {
            isDisabled = true;
            override = null;
        } else if (trackPair != null) {
            isDisabled = false;
            override = new DefaultTrackSelector.SelectionOverride(trackPair.first, trackPair.second);
        }

        DefaultTrackSelector.Parameters.Builder parametersBuilder = selector.buildUponParameters();
        parametersBuilder.setRendererDisabled(textIndex, isDisabled);
        if (override != null) {
            parametersBuilder.setSelectionOverride(textIndex, this.trackGroups, override);
        } else {
            // Clearing on disable lets the renderer fall back to default selection if it is
            // re-enabled.
            parametersBuilder.clearSelectionOverrides(textIndex);
        }

        selector.setParameters(parametersBuilder);
    }
}
