/*
 * Stores a JobBuilder and an UpdateInfo through setup, and on execute hands both to the
 * AdTaskDispatcher singleton; subclasses supply only createRequest. setup must come first, or
 * execute passes the null defaults.
 */
package unnamed;

import android.app.Activity;

public  abstract class LoaderBuilder2 {


    public JobBuilder target;
    public UpdateInfo listener;

    public final LoaderBuilder2 setup(JobBuilder postAction, UpdateInfo callback) {
        this.listener = callback;
        this.target = postAction;
        return this;
    }

    public final void execute() {

            AdTaskDispatcher.getInstance().executeWithCallback(this.listener, this.target);

    }


    public abstract CacheListener createRequest(UpdateInfo listener, Activity activity);


}
