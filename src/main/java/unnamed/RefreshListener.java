/*
 * Callback interface with one method, which receives a non-null VipgiftRefreshLayout when a
 * refresh is signalled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshListener {

    /**
     * 刷新
     */
    void onRefresh2(@NonNull VipgiftRefreshLayout refreshLayout);

}
