/*
 * Single-method callback that receives the non-null VipgiftRefreshLayout on refresh.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout layout);
}
