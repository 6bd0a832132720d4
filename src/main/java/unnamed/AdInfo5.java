/*
 * Mutable holder for one ad's display text, image and link addresses, a key and tag, and integer
 * count, index, size and type values. It is used only through plain getters and setters, which
 * store what they are given without checks.
 */
package unnamed;

public class AdInfo5 {
    /**
     * Every String field starts as null and every int field as zero until its setter is called.
     */
    private String name;
    private String title;
    private String description;
    private String imageUrl;
    private String icon;
    private String url;
    private String author;
    private String tag;
    private String key;
    private int count;
    private int index;
    private int width;
    private int height;
    private int type;

    /**
     * Interface fields are implicitly public static final, so DEFAULT is a compile-time constant
     * of 1; nothing in this class reads it or ties it to type.
     */
    public interface AdConstants {
        int DEFAULT = 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Width and height accept any int, including zero or negative values.
     */
    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getCount() {
        return count;
    }

    /**
     * There is no range rule on count, so callers must enforce any limit they need.
     */
    public void setCount(final int count) {
        this.count = count;
    }
}
