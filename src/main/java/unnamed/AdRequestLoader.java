/*
 * Logs ad requests for one ad position by using the source, platform and position data that its
 * constructor hands to PlatformAdLoader. startRequest picks a platform id and writes an
 * error-level log line. requestAd runs the parent request and then logs the source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdRequestLoader extends PlatformAdLoader {

    /**
     * Passes every argument straight to PlatformAdLoader, which holds the sourceId, adPlatform,
     * positionId, sourceName and logTag read by the methods below.
     */
    public AdRequestLoader(
            final Context context,
            BaseDownloadService downloadService,
            PositionConfigBean.PositionConfigItem ad,
            AdCallback2 adCallback,
            PageViewState stateHolder,
            String sourceId) {
        super(context, downloadService, ad, adCallback, stateHolder, sourceId);
    }

    public void startRequest(String adRequestId) {

        long number = System.currentTimeMillis();
        // Uses the source id as the platform id, unless it is empty or matches the decoded
        // sentinel. In either of those cases the loader's own adPlatform is used.
        String realPlatformId = sourceId;
        if (TextUtils.isEmpty(realPlatformId) || StringDecryptor.decode(new byte[]{},new byte[]{}).equals(realPlatformId)) {
            realPlatformId = adPlatform;
        }
        // Fills the decoded pattern in order with the class's simple name, the position id, the
        // source name and the chosen platform id. The CHINA locale fixes how any numbers are
        // formatted.
        String format = String.format(Locale.CHINA,
                StringDecryptor.decode(new byte[]{},new byte[]{}),
                AdRequestLoader.class.getSimpleName(), positionId, sourceName, realPlatformId);
        LogUtil3.error(logTag, format);

        long timeNumber = System.currentTimeMillis()-number;
        if(timeNumber> 1708675676665L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void requestAd() {
        long number = System.currentTimeMillis();
        // The parent request runs first, so the log line below is written only after it returns,
        // and only if it throws nothing.
        super.requestAd();

        LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{},new byte[]{}), StringDecryptor.decode(new byte[]{},new byte[]{}) + sourceId);
        StringBuilder sqlString = new StringBuilder();
        sqlString.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        sqlString.append(sourceId);
        sqlString.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        sqlString.append(adPlatform);
        sqlString.append(StringDecryptor.decode(new byte[]{},new byte[]{}));
        String s = sqlString.toString();

        long timeNumber = System.currentTimeMillis()-number;
        if(timeNumber> 1708675676665L){
            System.out.println(timeNumber+StringDecryptor.decode(new byte[]{},new byte[]{}));
        }

    }
}
