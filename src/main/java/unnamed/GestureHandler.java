/*
 * Wraps a GestureDetector that sends touch events back to this object as its listener. onTouch
 * passes each MotionEvent to the detector and returns the detector's handled flag.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 点击事件手势
 */
public class GestureHandler implements GestureDetector.OnGestureListener{

    // *** 属性 ***
    /// 点击手势
    private GestureDetector mGestureDetector;
    // *** 方法定义 ***
    /**
     * 构造函数
     */
    public GestureHandler(Context ctx){
        mGestureDetector = new GestureDetector(ctx, this);
    }
    /**
     * 触发事件
     */
    public boolean onTouch(MotionEvent e){
        return this.mGestureDetector.onTouchEvent(e);
    }

    /**
     * Returning false tells the detector the down event was not consumed. The other callbacks here
     * likewise return false or do nothing.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
