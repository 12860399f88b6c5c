/*
 * Gson model of one title's detail response. The top level holds an id, genres and release date,
 * plus nested objects for certificates, plot outline, plot summary, ratings and the title itself,
 * each declared as an inner class here. Counts and years such as ratingCount, topRank, year and
 * runningTimeInMinutes start at 0, so a missing key reads as 0. Missing objects, strings and lists
 * stay null.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDetail {

    /**
     * One certificate entry with its country, ratings body and reason. certificateNumber starts at
     * 0.
     */
    public class Certificate {

        @SerializedName("certificate")
        @Expose
        public String certificate;

        @SerializedName("country")
        @Expose
        public String country;

        @SerializedName("ratingsBody")
        @Expose
        public String ratingsBody;

        @SerializedName("ratingReason")
        @Expose
        public String ratingReason;

        @SerializedName("certificateNumber")
        @Expose
        public Integer certificateNumber = 0;
    }

    /**
     * Wraps the list stored under the certificate key. The list is explicitly null when that key
     * is absent.
     */
    public class Certificates {

        @SerializedName("certificate")
        @Expose
        public List<Certificate> certificate = null;
    }

    /**
     * PlotOutline and PlotSummary declare the same three fields: text, id and author.
     */
    public class PlotOutline {

        @SerializedName("text")
        @Expose
        public String text;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("author")
        @Expose
        public String author;
    }

    /**
     * Same shape as PlotOutline, bound under the plotSummary key.
     */
    public class PlotSummary {

        @SerializedName("text")
        @Expose
        public String text;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("author")
        @Expose
        public String author;
    }

    /**
     * rating is a boxed Float with no default, so a response without it leaves rating null, unlike
     * ratingCount and topRank, which start at 0. canRate likewise stays null when absent.
     */
    public class Ratings {

        @SerializedName("canRate")
        @Expose
        public Boolean canRate;

        @SerializedName("rating")
        @Expose
        public Float rating;

        @SerializedName("ratingCount")
        @Expose
        public Integer ratingCount = 0;

        @SerializedName("topRank")
        @Expose
        public Integer topRank = 0;

    }

    /**
     * Nested title object whose image reuses ImdbImg.
     */
    public class Title {
        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("image")
        @Expose
        public ImdbImg image;

        @SerializedName("runningTimeInMinutes")
        @Expose
        public Integer runningTimeInMinutes = 0;

        @SerializedName("titleType")
        @Expose
        public String titleType;

        @SerializedName("year")
        @Expose
        public Integer year = 0;

        @SerializedName("@type")
        @Expose
        public String type;
    }

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("certificates")
    @Expose
    public Certificates certificates;

    /**
     * genres is explicitly null until the JSON supplies a list.
     */
    @SerializedName("genres")
    @Expose
    public List<String> genres = null;

    @SerializedName("plotOutline")
    @Expose
    public PlotOutline plotOutline;

    @SerializedName("plotSummary")
    @Expose
    public PlotSummary plotSummary;

    @SerializedName("ratings")
    @Expose
    public Ratings ratings;

    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;

    @SerializedName("title")
    @Expose
    public Title title;

}
