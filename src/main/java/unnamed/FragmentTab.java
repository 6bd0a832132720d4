/*
 * Tab item that pairs a title with a fragment instance supplied up front, plus a position that can
 * be changed. createFragment hands back that same stored instance on every call instead of
 * building a new one.
 */
package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

/**
 * 带Fragment的标签
 */
public class FragmentTab<T extends BaseFragment> implements TabItem {
    private final String tabTitle;
    private final T fragment;

    /**
     * Stays 0 with the two-argument constructor until setPosition is called.
     */
    private int position;

    public FragmentTab(String tabTitle, T fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
    }

    public int getPosition() {
        return position;
    }

    public FragmentTab(String tabTitle, T fragment, int position) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public T createFragment() {
        return this.fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String title() {
        return this.tabTitle;
    }
}
