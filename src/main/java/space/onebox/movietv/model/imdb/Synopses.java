/*
 * One synopsis entry with its text, id and language. The boxed hasProfanity flag stays null when
 * its key is absent.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Synopses {

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("language")
    @Expose
    public String language;

    @SerializedName("hasProfanity")
    @Expose
    public Boolean hasProfanity;

}
