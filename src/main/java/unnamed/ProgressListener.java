/*
 * Single callback carrying a format string, a container view and two ints.
 */
package unnamed;

import android.view.View;

/**
 * 进度更新回调
 */
public interface ProgressListener {
    void onProgressUpdate(String adFormat, View adContainer, int adView, int adManager);
}
