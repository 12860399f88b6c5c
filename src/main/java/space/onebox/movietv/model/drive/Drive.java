/*
 * Gson model of one file's metadata: id, size, name, file extension, mime type, thumbnail link and
 * a nested video metadata object. Each field binds the camelCase key in its annotation. size is a
 * boxed Long, so it stays null when the key is absent.
 */
package space.onebox.movietv.model.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Drive {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("size")
    @Expose
    public Long size;

    @SerializedName("videoMediaMetadata")
    @Expose
    public VideoMediaMetadata videoMediaMetadata;

    @SerializedName("thumbnailLink")
    @Expose
    public String thumbnailLink;

    @SerializedName("fileExtension")
    @Expose
    public String fileExtension;

    @SerializedName("mimeType")
    @Expose
    public String mimeType;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Inner class for the videoMediaMetadata object. durationMillis starts at 0, while height and
     * width stay null when their keys are missing.
     */
    public class VideoMediaMetadata {

        @SerializedName("durationMillis")
        @Expose
        public Long durationMillis = 0L;

        @SerializedName("height")
        @Expose
        public Integer height;

        @SerializedName("width")
        @Expose
        public Integer width;
    }
}
