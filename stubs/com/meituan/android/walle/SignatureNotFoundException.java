// Stand-in for the Walle channel library's exception (com.meituan.android.walle): the APK has no signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
