/*
 * Provides the layout and view ids for an adapter's load-more footer and fills its three text
 * views. convert writes decoded default texts on every bind. It then replaces the no-more-data
 * text and the fail prompt when the setters supplied non-empty values, and finally hands the
 * holder to the superclass.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends LoadMoreView {
    /**
     * When non-empty, the fail prompt shows this prefix followed by a decoded suffix.
     */
    private String failPromptPrefix;
    private String noMoreDataText;

    public void setNoMoreDataText(String text) {
        this.noMoreDataText = text;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Defaults are rewritten on every bind, so setting a field to null or "" restores the
        // default text at the next bind.
        holder.setText(R.id.loading_text, DecodeUtils
                .decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, DecodeUtils.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, DecodeUtils
                .decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, this.noMoreDataText);
        }

        if (!TextUtils.isEmpty(this.failPromptPrefix)) {
            holder.setText(R.id.tv_fail_prompt, this.failPromptPrefix + DecodeUtils
                    .decode(new byte[]{}, new byte[]{}));
        }

        // Called last, after all texts are written, so the base class acts on views that are
        // already filled.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        // Every id returned by the getters below must exist in this layout.
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    public void setFailPromptPrefix(String prefix) {
        this.failPromptPrefix = prefix;
    }
}
