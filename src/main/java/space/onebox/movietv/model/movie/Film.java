/*
 * Gson model of one film entry in a listing, as held in Data.films. Every field, rating and year
 * included, is kept as the string the JSON gives.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Film {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("poster")
    @Expose
    public String poster;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("servername")
    @Expose
    public String servername;
    @SerializedName("year")
    @Expose
    public String year;


}
