/*
 * Merges ApplicationHolder and FunctionInnerBuy into one type and adds a key constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFeature extends ApplicationHolder, FunctionInnerBuy {
    String innerBuyKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
