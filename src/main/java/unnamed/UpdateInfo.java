/*
 * Mutable holder for an update's details: version code and name, description text, two URLs, and
 * forced and ignored flags. Each field is read and written through its own getter and setter with
 * no checks.
 */
package unnamed;

public class UpdateInfo{

    private boolean forced;
    private String updateContent;
    private String updateUrl;
    /**
     * Stays 0 until setVersionCode is called, just as the booleans stay false and the strings stay
     * null.
     */
    private int versionCode;
    private String versionName;
    private boolean ignore;

    /**
     * Kept separate from updateUrl and left out of the toString output.
     */
    private String apkUrl;

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        // String fields are quoted, and a null one prints as null.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
