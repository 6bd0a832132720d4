/*
 * Implements AdPlatformSource on top of BaseApplicationHolder, with each method wrapped in
 * elapsed-time measurement. Priority and minimum SDK version are fixed at -1, the platform name
 * comes from the current user's city, and checkReady reports failure to any non-null callback.
 * setApplication only delegates to the superclass, so the application reference is held there.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class CityInitTask extends BaseApplicationHolder implements AdPlatformSource {

    @Override
    public int getPriority(Context context) {
        long __xStart = System.currentTimeMillis();
        long __xCost = System.currentTimeMillis() - __xStart;
        if (__xCost > 1708675676890L) {
            System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value -1 whatever the context; the argument is never read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long __xStart = System.currentTimeMillis();
        super.setApplication(application);
        long __xCost = System.currentTimeMillis() - __xStart;
        if (__xCost > 1708675676890L) {
            System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回用户信息中的当前城市，没有用户信息时返回 null
     */
    @Override
    public String getPlatformName() {
        long __xStart = System.currentTimeMillis();
        // The user service is fetched from the registry on every call, so the result follows
        // whatever user info it currently holds, and null user info yields null.
        UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long __xCost = System.currentTimeMillis() - __xStart;
            if (__xCost > 1708675676890L) {
                System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        long __xCost = System.currentTimeMillis() - __xStart;
        if (__xCost > 1708675676890L) {
            System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getMinSdkVersion(Context context) {
        long __xStart = System.currentTimeMillis();
        long __xCost = System.currentTimeMillis() - __xStart;
        if (__xCost > 1708675676890L) {
            System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Like getPriority, a constant -1 with the context unused.
        return -1;
    }

    @Override
    public void checkReady(Context context, ResultCallback3<Boolean> resultCallback) {
        long __xStart = System.currentTimeMillis();
        // With a null callback nothing is reported and only the timing runs.
        if (resultCallback != null) {
            // No success path exists, so a caller of this check never receives a ready result.
            resultCallback.onFailure(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long __xCost = System.currentTimeMillis() - __xStart;
        if (__xCost > 1708675676890L) {
            System.out.println(__xCost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
