/*
 * Gson payload of a film listing. films holds the entries, and more is kept as a raw string.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("films")
    @Expose
    public List<Film> films = null;
    @SerializedName("more")
    @Expose
    public String more;

}
