package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logcat printer of the Logger: a tag (global tag, then the call's own), optionally the thread name, a number of
 * call sites from the stack (skipping an offset), then the message line by line.
 */
public class RequestConfig implements LogPrinter {
    private static final int STACK_OFFSET = 5;
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;
    private final EventCallback logcat = new AndroidLogger();

    private RequestConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onResult(int level, @Nullable String onceOnlyTag, @NonNull String message) {
        String fullTag = TextUtils.isEmpty(onceOnlyTag) || TextUtils.equals(tag, onceOnlyTag) ? tag : tag + "-" + onceOnlyTag;
        if (showThreadInfo) {
            logcat.onEvent(level, fullTag, "Thread: " + Thread.currentThread().getName());
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < methodCount && STACK_OFFSET + methodOffset + i < trace.length; i++) {
            StackTraceElement e = trace[STACK_OFFSET + methodOffset + i];
            logcat.onEvent(level, fullTag, e.getClassName() + "." + e.getMethodName() + " (" + e.getFileName() + ":" + e.getLineNumber() + ")");
        }
        for (String line : message.split("\n")) {
            logcat.onEvent(level, fullTag, line);
        }
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "PRETTY_LOGGER";

        public Builder setSecure(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder setRetryCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder setTimeout(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
