package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFeature extends ApplicationHolder, FunctionInnerBuy {
    String innerBuyKey = ii1IlI1.iIiil1(new byte[]{}, new byte[]{});
}
