package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The page id the user brought along (text on the clipboard when the app starts): read once with requestData,
 * then kept for the device report (getSelectedId).
 */
public class PageManager {

    public interface ContentCallback {
        void onContent(String content);
    }

    private static volatile PageManager instance;
    private volatile String selectedId;
    private volatile boolean loaded;

    public static PageManager getInstance() {
        if (instance == null) {
            synchronized (PageManager.class) {
                if (instance == null) {
                    instance = new PageManager();
                }
            }
        }
        return instance;
    }

    /** reads the clipboard on the main thread and answers its text ("" if none) */
    public void requestData(Context context, ContentCallback callback) {
        HandlerUtils.postToMainThread(() -> {
            String content = "";
            try {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = cm == null ? null : cm.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    content = clip.getItemAt(0).getText().toString();
                }
            } catch (RuntimeException ignored) {
            }
            selectedId = content;
            loaded = true;
            callback.onContent(content);
        });
    }

    public String getSelectedId() {
        return selectedId;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
