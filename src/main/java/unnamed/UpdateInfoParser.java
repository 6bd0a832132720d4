package unnamed;

import org.json.JSONObject;

/** Reads the backend's answer to the update check: a JSON object with the fields the update dialogs and the downloader read. */
public class UpdateInfoParser extends UrlTaskCreator {
    /** Where the check goes, under the backend's address. */
    public static final String CHECK_PATH = "app/update";

    @Override
    public UpdateInfo create(String response) throws Exception {
        JSONObject answer = new JSONObject(response);
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(answer.optInt("versionCode"));
        info.setVersionName(answer.optString("versionName"));
        info.setUpdateContent(answer.optString("updateContent"));
        info.setUpdateUrl(answer.optString("updateUrl"));
        info.setForced(answer.optBoolean("forced"));
        info.setIgnore(answer.optBoolean("ignore"));
        return info;
    }
}
