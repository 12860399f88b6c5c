/*
 * Loads a font from the app's assets and writes it into a static Typeface field by reflection.
 */
package space.onebox.movietv.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontUtil {

    /**
     * Replaces one of Typeface's static defaults, named by fieldName (such as "SERIF"), with the
     * font at assetPath, so every view that asks for that default gets this font.
     */
    public static void setDefaultFont(Context context, String fieldName, String assetPath) {
        // The asset is loaded outside the try, so a failure here is not caught. Only a missing or
        // inaccessible field is caught, and that case leaves the default unchanged.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The target is null because the field is static.
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
