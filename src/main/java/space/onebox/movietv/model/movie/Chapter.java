/*
 * Gson model of one chapter, with its id and title read from JSON. streamContents starts as an
 * empty list rather than null.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Chapter {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

    public List<StreamContent> streamContents = new ArrayList<>();

}
