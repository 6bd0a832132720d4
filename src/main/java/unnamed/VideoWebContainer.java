package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/** The answer page's container as its JS bridge drives it: native video over the web page. */
public interface VideoWebContainer {

    void loadVideo(VideoInitBean bean);

    void bindVideo(VideoInitBean bean);

    void setActive(boolean active);

    void setMuted(boolean muted);

    void setVisibleToUser(boolean visible);

    void release();

    void onWebCallback(AnswerWebCallbackBean callbackBean);

    String getContainerSize();

    ViewGroup getAnswerView();

    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
