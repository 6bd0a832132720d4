// Stand-in for the support library's Fragment, which ARouter 1.5.2 (built before androidx, normally jetified) checks
// a routed fragment against; the app's fragments are androidx ones, so none is this class.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
