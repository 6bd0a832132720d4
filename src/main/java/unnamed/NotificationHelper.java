/*
 * Posts app notifications through a process-wide singleton. sendNotification fills the title and
 * content templates and picks a sound URI. It then builds either a standard notification or a
 * RemoteViews layout with a left or right icon, which BitmapLoadTask fetches before the post. On
 * Android O and later, each post first creates a high-importance channel from a StringPair's key
 * and value and sets its id on the builder, while channel sound settings are rebuilt by deleting
 * and recreating the channel. The custom layout's text colors depend on the system notification
 * text color, measured by inflating a blank notification's layout.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知辅助工具类
 */
public class NotificationHelper {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed helper.
     */
    private volatile static NotificationHelper instance;
    /**
     * Obtained once in the constructor and possibly null, which the cancel methods and
     * createOrUpdateChannel check before use.
     */
    private final NotificationManager notificationManager;

    /**
     * 自定义图标，左
     */
    private final int typeLeft = 2;
    /**
     * 自定义图标，右
     */
    private final int typeRight = 1;
    /**
     * 不使用自定义图标
     */
    private final int typeIcon = 3;


    /**
     * Compared with soundFlag in getSoundUri; each key selects one bundled raw sound.
     */
    private final String iphoneSoundKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Markers searched for in the title and content templates. The first is replaced by the cached
     * user name or a default, the second by a fixed string.
     */
    private final String firstPlaceholder = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private final String secondaryPlaceholder = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * The context is used only here; the singleton keeps no reference to it.
     */
    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算两个颜色之间的颜色差距
     * @param color1 颜色1
     * @param color2 颜色2
     * @return 颜色是否相近
     */
    private boolean isColorSimilar(int color1, int color2) {
        // 忽略透明度
        color1 = color1 | 0xFF000000;
        // With alpha forced to 0xFF, a color of 0 compares as opaque black.
        color2 = color2 | 0xFF000000;
        int diffRed = Color.red(color1) - Color.red(color2);
        int diffGreen = Color.green(color1) - Color.green(color2);
        int diffBlue = Color.blue(color1) - Color.blue(color2);
        // Euclidean RGB distance, at most about 441.7 (black versus white). Black against 0x444444
        // gives sqrt(3*68*68) ≈ 117.8, which counts as similar; black against 0x888888 gives
        // sqrt(3*136*136) ≈ 235.6, which does not.
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);
        return distance < 180.0;
    }

    /**
     * 创建Builder
     * @param context 上下文
     * @param pendingIntent PendingIntent
     * @param soundUri 通知声音Uri
     * @return Builder
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int smallIcon;
        if (DeviceUtils2.isSuspiciousDevice()) {
            //深色图标
            smallIcon = R.drawable.business_app_icon_small;
        } else {
            //其他设备，浅色图标
            smallIcon = R.drawable.business_app_icon_small_white;
        }

        // Shared base for both the standard and custom paths. It sets max priority, a shown
        // timestamp, and auto-cancel so that a tap sends pendingIntent and dismisses the
        // notification. A null soundUri sets no custom sound.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen; the constant only
            // exists from Lollipop on.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * 通知栏文字颜色是否与黑色差距较大
     */
    private boolean isLightTheme(Context context) {
        // True when the system text color is at least 180 away from black, that is, when the
        // default text is light. That result decides whether showCustomNotification applies its
        // own text colors.
        return !isColorSimilar(Color.BLACK, getNotificationTextColor(context));
    }

    /**
     * 显示自定义的带图标的系统通知
     *
     * @param context 上下文
     * @param channel 通知Channel
     * @param notificationId 通知id
     * @param pendingIntent PendingIntent
     * @param title 标题
     * @param content 内容
     * @param type 2:图标在左；1：图标在右
     * @param iconUrl 图标url
     * @param soundUri 通知声音资源uri
     */
    private void showCustomNotification(Context context, StringPair channel, int notificationId, PendingIntent pendingIntent, String title, String content, int type, String iconUrl, Uri soundUri) {
        // Title and content are parsed as HTML, so markup in the templates is rendered and literal
        // angle brackets must be escaped.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        int iconViewId = 0;
        // Type 2 shows the left icon and type 1 the right. Any other value hides both and leaves
        // iconViewId at 0, which later skips the image load.
        switch (type) {
            case typeLeft:
                iconViewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            case typeRight:
                iconViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Measuring the theme inflates a system layout; any failure is only printed, and the
        // layout keeps its own text colors.
        try {
            boolean referencedColor = isLightTheme(context);
            if (referencedColor) {
                int color1 = context.getResources().getColor(R.color.custom_notification_title_color);
                remoteViews.setTextColor(R.id.tv_title, color1);
                int color2 = context.getResources().getColor(R.color.custom_notification_content_color);
                remoteViews.setTextColor(R.id.tv_content, color2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        // The manager is fetched again from this context rather than taken from the singleton's
        // field.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        createChannel(channel, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // Replaces the flags set by the builder, so the notification is both ongoing and
        // auto-cancel.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        // Without an icon view or a URL the notification is posted at once. Otherwise
        // BitmapLoadTask posts it after the image load succeeds or fails, so a slow load delays
        // it.
        if (iconViewId == 0 || TextUtils.isEmpty(iconUrl)) {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        } else {
            // Views and notification are complete here except for the icon bitmap, which the
            // task's listener sets before posting.
            ThreadUtils2.runOnMain(new BitmapLoadTask(this, context, iconUrl, notificationManager, notificationId, notification, remoteViews, iconViewId));
        }
    }

    /**
     * 在 view 树上遍历查找 Text
     *
     * @param root 需要查找的根view
     * @return 文字颜色
     */
    private int findTextColor(ViewGroup root) {
        // Stays 0 when no TextView with a color other than -1 is found; isColorSimilar then treats
        // it as black.
        int color = 0;
        // Breadth-first queue of ViewGroups: child groups are appended and TextViews checked, so
        // the last qualifying color in visiting order wins. For example, black then grey in that
        // order yields grey.
        LinkedList<ViewGroup> views = new LinkedList<>();
        views.add(root);
        while (views.size() > 0) {
            ViewGroup view = views.getFirst();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof ViewGroup) {
                    views.add((ViewGroup) view.getChildAt(i));
                } else if (view.getChildAt(i) instanceof TextView) {
                    // 过滤白色字体
                    if (((TextView) view.getChildAt(i)).getCurrentTextColor() != -1) {
                        // -1 is opaque white (0xFFFFFFFF); such colors are skipped and never
                        // returned.
                        color = ((TextView) view.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removing the processed head ends the loop once every nested group has been visited.
            views.remove(view);
        }
        return color;
    }

    /**
     * 获取通知栏的字体颜色
     *
     * @return 通知栏的字体颜色
     */
    private int getNotificationTextColor(Context context) {
        // A blank notification is built only to read the system's default content layout; it is
        // never posted.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        // createContentView exists from API 24; on older versions build() fills
        // notification.contentView instead.
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        // Inflated without a parent, the default layout's title color is read first, and the tree
        // search is used only when no title view exists.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * Oreo之后，设置通知声音
     *
     * @param soundUri 声音Uri
     * @param channel NotificationChannel
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null soundUri leaves the new channel's default sound in place.
        if (soundUri == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置声音
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * Oreo之后，创建NotificationChannel
     *
     * @param channel NotificationChannel
     * @param soundUri 通知声音Uri
     * @param builder Builder
     * @param notificationManager NotificationManager
     */
    private void createChannel(StringPair channel, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channel.key;
            String channelName = channel.value;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // A channel is created on every post with HIGH importance. On O and later the
            // notification must carry this id to be shown, hence setChannelId below.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            //设置声音
            setChannelSound(soundUri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channel.key);
        }
    }

    /**
     * Double-checked locking: only the first caller's context creates the helper, and later
     * contexts are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (NotificationHelper.class) {
                if (null == instance) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 修改通知Channel属性
     *
     * @param silence 是否静音
     * @param channel 目标Channel对象
     */
    private void configureChannel(boolean silence, NotificationChannel channel) {
        // silence removes sound, lights and vibration. Otherwise the default notification sound
        // and attributes are set and lights and vibration are enabled. Both cases set an empty
        // vibration pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silence) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT); //默认的声音
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silence);
            channel.enableVibration(!silence);
        }
    }

    /**
     * 获取指定音频的Uri
     *
     * @param context 上下文
     * @param sound 音频名称
     * @return Uri
     */
    private Uri getSoundUri(Context context, String sound) {
        // soundFlag must not be null, since equals is called on it. Any other key gives null,
        // which means no custom sound on the builder or the channel.
        if (sound.equals(iphoneSoundKey)) {
            // The URI is built from the package name and the raw resource's numeric id.
            return Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (sound.equals(goldSoundKey)) {
            return Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        } else {
            return null;
        }
    }

    /**
     * 发送系统通知
     *
     * @param context 上下文
     * @param cha 通知Channel
     * @param id 通知Id
     * @param pendingIntent 通知PendingIntent
     * @param title 标题
     * @param content 内容
     * @param userName 标题模板
     * @param welfareName 内容模板
     * @param imageFlag 显示图片类型
     * @param imageUrl 图片url
     * @param soundFlag 声音标识
     */
    public void sendNotification(Context context, StringPair cha, int id, PendingIntent pendingIntent, String title, String content, String userName, String welfareName, int imageFlag, String imageUrl, String soundFlag) {
        Uri soundUri = getSoundUri(context, soundFlag);
        String titleStr = title;
        String contentStr = content;
        // Templates apply only when both userName and welfareName are non-empty. They then replace
        // title and content entirely before their markers are substituted.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(welfareName)) {
            titleStr = userName;
            contentStr = welfareName;
            String firstReplacement = StringDecryptor.decode(new byte[]{}, new byte[]{});
            String cachedUserName = AppConfig.getInstance().getCachedUserName();
            // The cached user name replaces the first marker only when it is non-empty; otherwise
            // the fixed default is used.
            if (!TextUtils.isEmpty(cachedUserName)) {
                firstReplacement = cachedUserName;
            }
            String secondReplacement = StringDecryptor.decode(new byte[]{}, new byte[]{});
            if (userName.contains(firstPlaceholder)) {
                titleStr = userName.replace(firstPlaceholder, firstReplacement);
            }
            // Checked on titleStr rather than on userName, so both substitutions apply to the same
            // result; the content is handled the same way below.
            if (titleStr.contains(secondaryPlaceholder)) {
                titleStr = titleStr.replace(secondaryPlaceholder, secondReplacement);
            }
            if (welfareName.contains(firstPlaceholder)) {
                contentStr = welfareName.replace(firstPlaceholder, firstReplacement);
            }
            if (contentStr.contains(secondaryPlaceholder)) {
                contentStr = contentStr.replace(secondaryPlaceholder, secondReplacement);
            }
            // The custom layout is reached only with templates and imageFlag 2 or 1. For example,
            // imageFlag 2 with an empty welfareName falls through to the standard notification
            // with the raw title and content.
            if (imageFlag == typeLeft || imageFlag == typeRight) {
                showCustomNotification(context, cha, id, pendingIntent, titleStr, contentStr, imageFlag, imageUrl, soundUri);
                return;
            }
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(titleStr));
        builder.setContentText(Html.fromHtml(contentStr));
        // The app icon is set as the large icon for every imageFlag except 3.
        if (imageFlag != typeIcon) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        createChannel(cha, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // Device type 5 gets an ongoing, auto-cancel notification; every other type gets
        // auto-cancel only.
        if (DeviceUtils2.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(id, notification);
        // Each post is reported to PushAutoTrackHelper right after notify, as on the custom and
        // Glide paths.
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }

    /**
     * 创建或者更新Channel
     *
     * @param cha Channel
     * @param autoDisappear true：静音
     */
    public void createOrUpdateChannel(StringPair cha, boolean succeed, boolean autoDisappear) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) return;
            String channelId = cha.key;
            String channelName = cha.value;
            // Null when no channel with this id exists yet.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                //不存在时创建
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(autoDisappear, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                //如果channel存在，先删除了，再创建
                notificationManager.deleteNotificationChannel(channelId);
                // The existing channel is deleted and recreated with the same id, since a
                // channel's sound and vibration cannot be changed once created; configureChannel
                // supplies the new settings.
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(autoDisappear, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
    /**
     * 发送带标签的通知
     *
     * @param tag 标签
     * @param id 对应的id
     */
    public void notifyWithTag(String tag, int id, StringPair cha, Notification.Builder builder, boolean b, boolean isSys) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isSys is passed as the silence flag, so true makes the channel silent before the
            // notification is built.
            createOrUpdateChannel(cha, b, isSys);
            builder.setChannelId(cha.key);
        }
        NotificationManager nm = notificationManager;
        Notification notification = builder.build();
        // A null tag, as passed by notifyWithoutTag, makes this behave like notify(id).
        nm.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(nm, tag, id, notification);
    }

    public void notifyWithoutTag(int id, StringPair cha, Notification.Builder builder, boolean b, boolean isSys) {
        notifyWithTag(null, id, cha, builder, b, isSys);
    }

    public void resetChannel(StringPair cha) {
        // Recreates the channel with the default sound, lights and vibration enabled.
        createOrUpdateChannel(cha, true, false);
    }

    public void cancelWithTag(String tag, int id) {
        if (notificationManager != null) {
            // Cancels only the notification that matches both tag and id.
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
