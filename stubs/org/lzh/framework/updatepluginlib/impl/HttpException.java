// Stand-in for UpdatePluginLib's HttpException (org.lzh.framework.updatepluginlib, not served): a failed update-check request.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + ": " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
