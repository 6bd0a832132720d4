package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPlacementController extends BaseAdLoader {

    public AdPlacementController(ItemState itemState, PositionConfigBean positionConfigBean) {
        super(itemState, positionConfigBean);
        adRequestUrl = StringDecryptor.decode(new byte[]{}, new byte[]{})
                + firstLabel + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + itemState.getUrl() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + secondLabel
                + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasAvailableAds() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) {
            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader avaibleLoader = findAvailableLoader(true);
        if (avaibleLoader != null) {
            if (avaibleLoader.i11Iill11I() || avaibleLoader.li1ilii1() || avaibleLoader.lillii()) {
                if (avaibleLoader.Ii111i() || AdLoaderChecker.check(avaibleLoader)) {
                    AdLoader nextLoader = takeLoader(avaibleLoader.lillii());
                    if (nextLoader != null) {
                        LogUtil3.info(logTag, adRequestUrl + StringDecryptor.decode(new byte[]{}, new byte[]{}) + nextLoader.i1ii1iI(), logKey);
                        logBuilder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        removeLoader(avaibleLoader);
                        setCurrentAd(nextLoader);
                        boolean result = canLoad();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1708675676618L)
                            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        return result;
                    } else {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1708675676618L)
                            System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }

            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        if (parent != null) {
            boolean result = parent.canLoad();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return false;

    }


    @Override
    public void showAd(Activity activity, int indexPage) {
        long startTime = System.currentTimeMillis();
        WaterfallAdController.showAd(this, activity, indexPage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708675676618L) System.out.println((endTime - startTime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
