/*
 * Subclasses get toJson, which passes the object and its runtime class to SensorsFieldSerializer.
 */
package unnamed;

import org.json.JSONObject;

public class JsonSerializable {

    public JSONObject toJson() {
        return SensorsFieldSerializer.toJsonObject(this, this.getClass());
    }
}
