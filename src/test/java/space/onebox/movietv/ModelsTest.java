/*
 * Checks two model behaviours. A Post built from a MovieConfig copies its version and device id
 * and stamps the current Unix time in seconds. Its token is the uppercase hex MD5 of the decrypted
 * private token followed by that same time. ImdbImage equality and hash cover url, width, height
 * and id, and toString gives the url and size.
 */
package space.onebox.movietv;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import space.onebox.movietv.model.config.MovieConfig;
import space.onebox.movietv.model.movie.Post;
import space.onebox.movietv.utility.ImdbImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ModelsTest extends AppCase {

    @Test
    public void postFillsVersionDeviceAndTimeAndHashesTheDecryptedTokenWithTheTime() throws Exception {
        MovieConfig config = new MovieConfig();
        config.appVersion = "5";
        config.appDeviceId = "device";
        config.privateToken = "secret";
        long before = System.currentTimeMillis() / 1000;
        Post post = new Post(app(), config);
        assertEquals("5", post.version);
        assertEquals("device", post.deviceid);
        // The clock is read before the Post exists, so the stamped time can be at most one second
        // later when a second boundary passes during construction.
        assertTrue(Long.parseLong(post.time) - before <= 1);
        // The stand-in's decrypt hands the private token back as it is.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("secret" + post.time).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as unsigned, and %032X pads it to 32 uppercase hex
        // digits, so a digest with a leading zero byte still matches the token.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), post.token);
    }

    @Test
    public void imdbImagesAreEqualOnAllFourFieldsAndReadAsUrlAndSize() {
        ImdbImage image = new ImdbImage().createImage("poster.jpg", 300, 450);
        ImdbImage same = new ImdbImage().createImage("poster.jpg", 300, 450);
        assertEquals(image, same);
        assertEquals(image.hashCode(), same.hashCode());
        assertNotEquals(image, new ImdbImage().createImage("other.jpg", 300, 450));
        assertNotEquals(image, new ImdbImage().createImage("poster.jpg", 301, 450));
        assertNotEquals(image, new ImdbImage().createImage("poster.jpg", 300, 451));
        // Setting id on only one copy makes the pair differ, and the check runs both ways so
        // equals stays symmetric.
        same.id = "id";
        assertNotEquals(image, same);
        assertNotEquals(same, image);
        assertNotEquals(image, null);
        assertEquals("poster.jpg {w:300 h:450}", image.toString());
    }
}
