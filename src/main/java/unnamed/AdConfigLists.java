/*
 * Holds three public string lists named keys, values and names, with no logic.
 */
package unnamed;

import java.util.List;

public class AdConfigLists {
    public List<String> keys;
    public List<String> values;
    public List<String> names;

}
