/*
 * Status bar helpers for activities and views, with branches chosen by API level. The status bar
 * height is worked out once and kept in a static field that every later caller shares. It comes
 * from a reflected resource id, then from a resource lookup by name, and last from a 36 dp
 * default. The style methods set window flags, system UI visibility and the status bar color.
 * setLightStatusBar adds its flag on top of the visibility that applyStatusBarStyle has just set.
 * Every method measures its own elapsed time and prints it only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {
  private static final int DEFAULT_HEIGHT_DP = 36;
  /**
   * Zero or below means "not yet known". Once a positive height is stored it is returned for every
   * later call, even when a different Resources object is passed, and it is never reset.
   */
  private static int cachedStatusBarHeight = 0;

  public static int getStatusBarHeight(Resources res) {
    long startTime = System.currentTimeMillis();
    // A null Resources gets the default height without touching the cache, so a later call with
    // real resources can still fill it.
    if (res == null) {
      int result = getDefaultStatusBarHeight();
      long duration = System.currentTimeMillis() - startTime;
      // prints only when the call exceeded the timing threshold
      if (duration > 1708675677434L) {
        System.out.println(duration
            + StringDecryptor.decode(new byte[] {}, new byte[] {}));
      }
      return result;
    }
    if (cachedStatusBarHeight <= 0) {
      try {
        // The reflected class is instantiated and one of its public fields is read; the field's
        // value is parsed as an int resource id and then resolved to a pixel size. Any failure is
        // printed and the next fallback is tried.
        Class<?> c = Class.forName(StringDecryptor
            .decode(new byte[] {}, new byte[] {}));
        Object obj = c.newInstance();
        Field field = c.getField(
            StringDecryptor.decode(new byte[] {}, new byte[] {}));
        int x = Integer.parseInt(field.get(obj).toString());
        int statusBarHeight = res.getDimensionPixelSize(x);
        cachedStatusBarHeight = statusBarHeight;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // getStatusBarHeightFromResource returns -1 when the identifier is missing, so that case also
    // reaches the default below.
    if (cachedStatusBarHeight <= 0) {
      cachedStatusBarHeight = getStatusBarHeightFromResource(res);
    }
    if (cachedStatusBarHeight <= 0) {
      int statusBarHeight = getDefaultStatusBarHeight();
      cachedStatusBarHeight = statusBarHeight;
    }
    int result = cachedStatusBarHeight;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * Converts DEFAULT_HEIGHT_DP to pixels through DensityUtil2.dip2px, so the result follows
   * whatever density that helper uses.
   */
  private static int getDefaultStatusBarHeight() {
    long startTime = System.currentTimeMillis();
    int result = DensityUtil2.dip2px(DEFAULT_HEIGHT_DP);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public static void applyStatusBarStyle(@NonNull Activity activity, boolean isDarkMode,
      int statusBarColor, int fallbackColor) {
    long startTime = System.currentTimeMillis();
    Window window = activity.getWindow();
    if (Build.VERSION.SDK_INT >= 21) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // Replacing the visibility flags, instead of OR-ing them in, drops any flag set before,
      // including the light status bar flag. This lets content draw behind the status bar.
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      // Android applies setStatusBarColor only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
      // this must come before either color call.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (Build.VERSION.SDK_INT >= 23) {
        window.setStatusBarColor(statusBarColor);
        // The light status bar flag must be added after the visibility was replaced above, or that
        // replacement would clear it.
        if (isDarkMode) {
          setLightStatusBar(activity);
        }
      } else {
        // On API 21–22 the light status bar flag does not exist, so the fallback color is used to
        // keep white icons readable.
        window.setStatusBarColor(fallbackColor);
      }
    } else if (Build.VERSION.SDK_INT >= 19) {
      // On API 19–20 the window has no status bar color setter, so a translucent status bar plus a
      // SystemBarTint2 overlay stands in for it. Any exception from the tint is swallowed and
      // leaves just the translucent bar.
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      try {
        SystemBarTint2 tintManager = new SystemBarTint2(activity);
        tintManager.setStatusBarVisible(true);
        tintManager.setStatusBarColor(fallbackColor);
      } catch (Exception e) {
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void setLightStatusBar(Activity activity) {
    long startTime = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 23) {
      View decorView = activity.getWindow().getDecorView();
      int flags = decorView.getSystemUiVisibility();
      // OR-ing keeps the flags that are already set and adds dark status bar icons; below API 23
      // nothing changes.
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decorView.setSystemUiVisibility(flags);
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns 0 below API 19, where these helpers never draw content under the status bar, so no
   * padding is needed there.
   */
  public static int getStatusBarHeightIfSupported(Resources res) {
    long startTime = System.currentTimeMillis();
    int result = 0;
    if (Build.VERSION.SDK_INT >= 19) {
      result = getStatusBarHeight(res);
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public static void adjustViewHeight(Context context, View target) {
    long startTime = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 19) {
      ViewGroup.LayoutParams params = target.getLayoutParams();
      int height = getStatusBarHeight(context.getResources());
      // A view that has no layout params yet is left as it is, although the height is still
      // computed and cached.
      if (params != null) {
        params.height = height;
        target.setLayoutParams(params);
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void setTransparentStatusBar(Activity activity, boolean isLightTheme) {
    long startTime = System.currentTimeMillis();
    if (activity == null) {
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1708675677434L) {
        System.out.println(duration
            + StringDecryptor.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    // For example, isLightTheme false gives isDarkMode true, a fully transparent color 0 on API
    // 23+, and a fallback of 0x33000000 (black at alpha 0x33) on older APIs. isLightTheme true
    // gives fallback 0 and no light status bar flag.
    boolean isDarkMode = !isLightTheme;
    int statusBarColor = 0;
    int fallbackColor = isDarkMode ? 0x33000000 : 0;
    applyStatusBarStyle(activity, isDarkMode, statusBarColor, fallbackColor);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void resetStatusBar(Activity activity) {
    long startTime = System.currentTimeMillis();
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        // Follows the same API 21+ steps as applyStatusBarStyle but sets a transparent color. The
        // visibility replacement also clears any light status bar flag set earlier.
        if (Build.VERSION.SDK_INT >= 21) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          window.getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 19) {
          window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
      }
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static void setFullScreen(Window window) {
    long startTime = System.currentTimeMillis();
    // Below API 19 the status bar is hidden outright; from API 19 it is made translucent instead,
    // so the layout extends under it.
    if (Build.VERSION.SDK_INT < 19) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
  }

  private static int getStatusBarHeightFromResource(Resources res) {
    long startTime = System.currentTimeMillis();
    // -1 tells the caller the lookup failed, because getIdentifier returns 0 when no such resource
    // exists.
    int result = -1;
    int resourceId = res.getIdentifier(
        StringDecryptor.decode(new byte[] {}, new byte[] {}),
        StringDecryptor.decode(new byte[] {}, new byte[] {}),
        StringDecryptor.decode(new byte[] {}, new byte[] {}));
    if (resourceId > 0) {
      result = res.getDimensionPixelSize(resourceId);
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1708675677434L) {
      System.out.println(duration
          + StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }
}
