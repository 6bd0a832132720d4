/*
 * Detects two ACTION_DOWN touches less than one second apart and calls the callback once for each
 * such pair. A press count holds the state between events. The first press stores its time. The
 * second press either fires the callback and clears all state, or, if it came too late, becomes
 * the new first press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * @description: 双击事件监听
 */
public class DoubleClickListener implements View.OnTouchListener {


    /**
     * Gap in milliseconds, and it is compared with a strict less-than, so a gap of exactly 1000 ms
     * does not count.
     */
    private final int doubleClickInterval = 1000;
    private DoubleClickCallback callback;
    private int clickCount = 0; //点击次数
    private long secondClickTime = 0; //点击的时间戳
    private long lastClickTime = 0; //点击的时间戳


    public DoubleClickListener(DoubleClickCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount = clickCount + 1;
            if (1 == clickCount) {
                lastClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();
                //判断两次点击的时间间距是否在1秒内
                if (secondClickTime - lastClickTime < doubleClickInterval) {
                    //双击事件
                    if (callback != null) {
                        callback.onDoubleClick();
                    }
                    // 清零重新计算
                    clickCount = 0;
                    lastClickTime = 0;
                    secondClickTime = 0;
                } else {
                    // A late second press starts a new pair. For example, presses at 0 and 1500 ms
                    // miss, then a press at 2200 ms fires against 1500.
                    lastClickTime = secondClickTime;
                    clickCount = 1;
                    secondClickTime = 0;
                }
            }
        }
        // Every event is reported as handled, including moves and releases.
        return true;
    }


    public interface DoubleClickCallback {

        void onDoubleClick();
    }
}
