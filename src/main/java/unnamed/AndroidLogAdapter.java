package unnamed;

import androidx.annotation.NonNull;

/** The Logger's logcat adapter, printing through the printer it is given. */
public class AndroidLogAdapter extends LogAdapter {
    public AndroidLogAdapter(@NonNull LogPrinter printer) {
        super(printer);
    }
}
