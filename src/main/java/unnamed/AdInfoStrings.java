/*
 * Plain mutable holder of one ad's string fields, with no logic; every field is public and starts
 * null.
 */
package unnamed;

public class AdInfoStrings {
    public String source;
    public String adId;
    public String iconUrl;
    public String clickUrl;
    public String imageUrl;
    public String title;
    public String description;
    public String buttonText;
    public String packageName;
    public String appId;
    public String brandName;
}
