package ca.zenvazo.lib.vidi.capi.packages;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;
import ca.zenvazo.lib.vidi.capi.common.CapiAuthentication;
import ca.zenvazo.lib.vidi.capi.common.CapiBlackout;
import ca.zenvazo.lib.vidi.capi.common.CapiGeo;
import ca.zenvazo.lib.vidi.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CapiContentPackage extends AbstractCapiItem {

    /**
     * Key constants kept alongside the mapped fields; MANIFEST_HOST is a dotted path, not a single
     * JSON key.
     */
    public static final String MANIFEST_HOST = "Stacks.ManifestHost.mpd";
    public static final String BREAKS = "Breaks";
    public static final String REVSHARE = "revshare";
    public static final String HAS_CLOSED_CAPTIONS = "HasClosedCaptions";
    public static final String AD_RULES = "AdRules";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Include {
    }

    /**
     * Fields are final but written by Gson reflection, and the null initializers are only
     * defaults.
     */
    @SerializedName("Desc") public final String desc = null;
    @SerializedName("Images") public final List<CapiImage> images = null;
    /**
     * Primitives are set in the constructor, so missing keys read as 0, 0.0 or false.
     */
    @SerializedName("Duration") public final double duration;
    @SerializedName("Constraints") public final Constraints constraints = null;
    @SerializedName("HasClosedCaptions") public final boolean has_closed_captions;

    @SerializedName("ManifestHost") public final String manifestHost = null;
    @SerializedName("RevShare") public final List<RevShare> revShare = null;
    @SerializedName("PromptTime") public final int promptTime;
    @SerializedName("EndCreditOffset") public final int endCreditOffset;
    @SerializedName("PromptLength") public final int promptLength;
    @SerializedName("AdRules") public final AdRules adRules = null;
    /**
     * The Java name differs from the "Breaks" key, so renaming the field does not change parsing.
     */
    @SerializedName("Breaks") public final List<Break> capiBreaks = null;

    private CapiContentPackage() {
        duration = 0.0;
        has_closed_captions = false;
        promptTime = 0;
        endCreditOffset = 0;
        promptLength = 0;
    }

    /**
     * Plain mutable holders; fields absent in the JSON stay at Java defaults (null or false).
     */
    public static class RevShare implements Serializable {
        @SerializedName("RevShareCode") public String revShareCode;
        @SerializedName("IsExclusive") public boolean isExclusive;
        @SerializedName("Tags") public List<String> tags;
    }

    /**
     * Each constraint is null when the server omits it; callers must check before use.
     */
    public static class Constraints implements Serializable {
        @SerializedName("Authentication") public final CapiAuthentication auth = null;
        @SerializedName("Geo") public final CapiGeo geo = null;
        @SerializedName("Blackouts") public final CapiBlackout blackout = null;
        @SerializedName("Security") public final CapiSecurity security = null;

        private Constraints() {
        }
    }

    public static class AdRules implements Serializable {
        @SerializedName("TimeLine") public List<TimeLine> timeLines;
    }

    public static class TimeLine implements Serializable {
        @SerializedName("Type") public String type;
        @SerializedName("Duration") public double duration;
        @SerializedName("Count") public int count;
    }

    public static class Break implements Serializable {
        @SerializedName("BreakTimes") public BreakTimes breakTimes;
        @SerializedName("BreakType") public String breakType;
    }

    public static class BreakTimes implements Serializable {
        /**
         * Boxed so that a missing Start or End reads as null rather than 0.
         */
        @SerializedName("Start") public Integer start;
        @SerializedName("End") public Integer end;
    }
}
