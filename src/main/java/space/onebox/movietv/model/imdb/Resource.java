/*
 * Holds accessKeyId, secretAccessKey, sessionToken and expirationTimeStamp, all as strings read
 * from the keys in the annotations. ImdbConfig keeps one of these in its resource field.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resource {
    @SerializedName("secretAccessKey")
    @Expose
    public String secretAccessKey;
    @SerializedName("expirationTimeStamp")
    @Expose
    public String expirationTimeStamp;
    @SerializedName("sessionToken")
    @Expose
    public String sessionToken;
    @SerializedName("accessKeyId")
    @Expose
    public String accessKeyId;
}
