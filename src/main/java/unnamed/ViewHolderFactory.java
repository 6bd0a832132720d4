/*
 * Creates RecyclerView view holders of one given type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ViewHolderFactory<VH extends ViewHolder> {

    VH createViewHolder();
}
