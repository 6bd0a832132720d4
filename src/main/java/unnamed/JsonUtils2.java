/*
 * Reads one string field from an org.json object, and re-indents a JSON text with line breaks and
 * tabs. formatJson walks the text one character at a time, tracking bracket depth and whether it
 * is inside a quoted string, and calls appendIndent to emit one tab per depth level after each
 * break it inserts. getJsonString does not depend on the other two methods.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Returns the value through getString only when the key exists and is not JSON null; a missing
     * key and an explicit null both yield null, so callers cannot tell them apart.
     */
    public static String getJsonString(JSONObject jsonObject, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            String s = jsonObject.getString(key);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675677499L) {
                System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
            return s;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677499L) {
            System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * 格式化Json数据
     */
    public static String formatJson(String jsonStr) {
        long startTime = System.currentTimeMillis();
        if (jsonStr != null) {
            try {
                // Null and empty input both fall through to the final return of an empty string,
                // as does any exception raised while formatting.
                if (!"".equals(jsonStr)) {
                    int level = 0;
                    StringBuilder jsonForMatStr = new StringBuilder();
                    // True between an opening and a closing double quote, so brackets and commas
                    // inside string values are copied without breaks or indentation.
                    boolean inQuote = false;
                    char prevCh = 0;
                    for (int i = 0; i < jsonStr.length(); i++) {
                        char currentCh = jsonStr.charAt(i);
                        switch (currentCh) {
                            case '{':
                            case '[':
                                jsonForMatStr.append(currentCh);
                                if (!inQuote) {
                                    jsonForMatStr.append('\n');
                                    // Traced: input {"a":1,"b":[2]} yields the lines '{',
                                    // '\t"a":1,', '\t"b":[', '\t\t2', '\t]', '}', because each
                                    // opener raises the level before indenting and each closer
                                    // lowers it before indenting.
                                    appendIndent(jsonForMatStr, ++level);
                                }
                                break;
                            case '}':
                            case ']':
                                if (!inQuote) {
                                    jsonForMatStr.append('\n');
                                    // An unmatched closer drives the level negative; appendIndent
                                    // then adds no tabs rather than failing.
                                    appendIndent(jsonForMatStr, --level);
                                }
                                jsonForMatStr.append(currentCh);
                                break;
                            case '"':
                                // A quote right after a backslash is treated as escaped and does
                                // not end the string.
                                if (prevCh != '\\') {
                                    inQuote = !inQuote;
                                }
                                jsonForMatStr.append(currentCh);
                                break;
                            case ',':
                                jsonForMatStr.append(currentCh);
                                if (prevCh != '\\' && !inQuote) {
                                    jsonForMatStr.append('\n');
                                    appendIndent(jsonForMatStr, level);
                                }
                                break;
                            default:
                                // Whitespace already in the input is copied unchanged, so
                                // pre-indented text keeps its old spaces next to the added tabs
                                // and breaks.
                                jsonForMatStr.append(currentCh);
                                break;
                        }
                        prevCh = currentCh;
                    }
                    String result = jsonForMatStr.toString();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708675677499L) {
                        System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
                    }
                    return result;
                }
            } catch (Exception e) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708675677499L) {
                    System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
                }
                return "";
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677499L) {
            System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        return "";
    }

    /**
     * 添加缩进（制表符）
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675677499L) {
            System.out.println(((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
    }
}
