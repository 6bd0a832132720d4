package unnamed;

import android.app.Application;

/** One step of the app's start: the Application creates it and calls init(). */
public abstract class BaseInitTask {
    protected final Application application;

    public BaseInitTask(Application application) {
        this.application = application;
    }

    public abstract void init();
}
