/*
 * Predicate that returns true when a PositionConfigItem matches.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionFilter {
    /**
     * 判断是否符合
     */
    boolean matches(PositionConfigBean.PositionConfigItem item);
}
