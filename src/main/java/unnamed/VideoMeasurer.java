/*
 * Computes the width and height a video view should take from its parent's MeasureSpecs, the
 * video's pixel size, a rotation and a scale mode. Setters store state that persists across
 * measure calls, so they must run before measure for it to apply. Until both video dimensions are
 * nonzero, measure just returns the spec sizes. Scale modes: 1 and 2 force 16:9 and 4:3, 3 returns
 * the specs unchanged, 4 uses the video's own size, 5 covers the view, 6 chooses by aspect ratio,
 * and any other value fits inside.
 */
package unnamed;

import android.view.View;

/**
 * Video 测量器
 */
public class VideoMeasurer {

    private int videoWidth;
    private int videoHeight;
    /**
     * Selects the branch in measure; 0, the default, and unknown values use the fit-inside branch.
     */
    private int screenScale;
    /**
     * Degrees. Only exactly 90 or 270 swap the axes; values such as -90 or 450 do not.
     */
    private int rotation;

    /**
     * 设置旋转
     *
     * @param videoRotationDegree 旋转信息
     */
    public void setRotation(int videoRotationDegree) {
        rotation = videoRotationDegree;
    }

    /**
     * 设置屏幕缩放
     *
     * @param screenScale 屏幕缩放
     */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    /**
     * 计算测量大小
     *
     * @param widthMeasureSpec MeasureSpec（宽）
     * @param heightMeasureSpec MeasureSpec（高）
     * @return 宽高
     */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter-turn swaps the specs so sizes are computed in the video's own orientation, and
        // the returned pair stays in that swapped frame.
        if (rotation == 90 || rotation == 270) {
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // A zero video dimension would divide by zero in modes 5 and 6 and the fit-inside branch,
        // so the available space is returned as is.
        if (videoHeight == 0 || videoWidth == 0) {
            return new int[]{width, height};
        }

        int widthSpec = width;
        int heightSpec = height;

        switch (screenScale) {
            case 1:
                // 16 : 9
                int valueXY = 9 * width / 16;
                // Example: a 1080x1920 view gives valueXY = 9*1080/16 = 607, and 1920 > 607, so
                // the result is 1080x607. A view too short for 16:9 keeps its height and narrows
                // instead.
                if (height > valueXY) {
                    widthSpec = width;
                    heightSpec = valueXY;
                } else {
                    widthSpec = 16 * height / 9;
                    heightSpec = height;
                }
                break;
            case 2:
                // 4 : 3
                valueXY = 3 * width / 4;
                if (height > valueXY) {
                    widthSpec = width;
                    heightSpec = valueXY;
                } else {
                    widthSpec = (4 * height) / 3;
                    heightSpec = height;
                }
                break;
            // Unlike every other mode, this returns the full MeasureSpec ints with their mode
            // bits, not plain pixel sizes.
            case 3:
                // keep the measure specs unchanged
                widthSpec = widthMeasureSpec;
                heightSpec = heightMeasureSpec;
                break;
            // Ignores the view, so the video's own size may exceed the space offered.
            case 4:
                // original
                widthSpec = videoWidth;
                heightSpec = videoHeight;
                break;
            // Cross-multiplying compares aspect ratios without division. Example: for a 1080x1920
            // view and 1920x1080 video, 1920*1920 > 1080*1080, so width = 1920*1920/1080 = 3413 at
            // height 1920, spilling past the view sideways.
            case 5:
                // scale up until the video covers the whole view
                if (videoWidth * height > width * videoHeight) {
                    widthSpec = videoWidth * height / videoHeight;
                    heightSpec = height;
                } else {
                    heightSpec = videoHeight * width / videoWidth;
                    widthSpec = width;
                }
                break;
            // surfaceWidth is 16/9 of the view width and is zero only for a zero width, which the
            // guards catch. Videos taller than 16:9 fit to height. Portrait shapes between 4:3 and
            // 16:9, and squares, get width*height/surfaceWidth at full height. All wider shapes
            // scale both sides by height/surfaceWidth. Example: a 900x1600 view with a square
            // video gives surfaceWidth 1600 and a 900x1600 result.
            case 6:
                // size depends on the video's aspect ratio
                int surfaceHeight = width * videoHeight / videoWidth;
                int surfaceWidth = width * 16 / 9;
                if (videoHeight * 9 > videoWidth * 16) {
                    widthSpec = videoWidth * height / videoHeight;
                    heightSpec = height;
                } else if ((videoHeight * 3 > videoWidth * 4) && (videoHeight * 9 <= videoWidth * 16) || (videoHeight == videoWidth)) {
                    if (surfaceWidth != 0) {
                        widthSpec = width * height / surfaceWidth;
                        heightSpec = height;
                    } else {
                        widthSpec = width;
                        heightSpec = height;
                    }
                } else {
                    if (surfaceWidth != 0) {
                        widthSpec = width * height / surfaceWidth;
                        heightSpec = surfaceHeight * height / surfaceWidth;
                    } else {
                        widthSpec = width;
                        heightSpec = height;
                    }
                }
                break;
            // Example: for a 1080x1920 view and 1920x1080 video, 1920*1920 > 1080*1080, so height
            // = 1080*1080/1920 = 607 at width 1080. Equal ratios keep the view size.
            default:
                // fit inside the view, keeping the aspect ratio
                if (videoWidth * height < width * videoHeight) {
                    widthSpec = videoWidth * height / videoHeight;
                    heightSpec = height;
                } else if (videoWidth * height > width * videoHeight) {
                    heightSpec = videoHeight * width / videoWidth;
                    widthSpec = width;
                } else {
                    widthSpec = width;
                    heightSpec = height;
                }
                break;
        }

        return new int[]{widthSpec, heightSpec};
    }

    /**
     * 设置视频尺寸
     *
     * @param width 宽
     * @param height 高
     */
    public void setVideoSize(int width, int height) {
        // Both must be nonzero for scaling to apply; a zero in either makes measure return the
        // spec sizes.
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
