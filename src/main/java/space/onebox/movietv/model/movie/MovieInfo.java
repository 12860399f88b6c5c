/*
 * Gson model of a movie's detail record, reached through Detail.movieInfo, carrying descriptive
 * text, poster, year, state and the chapter list. rating, genre and chapterNum keep their initial
 * values when their keys are missing, so they are non-null, while chapters has no such default.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieInfo {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("desc")
    @Expose
    public String desc;
    @SerializedName("poster")
    @Expose
    public String poster;
    @SerializedName("rating")
    @Expose
    public String rating = "";
    @SerializedName("chapterNum")
    @Expose
    public Integer chapterNum = 0;
    @SerializedName("genre")
    @Expose
    public String genre = "";
    @SerializedName("startyear")
    @Expose
    public String startyear;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("more")
    @Expose
    public String more;
    /**
     * Null, not an empty list, when the JSON has no chapters key, so check it before iterating.
     */
    @SerializedName("chapters")
    @Expose
    public List<Chapter> chapters = null;
    @SerializedName("servername")
    @Expose
    public String servername;

}
