/*
 * Request parameters for the movie API. The constructor fills version, device id, the fixed active
 * and ads values, a timestamp and a token derived from MovieConfig, and leaves the other public
 * fields for callers to set. The token is the hash of the decrypted private token joined with the
 * time string, upper-cased.
 */
package space.onebox.movietv.model.movie;

import android.content.Context;

import space.onebox.movietv.model.config.MovieConfig;
import space.onebox.movietv.utility.Core;
import space.onebox.movietv.utility.TokenHasher;

public class Post {

    public String type;
    public String id;
    public int count;
    public int page;
    public String chapterid;
    public String os = "android";
    public String version;
    public String keyword;
    public String tokenactive;
    public String genres;
    public String ads;
    public String deviceid;
    public String time;
    public String token;
    public String tokengoogle;

    public Post(Context context, MovieConfig movieConfig) {
        version = movieConfig.appVersion;
        tokenactive = "active";
        ads = "0";
        deviceid = movieConfig.appDeviceId;
        // Seconds rather than milliseconds: 1700000000123 ms becomes "1700000000".
        time = String.valueOf(System.currentTimeMillis() / 1000);
        // Must come after time is set, since the hash covers that exact string. An instance built
        // earlier keeps its old time and token.
        token = TokenHasher.hash(Core.decrypt(context, movieConfig.privateToken) + time).toUpperCase();
    }

}
