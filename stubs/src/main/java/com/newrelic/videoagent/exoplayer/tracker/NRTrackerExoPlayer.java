// Stand-in for New Relic video agent: the New Relic video agent (not served here); trackers keep attributes and send nothing
package com.newrelic.videoagent.exoplayer.tracker;

import android.net.Uri;
import androidx.media3.exoplayer.ExoPlayer;
import com.newrelic.videoagent.core.tracker.NRTracker;
import java.util.List;

public class NRTrackerExoPlayer extends NRTracker {
    public NRTrackerExoPlayer(ExoPlayer player) { }

    public void setSrc(List<Uri> uris) { }
}
