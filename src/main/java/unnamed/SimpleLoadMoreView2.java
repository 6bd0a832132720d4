/*
 * Load-more footer for a BaseViewHolder adapter, with its own layout and view ids. Callers can
 * override the no-more-data text and the fail-prompt text. convert first writes decoded default
 * texts into three text views, swaps in the custom texts when they are set, and then delegates to
 * the parent's convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 加载更多view
 */
public class SimpleLoadMoreView2 extends SimpleLoadMoreView {

    private String noMoreDataText2;

    private String failPromptText;

    @Override
    public void setNoMoreDataText(String text) {
        // The text is stored here and not passed to the parent. convert applies it on the next
        // bind.
        noMoreDataText2 = text;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        holder.setText(R.id.tv_no_more_data, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // A null or zero-length custom text keeps the decoded default.
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        holder.setText(R.id.tv_fail_prompt, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failPromptText)) {
            // A decoded suffix is appended to the stored prefix.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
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

    @Override
    public void setFailPromptPrefix(String prefix) {
        // Stored in failPromptText, so it takes effect only on the next convert.
        failPromptText = prefix;
    }
}
