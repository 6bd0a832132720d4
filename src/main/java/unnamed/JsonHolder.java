package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object that keeps its keys in the order they were put (the ordered JSON of the device payloads). */
public class JsonHolder extends JSONObject {

    public static final Object NULL = JSONObject.NULL;

    public JsonHolder putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public JsonHolder putObject(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }

    @Override
    public JsonHolder putOpt(String name, Object value) throws JSONException {
        super.putOpt(name, value);
        return this;
    }

    /** a value as it can stand in JSON: collections, arrays and maps wrapped, others as they are */
    public static Object wrap(Object o) {
        return JSONObject.wrap(o);
    }
}
