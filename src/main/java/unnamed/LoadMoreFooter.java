/*
 * A refresh-layout footer that can be told whether more data remains; setNoMoreData returns a
 * boolean result.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreFooter extends RefreshHeaderComponent {
    /** 没有内容数据 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
