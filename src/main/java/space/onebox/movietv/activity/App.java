/*
 * Sets up process-wide services before any activity runs: multidex at context attach, then
 * networking, Fresco image loading, a default font and the asset config stored in AppPreferences.
 */
package space.onebox.movietv.activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import space.onebox.movietv.model.config.AppConfig;
import space.onebox.movietv.utility.AppPreferences;
import space.onebox.movietv.utility.FontUtil;

public class App extends Application {
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, after super and before onCreate, so classes from secondary
    // dex files can load.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AndroidNetworking.initialize(getApplicationContext());
    Fresco.initialize(this);
    FontUtil.setDefaultFont(getApplicationContext(), "SERIF", "fonts/Font-Regular.ttf");
    // The shipped config (ads and ghost mode) is stored at each start, so every screen's
    // ClickGuard finds it.
    try (Reader reader = new InputStreamReader(getAssets().open("config.json"), "UTF-8")) {
      new AppPreferences(this).saveAppConfig(new Gson().fromJson(reader, AppConfig.class));
    } catch (IOException e) {
      // If the asset cannot be opened or read, nothing is saved and startup continues.
      e.printStackTrace();
    }
  }
}
