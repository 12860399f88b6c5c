/*
 * Gson model of a video listing. The top-level resource field uses the inner Resource class, which
 * holds a title's id, image, type, year, size, per-content-type video counts and a list of videos.
 * Each Video carries a duration, title, content type, primary title, image, description and a list
 * of encodings. Each encoding has pixel dimensions, codec, mime type and a play string. Integer
 * and Long fields start at 0 and lists start at null.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trailer {

    /**
     * widthPixels and heightPixels start at 0, so an encoding missing either key reads 0 for it.
     */
    public class Encoding {

        @SerializedName("definition")
        @Expose
        public String definition;

        @SerializedName("widthPixels")
        @Expose
        public Integer widthPixels = 0;

        @SerializedName("videoCodec")
        @Expose
        public String videoCodec;

        @SerializedName("mimeType")
        @Expose
        public String mimeType;

        @SerializedName("heightPixels")
        @Expose
        public Integer heightPixels = 0;

        @SerializedName("play")
        @Expose
        public String play;
    }

    /**
     * Title a video belongs to under the primaryTitle key, with year defaulting to 0.
     */
    public class PrimaryTitle {

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("image")
        @Expose
        public ImdbImg image;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("titleType")
        @Expose
        public String titleType;

        @SerializedName("year")
        @Expose
        public Integer year = 0;

    }

    /**
     * durationSeconds starts at 0, and encodings is explicitly null until the JSON supplies a
     * list.
     */
    public class Video {

        @SerializedName("durationSeconds")
        @Expose
        public Long durationSeconds = 0L;

        @SerializedName("videoTitle")
        @Expose
        public String videoTitle;

        @SerializedName("contentType")
        @Expose
        public String contentType;

        @SerializedName("primaryTitle")
        @Expose
        public PrimaryTitle primaryTitle;

        @SerializedName("monetization")
        @Expose
        public String monetization;

        @SerializedName("image")
        @Expose
        public ImdbImg image;

        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("encodings")
        @Expose
        public List<Encoding> encodings = null;

    }

    /**
     * Pairs a contentType string with its count, which starts at 0.
     */
    public class VideoCount {

        @SerializedName("contentType")
        @Expose
        public String contentType;

        @SerializedName("count")
        @Expose
        public Integer count = 0;

    }

    /**
     * Inside Trailer this inner class shadows the package-level Resource, so the resource field
     * below is of this type, not the one holding access keys.
     */
    public class Resource {

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("image")
        @Expose
        public ImdbImg image;

        @SerializedName("size")
        @Expose
        public Integer size = 0;

        @SerializedName("titleType")
        @Expose
        public String titleType;

        @SerializedName("year")
        @Expose
        public Integer year = 0;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("videoCounts")
        @Expose
        public List<VideoCount> videoCounts = null;

        @SerializedName("videos")
        @Expose
        public List<Video> videos = null;
    }

    @SerializedName("resource")
    @Expose
    public Resource resource;

}
