// Stand-in for DSBridge (wendu.dsbridge.DWebView): a WebView that lets the page call methods of registered native objects.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private int callbackId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Registers only the _dsbridge entry point; DSBridge also registers its own _dsb namespace
     * (hasNativeMethod, returnValue and the like), which this stub lacks, so such page calls get
     * code -1.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs "namespace.method" of a registered object with the page's argument {"data":..., "_dscbstub":...}. */
    public String call(String methodName, String argStr) {
        String namespace = "";
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String cb = args.optString("_dscbstub", null);
            // Hands methods a JSONObject: data that is neither an object nor a string starting
            // with { becomes an empty one, where DSBridge passes the data value as it is.
            JSONObject arg = data instanceof JSONObject ? (JSONObject) data
                    : data instanceof String && ((String) data).startsWith("{") ? new JSONObject((String) data) : new JSONObject();
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                Object result;
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    result = m.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            answer(cb, retValue, true);
                        }

                        @Override
                        public void complete() {
                            answer(cb, null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            answer(cb, value, false);
                        }
                    });
                } else if (types.length == 1) {
                    result = m.invoke(target, arg);
                } else {
                    continue;
                }
                ret.put("code", 0);
                ret.put("data", result);
                return ret.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void answer(String cb, Object value, boolean complete) {
        if (cb == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("code", 0);
            data.put("data", value);
        } catch (Exception ignored) {
        }
        String js = "try{" + cb + "(" + data + ".data);"
                + (complete ? "delete window." + cb + ";" : "") + "}catch(e){};";
        post(() -> evaluateJavascript(js, null));
    }

    /** Runs script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        post(() -> evaluateJavascript(script, null));
    }

    /** Calls a handler the page registered under dsBridge.register(name, fn). */
    public void callHandler(String method, Object[] args) {
        StringBuilder a = new StringBuilder("[");
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                a.append(i > 0 ? "," : "").append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
            }
        }
        a.append(']');
        String js = "window._handleMessageFromNative({\"method\":" + JSONObject.quote(method) + ",\"callbackId\":"
                + (++callbackId) + ",\"data\":" + JSONObject.quote(a.toString()) + "})";
        post(() -> evaluateJavascript(js, null));
    }
}
