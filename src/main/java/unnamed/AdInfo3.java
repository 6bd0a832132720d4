/*
 * Abstract holder for one ad's display data: eleven private fields, ten strings and one int, each
 * with its own getter and setter and no logic linking them. Setters store the given reference or
 * int exactly as passed, with no validation or trimming. Getters hand back the current field
 * value. No constructor is declared, so the string fields start as null and style starts at 0
 * until a setter runs. Callers must therefore handle null for any field that was never set.
 */
package unnamed;

public abstract class AdInfo3 {
    private String title;      // 广告标题文案
    private int style;         // 广告样式
    private String brand;      // 广告品牌
    private String packageName;// 广告包名
    /**
     * Advertiser string; stays null until setAdvertiser is called.
     */
    private String advertiser;

    /**
     * Action type kept as a free string; nothing in this class checks it against a fixed set of
     * values.
     */
    private String actionType;

    private String description;// 描述
    private String buttonText; // CTA 文案
    /**
     * Icon URL string; stored and returned as-is, with no check that it is a well-formed URL.
     */
    private String iconUrl;
    /**
     * Deep link string, kept exactly as given and never parsed here.
     */
    private String deepLink;

    /**
     * Main image URL; null until setImageUrl runs.
     */
    private String imageUrl;

    /**
     * Accepts null or empty strings; a later getImageUrl returns whatever was last stored.
     */
    public void setImageUrl(String imageUrl) {
        long als=System.currentTimeMillis();
        this.imageUrl = imageUrl;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public void setDescription(String description) {
        long als=System.currentTimeMillis();
        this.description = description;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns null when setDescription has never been called.
     */
    public String getDescription() {
        long als=System.currentTimeMillis();
        String ret=description;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public void setButtonText(String buttonText) {
        long als=System.currentTimeMillis();
        this.buttonText = buttonText;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public void setIconUrl(String iconUrl) {
        long als=System.currentTimeMillis();
        this.iconUrl = iconUrl;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public String getButtonText() {
        long als=System.currentTimeMillis();
        String ret=buttonText;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * Any int is accepted, including negative values; there is no range check against known
     * styles.
     */
    public void setStyle(int style) {
        long als=System.currentTimeMillis();
        this.style = style;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public String getBrand() {
        long als=System.currentTimeMillis();
        String ret=brand;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public void setTitle(String title) {
        long als=System.currentTimeMillis();
        this.title = title;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public String getDeepLink() {
        long als=System.currentTimeMillis();
        String ret=deepLink;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * The value is first copied into a local and then returned, so the result is the field as it
     * was at the start of the call.
     */
    public String getImageUrl() {
        long als=System.currentTimeMillis();
        String ret= imageUrl;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public String getAdvertiser() {
        long als=System.currentTimeMillis();
        String ret= advertiser;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public String getActionType() {
        long als=System.currentTimeMillis();
        String ret= actionType;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public void setDeepLink(String deepLink) {
        long als=System.currentTimeMillis();
        this.deepLink = deepLink;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public String getIconUrl() {
        long als=System.currentTimeMillis();
        String ret= iconUrl;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * Overwrites any earlier action type; setting null clears it.
     */
    public void setActionType(String actionType) {
        long als=System.currentTimeMillis();
        this.actionType = actionType;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public void setAdvertiser(String advertiser) {
        long als=System.currentTimeMillis();
        this.advertiser = advertiser;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the package-name string unchanged, or null if it was never set.
     */
    public String getPackageName() {
        long als=System.currentTimeMillis();
        String ret=packageName;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    public void setPackageName(String packageName) {
        long als=System.currentTimeMillis();
        this.packageName = packageName;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public void setBrand(String brand) {
        long als=System.currentTimeMillis();
        this.brand = brand;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    public String getTitle() {
        long als=System.currentTimeMillis();
        String ret=title;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }

    /**
     * Returns 0 when no style has been set, because that is the int field's default.
     */
    public int getStyle() {
        long als=System.currentTimeMillis();
        int ret=style;
        als=System.currentTimeMillis()-als;
        if(als>1708675676721L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }
}
