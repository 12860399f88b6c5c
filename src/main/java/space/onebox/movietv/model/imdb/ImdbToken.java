/*
 * Wraps the single Resource object parsed from the resource key.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImdbToken {
    @SerializedName("resource")
    @Expose
    public Resource resource;
}
