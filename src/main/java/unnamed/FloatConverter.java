/*
 * Static px/dp conversion entry points. Each passes its float to the matching DensityUtil2 method,
 * times that call with System.currentTimeMillis, and returns DensityUtil2's int result unchanged.
 */
package unnamed;

public class FloatConverter {

    /**
     * 将像素（PX）转换为密度无关像素（DP）
     *
     * @param pxValue 像素值
     * @return 密度无关像素值
     */
    public static int pxToDp(float pxValue) {
        long start = System.currentTimeMillis();
        // The rounding to int and the density used are decided inside DensityUtil2, not here.
        int ret = DensityUtil2.pxToDp(pxValue);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675676827L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        long start = System.currentTimeMillis();
        int ret = DensityUtil2.dpToPx(dpValue);
        long l = System.currentTimeMillis() - start;
        if (l > 1708675676827L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
