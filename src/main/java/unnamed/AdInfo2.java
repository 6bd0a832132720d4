/*
 * Plain holder of ad fields that callers set and read directly; every field starts out null.
 */
package unnamed;

public class AdInfo2 {
    public String appId;
    public String partnerId;
    public String url;
    public String appName;
    public String packageName;
    public String imageUrl;
    public String adId;
    public String token;
    public String title;
    public String description;
    public AdInfo2(){}

}
