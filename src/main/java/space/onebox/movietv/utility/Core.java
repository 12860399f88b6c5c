/*
 * Static entry points into the native library "Core", which is loaded once when the class is first
 * initialized. All five methods are implemented natively, so only their signatures appear here.
 */
package space.onebox.movietv.utility;

import android.content.Context;

public class Core {

    static {
        System.loadLibrary("Core");
    }

    public static native boolean app(Context context);

    public static native String ads(Context context, String token);

    public static native String authorize(Context context, String id, String token, String tokenGoogle);

    public static native String signature(Context context, String token);

    public static native String decrypt(Context context, String data);

}
