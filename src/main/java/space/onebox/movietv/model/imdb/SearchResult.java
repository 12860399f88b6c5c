/*
 * One search result parsed from JSON. It carries an id, image, title, title type and year, episode
 * and series fields, and a nested parentTitle object. Every Integer field starts at 0, so missing
 * numbers read as 0, while strings and objects stay null.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {
    /**
     * thumbUrl carries no annotations and starts null.
     */
    public String thumbUrl;

    /**
     * Inner class for the object under parentTitle. It has an id, image, title and title type, and
     * year starts at 0.
     */
    public class ParentTitle {
        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("image")
        @Expose
        public ImdbImg image;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("titleType")
        @Expose
        public String titleType;

        @SerializedName("year")
        @Expose
        public Integer year = 0;
    }

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("image")
    @Expose
    public ImdbImg image;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("titleType")
    @Expose
    public String titleType;

    @SerializedName("year")
    @Expose
    public Integer year = 0;

    /**
     * numberOfEpisodes, runningTimeInMinutes and the series start and end years all default to 0.
     */
    @SerializedName("numberOfEpisodes")
    @Expose
    public Integer numberOfEpisodes = 0;

    @SerializedName("runningTimeInMinutes")
    @Expose
    public Integer runningTimeInMinutes = 0;

    @SerializedName("seriesStartYear")
    @Expose
    public Integer seriesStartYear = 0;

    @SerializedName("seriesEndYear")
    @Expose
    public Integer seriesEndYear = 0;

    @SerializedName("parentTitle")
    @Expose
    public ParentTitle parentTitle;

    /**
     * previousEpisode and nextEpisode are strings, whereas episode and season are Integers that
     * start at 0.
     */
    @SerializedName("previousEpisode")
    @Expose
    public String previousEpisode;

    @SerializedName("episode")
    @Expose
    public Integer episode = 0;

    @SerializedName("season")
    @Expose
    public Integer season = 0;

    @SerializedName("nextEpisode")
    @Expose
    public String nextEpisode;
}
