/*
 * Receives a WeChat SDK response together with a WeChatAuthPayHandler; the body only times itself
 * and prints when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHelper {
    public static void onWxResponse(final WeChatAuthPayHandler state, final BaseResp resp) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675677466L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
