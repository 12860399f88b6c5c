/*
 * Plain holder of four public values: signature, client_version, device and time.
 */
package space.onebox.movietv.model;

public class PostConfig {
    public String signature;
    public int client_version;
    public String device;
    public String time;
}
