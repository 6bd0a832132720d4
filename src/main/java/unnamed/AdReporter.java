package unnamed;

import android.content.Context;

@Deprecated
public class AdReporter {

    private static volatile AdReporter instance;

    private AdReporter(Context context) {

    }

    public static AdReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter(context);
                }
            }
        }
        return instance;
    }

    public void report(String reportData) {}

    public void touch() {

    }
}
