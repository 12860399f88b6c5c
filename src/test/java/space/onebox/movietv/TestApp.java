/*
 * Sets nativeLibraryDir to a temporary folder before calling App's attachBaseContext; mkdirs
 * leaves an existing folder as it is, so runs reuse it.
 */
package space.onebox.movietv;

import android.content.Context;

import java.io.File;

import space.onebox.movietv.activity.App;

/**
 * The real App under Robolectric, which leaves nativeLibraryDir unset; Fresco's SoLoader needs a
 * folder there, so an empty one is given before App starts.
 */
public class TestApp extends App {
    @Override
    protected void attachBaseContext(Context base) {
        File libs = new File(System.getProperty("java.io.tmpdir"), "movietv-native");
        libs.mkdirs();
        base.getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        super.attachBaseContext(base);
    }
}
