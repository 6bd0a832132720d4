package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values.
 * Values may be any mix of
 * {@link OrderedJsonArray}, {@link JsonHolder}, {@link String}, {@link Boolean},
 * {@link Number}, and {@link JsonHolder#NULL}.
 *
 * <p>The dense backing list may only be expanded by setting or adding to indices greater than that
 * of the {@link #length existing length}; gaps are padded with {@code null}.
 *
 * <p>Typed getters throw a {@link JSONException} when a value is missing or cannot be coerced;
 * the opt variants return a fallback instead.
 */
public class OrderedJsonArray {
    private final List<Object> values;

    /**
     * Creates a {@code JSONArray} with no values.
     */
    public OrderedJsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a {@code JSONArray} holding the wrapped values of the given collection.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public OrderedJsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                addObject(JsonHolder.wrap(o));
            }
        }
    }

    /**
     * @param readFrom a tokener whose next value is a JSONArray.
     * @throws JSONException if the parse fails or doesn't yield a JSONArray.
     */
    public OrderedJsonArray(JSONTokener readFrom) throws JSONException {
        /*
         * Parse to a temporary array and then take over its data.
         */
        Object object = readFrom.nextValue();
        if (object instanceof OrderedJsonArray) {
            this.values = ((OrderedJsonArray) object).values;
        } else {
            throw JsonValues.throwTypeError(object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param json A JSONArray text.
     * @throws JSONException if the parse fails or doesn't yield a {@code JSONArray}.
     */
    public OrderedJsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a new {@code JSONArray} with values from the given primitive array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public OrderedJsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addObject(JsonHolder.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Sets the value at {@code index} to {@code value}. If the index is greater than the length of the
     * array, this will pad the array out using {@code null} values.
     *
     * @param value a {@link JsonHolder}, {@link OrderedJsonArray}, {@link String}, {@code Boolean},
     * {@code Integer}, {@code Long}, {@code Double}, {@link JsonHolder#NULL} or {@code null}.
     *
     * @throws JSONException if the value is an invalid number.
     */
    public OrderedJsonArray setValue(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            // check all Numbers, not just floats & doubles
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        this.values.set(index, value);
        return this;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value is the {@code
     * null} reference or {@link JsonHolder#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonHolder.NULL;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if that value is the {@code
     * null} reference. This method returns normally if the value is {@code JsonHolder#NULL}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + index + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + index + StringDecryptor.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can be coerced
     * to a boolean. Returns false otherwise.
     */
    public boolean optBoolean(int index) {
        return optBooleanWithDefault(index, false);
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can be coerced
     * to a boolean. Returns {@code fallback} otherwise.
     */
    public boolean optBooleanWithDefault(int index, boolean fallback) {
        Boolean result = JsonValues.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or cannot be coerced to a
     * boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the value at {@code index} to {@code value}, padding with {@code null} values as
     * needed. Returns this array.
     */
    public OrderedJsonArray putBoolean(int index, boolean value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be coerced
     * to a double. Returns {@code NaN} otherwise.
     */
    public double optDoubleOrNaN(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be coerced
     * to a double. Returns {@code fallback} otherwise.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonValues.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or cannot be coerced to a
     * double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the value at {@code index} to {@code value}, padding with {@code null} values as
     * needed. Returns this array.
     *
     * @throws JSONException if the value is an invalid number.
     */
    public OrderedJsonArray putDouble(int index, double value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can be coerced
     * to a long. Returns 0 otherwise.
     */
    public long optLong(int index) {
        return optLongWithDefault(index, 0L);
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can be coerced
     * to a long. Returns {@code fallback} otherwise.
     */
    public long optLongWithDefault(int index, long fallback) {
        Long result = JsonValues.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the value at {@code index} to {@code value}, padding with {@code null} values as
     * needed. Returns this array.
     *
     * @throws JSONException if the value is an invalid number.
     */
    public OrderedJsonArray putLong(int index, long value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can be coerced
     * to an int. Returns 0 otherwise.
     */
    public int optInt(int index) {
        return optIntWithDefault(index, 0);
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can be coerced
     * to an int. Returns {@code fallback} otherwise.
     */
    public int optIntWithDefault(int index, int fallback) {
        Integer result = JsonValues.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or cannot be coerced to an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the value at {@code index} to {@code value}, padding with {@code null} values as
     * needed. Returns this array.
     *
     * @throws JSONException if the value is an invalid number.
     */
    public OrderedJsonArray putInt(int index, int value) throws JSONException {
        return setValue(index, value);
    }

    /**
     * Returns the value at {@code index} if it exists and is a string or can be coerced
     * to a string. Returns the empty string otherwise.
     */
    public String optString(int index) {
        return optStringWithDefault(index, "");
    }

    /**
     * Returns the value at {@code index} if it exists and is a string or can be coerced
     * to a string. Returns {@code fallback} otherwise.
     */
    public String optStringWithDefault(int index, String fallback) {
        String result = JsonValues.toStringOrNull(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or cannot be coerced to a
     * String.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonValues.toStringOrNull(object);
        if (result == null) {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} if it is an array. Returns {@code null} otherwise.
     */
    public OrderedJsonArray optJsonArray(int index) {
        Object o = opt(index);
        return o instanceof OrderedJsonArray ? (OrderedJsonArray) o : null;
    }

    /**
     * Returns the value at {@code index} if it is an object. Returns {@code null} otherwise.
     */
    public JsonHolder optJsonObject(int index) {
        Object o = opt(index);
        return o instanceof JsonHolder ? (JsonHolder) o : null;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is not a {@code
     * JSONArray}.
     */
    public OrderedJsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof OrderedJsonArray) {
            return (OrderedJsonArray) object;
        } else {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is not a {@code
     * JsonHolder}.
     */
    public JsonHolder getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonHolder) {
            return (JsonHolder) object;
        } else {
            throw JsonValues.typeMismatch(index, object, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public OrderedJsonArray addObject(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public OrderedJsonArray appendBoolean(boolean value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     * @throws JSONException if the value is an invalid number.
     */
    public OrderedJsonArray appendDouble(double value) throws JSONException {
        values.add(JsonValues.checkDouble(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public OrderedJsonArray appendLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public OrderedJsonArray appendInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @throws JSONException if the value is an invalid number.
     */
    public void appendValue(Object value) throws JSONException {
        if (value instanceof Number) {
            // check all Numbers, not just floats & doubles
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        addObject(value);
    }


    /**
     * Removes the value at {@code index} if it exists and returns it.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns true if {@code o} is an array holding equal values in the same order.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof OrderedJsonArray && ((OrderedJsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <pre>
     * [94043,90210]</pre>
     * Returns null if encoding fails.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such as:
     * <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of nesting.
     */
    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Returns a new object whose values are the values in this array, and whose names are the values
     * in {@code jsonNames}. Names are matched with values by index; surplus names or values are
     * ignored. Returns null if either array is empty.
     */
    public JsonHolder zipToObject(OrderedJsonArray jsonNames) throws JSONException {
        JsonHolder result = new JsonHolder();
        int limit = Math.min(jsonNames.length(), values.size());
        if (limit == 0) {
            return null;
        }
        for (int i = 0; i < limit; i++) {
            String name = JsonValues.toStringOrNull(jsonNames.opt(i));
            result.putOpt(name, opt(i));
        }
        return result;
    }

    /**
     * Joins all values in this array with the given string delimiter. Values are encoded
     * by {@link JSONStringer}.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }
}
