package ca.talveno.mobile.android.data.api.news;

public class NewsEndpoints {
    /**
     * {section} and {collectionType} are placeholders to be replaced before the request is made.
     */
    public static final String NEWS_BY_LEAGUE_ENDPOINT ="dapi/sections/{section}/feeds/{collectionType}";
}
