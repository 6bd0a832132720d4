/*
 * Holds a string value and an integer code, stamped to expire one day after the object is created.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    public long expiresAt;

    public ValueData(String data, int code) {
        this.value = data;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int; an object built at time t
        // gets expiresAt = t + 86,400,000.
        this.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        // The expired= part prints the absolute expiry time in ms, not a flag.
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
