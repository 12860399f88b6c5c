/*
 * Wraps the app's private SharedPreferences file, named after the package, which holds flags, a
 * timestamp, cookies and JSON-serialized config objects. The constructor seeds defaults for keys
 * that are missing, so later reads find stored values. Setters write through one shared Editor and
 * apply in the background. saveAppConfig stores each part of AppConfig under its own key as Gson
 * JSON, and the matching getters parse it back.
 */
package space.onebox.movietv.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import space.onebox.movietv.model.config.AdsConfig;
import space.onebox.movietv.model.config.AppConfig;
import space.onebox.movietv.model.config.DriveConfig;
import space.onebox.movietv.model.config.ImdbConfig;
import space.onebox.movietv.model.config.MovieConfig;
import space.onebox.movietv.model.config.Openload;
import space.onebox.movietv.model.config.Token;

public class AppPreferences {

    private final SharedPreferences prefs;
    /**
     * One Editor is reused for every write. Each setter calls apply, which commits asynchronously
     * without blocking the caller.
     */
    private final SharedPreferences.Editor editor;
    private final Gson gson;

    /**
     * Only keys absent from the file are written, so values already stored survive each new
     * instance. ratetime is set to the moment the first instance is built.
     */
    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
        gson = new Gson();
        if (!prefs.contains("rateshow")) {
            editor.putBoolean("rateshow", true);
        }
        if (!prefs.contains("ratetime")) {
            editor.putLong("ratetime", System.currentTimeMillis());
        }
        // tos is inverted: true means the terms are still unaccepted, and acceptTos stores false.
        if (!prefs.contains("tos")) {
            editor.putBoolean("tos", true);
        }
        if (!prefs.contains("sub_cookies")) {
            editor.putString("sub_cookies", "");
        }
        if (!prefs.contains("openload_host")) {
            editor.putString("openload_host", "");
        }
        editor.apply();
    }

    public void setRateShow(Boolean isRateShow) {
        editor.putBoolean("rateshow", isRateShow);
        editor.apply();
    }

    public void setSubCookies(String subCookies) {
        editor.putString("sub_cookies", subCookies);
        editor.apply();
    }

    /**
     * Each part goes under its own key, so saveImdbConfig and saveToken can later replace one key
     * without rewriting the others.
     */
    public void saveAppConfig(AppConfig appConfig) {
        editor.putString("ads_config", gson.toJson(appConfig.adsConfig));
        editor.putString("drive_config", gson.toJson(appConfig.driveConfig));
        editor.putString("imdb_config", gson.toJson(appConfig.imdbConfig));
        editor.putString("movie_config", gson.toJson(appConfig.movieConfig));
        editor.putString("openload", gson.toJson(appConfig.openload));
        editor.putString("token", gson.toJson(appConfig.token));
        editor.putBoolean("ghost", appConfig.isGhost);
        editor.apply();
    }

    public void saveImdbConfig(ImdbConfig imdbConfig) {
        editor.putString("imdb_config", gson.toJson(imdbConfig));
        editor.apply();
    }

    public void saveToken(Token token) {
        editor.putString("token", gson.toJson(token));
        editor.apply();
    }

    public boolean isTosAccepted() {
        return prefs.getBoolean("tos", true);
    }

    public void acceptTos() {
        editor.putBoolean("tos", false);
        editor.apply();
    }

    public void setOpenloadHost(String host) {
        editor.putString("openload_host", host);
        editor.apply();
    }

    public String getSubCookies() {
        return prefs.getString("sub_cookies", "");
    }

    public String getOpenloadHost() {
        return prefs.getString("openload_host", "");
    }

    /**
     * Gson returns null for the empty-string default. So this getter and the other config getters
     * yield null until saveAppConfig has run.
     */
    public AdsConfig getAdsConfig() {
        return gson.fromJson(prefs.getString("ads_config", ""), AdsConfig.class);
    }

    public DriveConfig getDriveConfig() {
        return gson.fromJson(prefs.getString("drive_config", ""), DriveConfig.class);
    }

    public ImdbConfig getImdbConfig() {
        return gson.fromJson(prefs.getString("imdb_config", ""), ImdbConfig.class);
    }

    public MovieConfig getMovieConfig() {
        return gson.fromJson(prefs.getString("movie_config", ""), MovieConfig.class);
    }

    public Openload getOpenload() {
        return gson.fromJson(prefs.getString("openload", ""), Openload.class);
    }

    public Token getToken() {
        return gson.fromJson(prefs.getString("token", ""), Token.class);
    }

    /**
     * False until saveAppConfig has stored the flag.
     */
    public boolean isGhost() {
        return prefs.getBoolean("ghost", false);
    }

    public void updateRateTime() {
        editor.putLong("ratetime", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Falls back to the current time if the key is missing, though the constructor seeds ratetime.
     */
    public Long getRateTime() {
        return prefs.getLong("ratetime", System.currentTimeMillis());
    }

    public Boolean getRateShow() {
        return prefs.getBoolean("rateshow", true);
    }

}
