/*
 * Adapts a MainActivity to Kotlin's one-argument function type, so Kotlin code can hand a String
 * result to the activity's onStringResult and get null back.
 */
package unnamed;

import com.syvetor.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityStringCallback implements Function1 {
    public final MainActivity activity;

    public ActivityStringCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.activity.onStringResult((String) obj);
        return null;
    }
}
