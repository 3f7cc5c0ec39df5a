package ca.zenvazo.lib.vidi.reco.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for the bookmark add call, serialized by Gson using field names.
 */
public class Bookmark implements Serializable {

    private String contentId;
    private String contentPackageId;
    private String destination;
    private int duration;
    private String episode;
    private String mediaId;
    /**
     * Sent as "contentType" on the wire rather than "mediaType".
     */
    @SerializedName("contentType")
    private String mediaType;
    /**
     * Playback position, taken as an int.
     */
    private int offset;
    private String playbackLanguage;
    private String season;
    private String title;


    public String getContentId() {
        return this.contentId;
    }

    public String getContentPackageId() {return  this.contentPackageId;}

    public String getDestination() {
        return this.destination;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getEpisode() {
        return this.episode;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public int getOffset() {
        return this.offset;
    }

    public String getPlaybackLanguage() {
        return this.playbackLanguage;
    }

    public String getSeason() {
        return this.season;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentPackageId(String contentPackageId){this.contentPackageId = contentPackageId;}

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPlaybackLanguage(String playbackLanguage) {
        this.playbackLanguage = playbackLanguage;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
