// Stand-in for Adobe media heartbeat (VideoHeartbeat SDK, not served on Maven Central): builds the media objects, tracks nothing
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {
    public enum Event { AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete, ChapterSkip }

    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    /**
     * The delegate and config are dropped, so getQoSObject and getCurrentPlaybackTime are never
     * called. The SDK polls them while tracking.
     */
    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) { }

    private static MediaObject object(Object... keysAndValues) {
        MediaObject media = new MediaObject();
        for (int i = 0; i < keysAndValues.length; i += 2) media.setValue((String) keysAndValues[i], keysAndValues[i + 1]);
        return media;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        return object("name", name, "id", mediaId, "length", length, "streamType", streamType);
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        return object("name", name, "position", position, "startTime", startTime);
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        return object("name", name, "id", adId, "position", position, "length", length);
    }

    public static MediaObject createChapterObject(String name, Long position, Double length, Double startTime) {
        return object("name", name, "position", position, "length", length, "startTime", startTime);
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        return object("bitrate", bitrate, "startupTime", startupTime, "fps", fps, "droppedFrames", droppedFrames);
    }

    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) { }

    public void trackPlay() { }

    public void trackPause() { }

    public void trackComplete() { }

    public void trackSessionEnd() { }

    public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) { }
}
