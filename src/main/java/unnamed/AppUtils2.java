/*
 * Static helpers that wrap PackageManager, Intent and process lookups for the current app and for
 * other installed packages; many of them catch errors and return null, false, 0 or an empty string
 * instead of throwing. Every method records its start time and, before each return, prints the
 * elapsed milliseconds only when they exceed one fixed threshold. The screen openers build an
 * Intent, check that it resolves, and pass it to tryStartActivity, which absorbs launch failures;
 * installApk chains createApkInstallIntent into tryStartActivity. getProcessName falls back across
 * four sources, the last being getReflectedProcessName. The only shared state is the cached
 * first-install time that getFirstInstallTime fills.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序工具
 * 
 */
public class AppUtils2 {
	  /** 包安装时间缓存 */
    private static long cachedInstallTime = 0L;
	
    
    /** 通过反射获取进程名 */
    public static String getReflectedProcessName() {
    	// Loads the class named by the first decoded string through the Application class loader
    	// without initializing it, then calls a declared no-argument method on it; invoking with a
    	// null receiver only works if that method is static.
    	long st =System.currentTimeMillis();
        String result = null;
        // Any Throwable, such as a missing class or method, is swallowed and leaves the result
        // null.
        try {
            Class<?> activityThreadClz = Class.forName(StringDecryptor.decode(new byte[]{}, new byte[]{}), false,
                    Application.class.getClassLoader());
            Method getProcessNameMethod = activityThreadClz.getDeclaredMethod(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            getProcessNameMethod.setAccessible(true);
            Object obj = getProcessNameMethod.invoke(null);
            // A null or non-String return value also leaves the result null.
            if (obj instanceof String) {
                result = (String) obj;
            }
        } catch (Throwable e) {
        }
    	// Elapsed wall-clock time in milliseconds; it is printed with a decoded suffix only when
    	// it exceeds the threshold, otherwise nothing is output. Every method repeats this block
    	// before each of its returns.
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }
	
    
    /**
     * 获取外部存储路径
     *
     * @return 外部存储路径
     */
    public static String getExternalStoragePath() {
    	long st =System.currentTimeMillis();
    	String result=null;
        // The storage state is compared case-insensitively with a decoded constant; any other
        // state returns null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            result =  Environment.getExternalStorageDirectory().toString();
        }
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }
	
    
    /**
     * 获取app图标
     *
     * @param context   上下文
     * @param appInfo appInfo
     * @return 图标
     */
    public static Drawable getAppIcon(final Context context, final ApplicationInfo appInfo) {
    	long st =System.currentTimeMillis();
    	Drawable result =null;
    	// A null context or appInfo falls through the empty branches, so the result stays null.
    	if(context==null) {
    		
    	}else if(appInfo==null) {
    		
    	}else {
	        final PackageManager pm = context.getPackageManager();
	        result = appInfo.loadIcon(pm);
    	}
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    /**
     * 获取app启动Intent
     *
     * @param packageName 包名
     * @param context     上下文
     * @return 启动Intent
     */
    public static Intent getLaunchIntent(final String packageName, final Context context) {
    	long st =System.currentTimeMillis();
    	Intent result = null;
    	// Null arguments return null without touching PackageManager.
    	if(packageName == null) {
    		
    	}else if(context == null) {
    		
    	}else {
    		// This is null when the package has no launchable activity, so callers must check it.
    		result = context.getPackageManager().getLaunchIntentForPackage(packageName);
    	}
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }
	
    /**
     * 打开当前应用详情页
     */
    public static void openAppDetails(final Context context) {
    	long st =System.currentTimeMillis();
        // Appends the current package name to a decoded prefix; context must be non-null, because
        // nothing here catches a NullPointerException.
        Uri uri = Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no activity handles the intent, so a launch is only
        // attempted when a handler exists; tryStartActivity still absorbs any launch failure.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            tryStartActivity(context, intent);
        } else {
            // 找不到响应的组件时，换一个地址重新尝试一遍
            intent.setData(Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            // The flags are reset on the same Intent object before the second resolution attempt
            // with the alternative URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If neither URI resolves, the method returns without opening anything and without
            // reporting it.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                tryStartActivity(context, intent);
            }
        }
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
    }
	
    
    /**
     * 判断app是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true表示已安装，false表示未安装
     */
	public static boolean isPackageInstalled(final Context context, final String packageName) {
    	long st =System.currentTimeMillis();
    	boolean result = false;
    	// A null context or package name returns false.
    	if(context==null) {
    		
    	}else if(packageName==null) {
    		
    	}else {
	        PackageInfo packageInfo = null;
	        try {
	            // Flags 0 request only basic info; an unknown package throws
	            // NameNotFoundException, which is caught, so packageInfo stays null and the result
	            // is false.
	            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
	        } catch (final Exception ignore) {
	        }
	        result = packageInfo != null;
    	}
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }
	
    
    /**
     * 获取用户安装的应用包名列表
     *
     * @param context 上下文
     * @return 用户安装的应用包名列表
     */
    public static List<String> getUserPackageNames(final Context context) {	
    	long st =System.currentTimeMillis();
    	List<String> result = null;
    	// A null context returns null rather than an empty list.
    	if(context==null) {
    		
    	}else {
	        PackageManager packageManager = context.getPackageManager();
	        List<PackageInfo> applicationInfoList = packageManager.getInstalledPackages(0);
	        List<String> packageNames = new ArrayList<>();
	        for (PackageInfo packageInfo : applicationInfoList) {
	            // Keeps a package only when its FLAG_SYSTEM bit is clear: flags 0x0 are kept,
	            // while flags 0x1 (the system bit) or any value containing it are skipped.
	            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
	                packageNames.add(packageInfo.packageName);
	            }
	        }
	        result = packageNames;
    	}
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }
	
    
    /** 获取当前应用首次安装时间（精确到毫秒，若未获取到则返回0） */
    public static long getFirstInstallTime(Context context){
    	long st =System.currentTimeMillis();
        // 0 doubles as "not cached yet", so a lookup that failed and left 0 makes the next call
        // query PackageManager again.
        if (cachedInstallTime != 0L) {
        	long et =System.currentTimeMillis() -st;
    		if(et>1708675677502L) {
    			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
    		}
            return cachedInstallTime;
        }
        // Once a value is cached the context is never used; before that it must be non-null, since
        // this line is outside the try.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            //仅为了打个日志
            long lastUpdate = packageInfo.lastUpdateTime;
            // Writes both timestamps through LogUtil3.debugChunked under a decoded tag, with
            // decoded labels between them.
            LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}),
                    StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstInstallTime
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastUpdate);
            // Caches the first-install timestamp (milliseconds since the epoch) so later calls
            // return it directly.
            cachedInstallTime = firstInstallTime;
        } catch (Exception e) {
            // On failure the cache keeps its previous value, which is 0 here, and that is what the
            // method returns.
            e.printStackTrace();
        }
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return cachedInstallTime;
    }
	
    
    /**
     * 获取app名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return app名称
     */
    public static String getAppName(final Context context, final String packageName) {
    	long st =System.currentTimeMillis();
    	// Any exception, including an unknown package or a null context, leaves the empty-string
    	// default.
    	String result = "";
    	try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
			result = packageManager.getApplicationLabel(appInfo).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return result;
    }

    /**
     * 打开系统界面
     *
     * @param context 上下文
     */
    public static void openSystemScreen(final Context context) {
    	long st =System.currentTimeMillis();
        // There is no resolve check and no try here, so if nothing handles the decoded action,
        // startActivity throws to the caller.
        final Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK is required when starting an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
    }



    /**
     * Tries four sources in order and returns the first one that yields a name.
     */
    public static String getProcessName(final Context context) {
    	long st =System.currentTimeMillis();
        // 1) 通过 Application 的 API 获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version guard; an
            // empty result falls through to the /proc read.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
            	long et =System.currentTimeMillis() -st;
        		if(et>1708675677502L) {
        			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
        		}
                return processName;
            }
        }
        // 2) 通过/proc 文件读取当前进程名
        try {
            // The file path is a decoded prefix, this process's pid, and a decoded suffix.
            String procFile = new StringBuilder().append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(android.os.Process.myPid()).append(StringDecryptor.decode(new byte[]{}, new byte[]{})).toString();
            BufferedReader procReader = new BufferedReader(new FileReader(new File(procFile)));
            // readLine returns null on an empty file, and the resulting NullPointerException is
            // caught below, moving on to step 3.
            String procName = procReader.readLine().trim();
            procReader.close();
            if (!TextUtils.isEmpty(procName)) {
            	long et =System.currentTimeMillis() -st;
        		if(et>1708675677502L) {
        			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
        		}
                return procName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 3) 通过 ActivityManager 获取当前进程名
        int pid = android.os.Process.myPid();
        // The service name is decoded; the cast assumes the returned service is an
        // ActivityManager.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        // When the list is non-null the method ends inside this block: a pid match returns its
        // name, and no match returns null without trying step 4.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                	long et =System.currentTimeMillis() -st;
            		if(et>1708675677502L) {
            			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
            		}
                    return appProcess.processName;
                }
            }
        	long et =System.currentTimeMillis() -st;
    		if(et>1708675677502L) {
    			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
    		}
            return null;
        }
        // 4) 通过反射 ActivityThread 获取当前进程名
        String procName = AppUtils2.getReflectedProcessName();
    	long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
        return procName;
    }


	/**
	 * try start activity
	 *
	 * @param context Context
	 * @param intent  intent
	 * @return true is success
	 */
	public static boolean tryStartActivity(final Context context, final Intent intent) {
		long st =System.currentTimeMillis();
		boolean result = false;
		// The result is true only if startActivity returns without throwing; for example, an
		// ActivityNotFoundException gives false.
		try {
			context.startActivity(intent);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			// The timing block is repeated here because the early return skips the one at the end.
			long et =System.currentTimeMillis() -st;
			if(et>1708675677502L) {
				System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 创建APK安装intent
	 *
	 * @param context Context
	 * @param file    file
	 * @return intent
	 */
	public static Intent createApkInstallIntent(final Context context, final File file) {
		long st =System.currentTimeMillis();
		// The action and flags are set before validation, so invalid input still returns an Intent
		// with them but with no data or type.
		final Intent installIntent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
		// The read-grant flag lets the receiving installer open a content URI produced by
		// FileProvider.
		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The context is checked first; a null file is not guarded and would throw on exists().
		if (context == null || !file.exists() || !file.isFile()) {
			long et =System.currentTimeMillis() -st;
			if(et>1708675677502L) {
				System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
			}
			return installIntent;
		}
		Uri apkUri;
		if (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.N
				&& android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			// The authority is the package name plus a decoded suffix; it must match a provider
			// declared in the manifest, or getUriForFile throws IllegalArgumentException.
			final String authority = context.getPackageName() + StringDecryptor.decode(new byte[]{}, new byte[]{});
			apkUri = FileProvider.getUriForFile(context, authority, file);
		} else {
			apkUri = Uri.fromFile(file);
		}
		// Sets the URI and a decoded MIME type together; calling setData and setType separately
		// would clear each other.
		installIntent.setDataAndType(apkUri, StringDecryptor.decode(new byte[]{}, new byte[]{}));
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return installIntent;
	}
		
	
	/**
	 * 获取app图标 resid
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 * @return app图标 resid
	 */
	public static int getAppIconResId(final Context context, final String packageName) {
		long st =System.currentTimeMillis();
		// 0 is returned for null arguments, for any caught failure, and also when the app declares
		// no icon.
		int result =0;
		if(context==null) {
			
		}else if (packageName==null) {
			
		}else {
			try {
				PackageManager pm = context.getPackageManager();
				ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
				// The id refers to the target package's resources, so it must be resolved against
				// that package's Resources, not the caller's.
				result = applicationInfo.icon;
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError error) {
				
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	
	
	/**
	 * 获取app名称
	 *
	 * @param context 上下文
	 * @param appInfo ApplicationInfo
	 * @return app名称
	 */
	public static String getAppLabel(final Context context, final ApplicationInfo appInfo) {
		long st =System.currentTimeMillis();
		String result = "";
		// Null arguments, or a null label, return the empty string.
		if(context==null) {
			
		}else if(appInfo==null) {
			
		}else {
			PackageManager packageManager = context.getPackageManager();
			CharSequence label = appInfo.loadLabel(packageManager);
			if (label != null) {
				result = label.toString();
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	
	
	public static void openSettings(Context context) {
		long st =System.currentTimeMillis();
	    // Unlike openSystemScreen, this goes through tryStartActivity, so a missing handler is
	    // swallowed.
	    Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    tryStartActivity(context, intent);
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * 获取app版本名称
	 * @param context 上下文
	 * @param packageName 包名
	 * @return app版本名称
	 */
	public static String getVersionName(final Context context, final String packageName) {
		long st =System.currentTimeMillis();
		String result = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			// versionName can itself be null when the package declares none, so the result may be
			// null despite the "" default.
			result = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	
	public static boolean hasMarketApp(Context context) {
		long st =System.currentTimeMillis();
		boolean result =false;
	    // Returns true when some activity resolves the decoded action with the decoded URI;
	    // context must be non-null.
	    Uri marketUri = Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}));
	    Intent marketIntent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}), marketUri);
	    result = marketIntent.resolveActivity(context.getPackageManager()) != null;
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**检查并请求权限*/
	public static void checkAndRequestPermission(Context context) {
	    long st =System.currentTimeMillis();
	    // The permission name is decoded and is used both for the check and for the request.
	    String permission = StringDecryptor.decode(new byte[]{}, new byte[]{});
	    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
	        // 权限已经授权，启动对应界面
	        Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        // When granted, the activity is started directly, without a resolve check or try, so a
	        // launch failure reaches the caller.
	        context.startActivity(intent);
	    } else {
	        // 权限未授权，请求用户授权
	        if (context instanceof Activity) {
	            Activity activity = (Activity) context;
	            // 1001 is the request code that the Activity receives back in
	            // onRequestPermissionsResult.
	            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1001);
	        }
	    }
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 是否能成功解析component
	 *
	 * @param context 上下文
	 * @param comp    component
	 * @return true表示能成功解析
	 */
	public static boolean isComponentResolvable(final Context context, final ComponentName comp) {
		long st =System.currentTimeMillis();
		boolean result = false;
		if(context == null) {
			
		}else if(comp==null) {
			
		}else {
			try {
				PackageManager packageManager = context.getPackageManager();
				final Intent intent = new Intent();
				intent.setComponent(comp);
				// For an explicit component, the query returns a match only if that activity
				// exists; any exception leaves false.
				List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
				if (list != null && !list.isEmpty()) {
					result =true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 打开指定链接页面
	 *
	 * @param context 上下文
	 * @param url     链接
	 * @return true表示已打开
	 */
	public static boolean openUrl(final Context context, final String url) {
		long st =System.currentTimeMillis();
		boolean result = false;
		// A null url returns false.
		if(url == null) {
			
		}else {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				final Intent intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}), uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// A null context also fails inside this try and gives false, as does a missing
				// handler.
				try {
					context.startActivity(intent);
					result=true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取app版本号VersionCode
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 * @return app版本号VersionCode
	 */
	public static int getVersionCode(final Context context, final String packageName) {
		long st =System.currentTimeMillis();
		int result = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			// Reads the int versionCode field; any exception, such as an unknown package or a null
			// context, leaves 0.
			result = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	

	/**
	 * 安装app
	 *
	 * @param context 上下文
	 * @param file    apk文件
	 * @return 是否成功安装
	 */
	public static boolean installApk(final Context context, final File file) {
		long st =System.currentTimeMillis();
		boolean result = false;
		// createApkInstallIntent returns an Intent even for an invalid file, so the start is
		// attempted anyway; the result only shows whether startActivity threw.
		final Intent intent = createApkInstallIntent(context,file);
		// The application context works only because the intent already carries NEW_TASK; context
		// must be non-null, since this call is not caught.
		result = tryStartActivity(context.getApplicationContext(), intent);
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 启动第三方app
	 *
	 * @param context 上下文
	 * @param package_name 包名
	 * @return 是否成功启动
	 */
	public static boolean launchApp(final Context context,final String package_name) {
		long st =System.currentTimeMillis();
		boolean result = false;
	    try {
	        // A package without a launch intent gives null here; startActivity then throws, and
	        // the catch turns that into false.
	        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(package_name);
	        context.startActivity(intent);
	        result = true;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 打开指定app在应用市场的页面
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 */
	public static void openAppStorePage(final Context context, final String packageName) {
		long st =System.currentTimeMillis();
		// Same two-URI fallback as openAppDetails, with the given package name appended; a null
		// name is appended as the text "null".
		final Uri uri = Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + packageName);
		Intent launch_intent = new Intent(StringDecryptor.decode(new byte[]{}, new byte[]{}));
		launch_intent.setData(uri);
		launch_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (launch_intent.resolveActivity(context.getPackageManager()) != null) {
			tryStartActivity(context, launch_intent);
		} else {
			launch_intent.setData(Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + packageName));
			launch_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// If neither URI resolves, nothing is opened.
			if (launch_intent.resolveActivity(context.getPackageManager()) != null) {
				tryStartActivity(context, launch_intent);
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取Activity图标
	 *
	 * @param context 上下文
	 * @param comp    component
	 * @return 图标，获取失败时为null
	 */
	public static Drawable getActivityIcon(final Context context, final ComponentName comp) {
		long st =System.currentTimeMillis();
		Drawable result = null;
		if(context == null) {
			
		}else if(comp==null) {
			
		}else {
			try {
				// An unknown component throws NameNotFoundException, which is caught and returns
				// null; an OutOfMemoryError while loading is also swallowed and returns null.
				result = context.getPackageManager().getActivityIcon(comp);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError error) {
				
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 根据包名获取app图标
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 * @return 图标，获取失败时为null
	 */
	public static Drawable getPackageIcon(final Context context, final String packageName) {
		long st =System.currentTimeMillis();
		Drawable result = null;
		if(context == null) {
			
		}else if(packageName==null) {
			
		}else {
			try {
				PackageManager packageManager = context.getPackageManager();
				// Looks up the ApplicationInfo and loads its icon through the same manager; an
				// unknown package or an OutOfMemoryError returns null.
				result = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError error) {
				
			}
		}
		long et =System.currentTimeMillis() -st;
		if(et>1708675677502L) {
			System.out.println(et+StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
