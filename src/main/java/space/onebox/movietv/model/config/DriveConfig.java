/*
 * Gson model of drive_config, made of seven string fields: view_drive, host, key, ua_web, referer,
 * xorigin and xreferer. Each is bound to the key in its annotation and stays null when that key is
 * absent.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveConfig {

    @SerializedName("view_drive")
    @Expose
    public String viewDrive;

    @SerializedName("host")
    @Expose
    public String host;

    @SerializedName("key")
    @Expose
    public String key;

    @SerializedName("ua_web")
    @Expose
    public String uaWeb;

    @SerializedName("referer")
    @Expose
    public String referer;

    @SerializedName("xorigin")
    @Expose
    public String xorigin;

    @SerializedName("xreferer")
    @Expose
    public String xreferer;
}
