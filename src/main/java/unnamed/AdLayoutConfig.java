/*
 * Holds an ad style and a list of share items; both start null, and the list reference is stored
 * as given, so callers share it.
 */
package unnamed;

import java.util.ArrayList;

public class AdLayoutConfig {

    private AdStyle style;
    private ArrayList<ShareItem> items;

    public void setStyle(AdStyle style) {
        this.style = style;
    }

    public ArrayList<ShareItem> getItems() {
        return items;
    }

    public AdStyle getStyle() {
        return style;
    }

    public void setItems(ArrayList<ShareItem> items) {
        this.items = items;
    }
}
