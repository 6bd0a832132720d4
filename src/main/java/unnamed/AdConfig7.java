package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/** Settings of a pool refill request (AdRequestManager2.setSettings): the pool position's config as the server answered it. */
public class AdConfig7 {
    private final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem response;

    public AdConfig7(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem response) {
        this.response = response;
    }

    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getResponse() {
        return response;
    }
}
