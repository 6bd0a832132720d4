/*
 * Contract for a tab: supplies a title and builds its Fragment on request.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabItem {
  Fragment createFragment();

  String title();
}
