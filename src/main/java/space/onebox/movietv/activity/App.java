package space.onebox.movietv.activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.facebook.drawee.backends.pipeline.Fresco;

import space.onebox.movietv.utility.FontUtil;

/**
 * Extends Application, so setup placed here runs once per process, before any activity is created.
 */
public class App extends Application {
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs after super.attachBaseContext, so the base context is in place when MultiDex installs.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AndroidNetworking.initialize(getApplicationContext());
    Fresco.initialize(this);
    FontUtil.setDefaultFont(getApplicationContext(), "SERIF", "fonts/Font-Regular.ttf");
  }
}
