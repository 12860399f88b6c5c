/*
 * Serializable image reference holding a url, an id and a pixel size, with value-based equality
 * over all four fields.
 */
package space.onebox.movietv.utility;

import java.io.Serializable;

public class ImdbImage implements Serializable {

    public int height;
    public String id;
    public String url;
    public int width;

    /**
     * Ignores the receiver and returns a new image with the given url and size, leaving id null.
     */
    public ImdbImage createImage(String url, int width, int height) {
        ImdbImage image = new ImdbImage();
        image.url = url;
        image.width = width;
        image.height = height;
        return image;
    }

    /**
     * Compares height, id, url and width, and treats two null strings as equal. Using getClass
     * rather than instanceof means a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        ImdbImage other = (ImdbImage) o;
        if (height != other.height) return false;
        if (id == null) {
            if (other.id != null) return false;
        } else if (!id.equals(other.id)) {
            return false;
        }
        if (url == null) {
            if (other.url != null) return false;
        } else if (!url.equals(other.url)) {
            return false;
        }
        if (width != other.width) return false;
        return true;
    }

    /**
     * Mixes the same four fields as equals, so equal images hash alike. A null string contributes
     * 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + height;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        result = prime * result + width;
        return result;
    }

    /**
     * A url of "a.jpg" with width 300 and height 200 gives "a.jpg {w:300 h:200}". A null url
     * prints as "null".
     */
    @Override
    public String toString() {
        return url + " {w:" + width + " h:" + height + "}";
    }

}
