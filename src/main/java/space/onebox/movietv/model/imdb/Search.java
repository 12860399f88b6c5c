/*
 * Holds the results list, which is explicitly null when the key is absent.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search {
    @SerializedName("results")
    @Expose
    public List<SearchResult> results = null;
}
