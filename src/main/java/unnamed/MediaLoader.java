/*
 * Loads images and Lottie animations into views, choosing the path from the URL suffix or from the
 * HTTP content type. Image work goes through Glide, and animation work goes through
 * LottieCompositionFactory or the view's own setAnimationFromUrl. The preload methods start loads
 * ahead of display without touching a view. loadWithCallback picks the animation when animationUrl
 * is non-empty and the image otherwise; loadAnimationWithFallback reuses it with no callback.
 * loadImageDefault delegates to loadImageSized with 0x0, loadMedia hands non-animation suffixes to
 * loadImageDefault, and loadAnimationSimple calls loadAnimation with no listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 媒体资源加载器
 * 功能：
 * - 支持图片和动画（普通动画、Lottie动画）加载
 * - 提供预加载和展示能力
 * - 支持多种资源类型（图片、普通动画、Lottie动画）
 *
 * 使用场景：
 * - 需要加载网络或本地图片/动画的场景
 * - 需要预加载资源的场景
 * - 需要控制资源加载状态的场景
 *
 * 特点：
 * - 统一的加载接口
 * - 支持加载回调
 * - 按后缀自动处理资源类型
 * - 支持错误处理和降级
 */
public class MediaLoader {

    /**
     * The lower-cased URL is compared against this suffix in loadImage and loadImageSized, and a
     * match selects the DATA disk-cache path.
     */
    private static final String IMAGE_SUFFIX = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * This suffix routes a URL to Lottie in preload2 and in loadMedia.
     */
    private static final String ANIMATION_SUFFIX = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * This is the second suffix in loadMedia that also routes to setAnimationFromUrl; both of
     * those branches make the same calls.
     */
    private static final String LOTTIE_SUFFIX = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Nothing happens when the URL is empty or the view is null, and the view serves only as that
     * null guard. A URL ending in ANIMATION_SUFFIX starts a Lottie composition fetch with the
     * application context; any other URL starts a Glide preload with the given context. Neither
     * result is kept, so the call only starts the load.
     */
    public static void preload2(Context context, LottieAnimationView view, String animationUrl) {
        if (!TextUtils.isEmpty(animationUrl) && view != null) {
            if (animationUrl.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
                LottieCompositionFactory.fromUrl(DeviceAppUtils.getApplication(), animationUrl);
            } else {
                Glide.with(context).load(animationUrl).preload();
            }
        }
    }

    /**
     * Runs on a background thread through ThreadUtils2.runAsync, opens a connection to the URL and
     * branches on the response's content type. One content type is read as a zip stream and parsed
     * into a composition; another is handed to the view's setAnimationFromUrl. Any other content
     * type, a non-200 status or a present error stream leads to no further action.
     */
    private static void loadRemoteAnimation(LottieAnimationView lottieAnimationView, String animationUrl) {
        ThreadUtils2.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(animationUrl).openConnection();
                    connection.setRequestMethod(StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    connection.connect();

                    // The method proceeds only when the server reports no error stream and answers
                    // with status 200.
                    if (connection.getErrorStream() == null) {
                        int responseCode = connection.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            String contentType = connection.getContentType();
                            if (contentType.contains(StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                        ))) {
                                InputStream responseStream = connection.getInputStream();
                                // The zip stream, the response stream and the connection stay open
                                // until the composition listener below runs, which closes them in
                                // that order.
                                ZipInputStream zipStream = new ZipInputStream(responseStream);

                                // Passing null as the cache key means this composition is parsed
                                // from the stream without being stored under a key.
                                LottieCompositionFactory.fromZipStream(zipStream, null)
                                        .addListener(new LottieListener<LottieComposition>() {
                                            @Override
                                            public void onResult(LottieComposition result) {
                                                lottieAnimationView.setComposition(result);
                                                // ValueAnimator.INFINITE is -1, the same value that
                                                // loadAnimation passes, so playback loops without
                                                // end.
                                                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                                lottieAnimationView.playAnimation();

                                                try {
                                                    zipStream.close();
                                                    responseStream.close();
                                                    connection.disconnect();
                                                } catch (IOException exception) {
                                                    exception.printStackTrace();
                                                }
                                            }
                                        });
                            } else if (contentType.contains(StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                        ))) {
                                // In this branch Lottie fetches the URL again by itself, so the
                                // open connection serves only for content-type detection and is
                                // then disconnected.
                                lottieAnimationView.setAnimationFromUrl(animationUrl);
                                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                lottieAnimationView.playAnimation();
                                connection.disconnect();
                            }
                        }
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts a Lottie fetch keyed by the URL with the application context and discards the
     * returned task; unlike preload2, the URL is not checked for emptiness.
     */
    public static void preloadAnimation(String animationUrl) {
        LottieCompositionFactory.fromUrl(DeviceAppUtils.getApplication(), animationUrl);
    }

    /**
     * 加载媒体资源并处理回调
     * 功能：加载Lottie动画或普通图片，并通过回调通知加载结果
     * 输入参数：
     * - animationView: Lottie动画视图，用于显示Lottie动画，类型：LottieAnimationView
     * - animationUrl: Lottie动画URL，用于加载Lottie动画，类型：String
     * - imageUrl: 图片URL，用于加载普通图片，类型：String
     * - callback: 媒体加载回调，用于处理加载结果，类型：MediaCallback
     */
    public static void loadWithCallback(LottieAnimationView animationView,
                                      String animationUrl,
                                      String imageUrl,
                                      MediaCallback mediaCallback) {
        // An empty or null animationUrl falls to the Glide branch, which calls
        // animationView.getContext() and so needs a non-null view. In the Lottie branch a null
        // view makes loadAnimation do nothing, so neither callback fires.
        if (!TextUtils.isEmpty(animationUrl)) {
            // Both lambdas forward to mediaCallback only after a null check, so a null callback,
            // as passed by loadAnimationWithFallback, is accepted.
            loadAnimation(animationView, animationUrl, lottieComposition -> {
                if (mediaCallback != null) {
                    mediaCallback.success();
                }
            }, throwable -> {
                if (mediaCallback != null) {
                    mediaCallback.error();
                }
            });
        } else {
            Glide.with(animationView.getContext()).load(imageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (mediaCallback != null) {
                                mediaCallback.success();
                            }
                            // Returning false lets Glide go on and apply the result to the target
                            // itself; returning true would tell Glide that the listener has
                            // handled it.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            if (mediaCallback != null) {
                                mediaCallback.error();
                            }
                            return false;
                        }
                    })
                    .into(animationView);
        }
    }

    /**
     * 加载动画资源
     * 功能：从URL加载Lottie动画，并设置循环播放，支持设置加载成功和失败回调
     * 输入参数：
     * - animationView: Lottie动画视图，用于显示Lottie动画，类型：LottieAnimationView
     * - animationUrl: Lottie动画URL，用于加载动画，类型：String
     * - successListener: 加载成功回调，类型：LottieOnCompositionLoadedListener
     * - failureListener: 加载失败回调，用于处理加载失败的情况，类型：LottieListener<Throwable>
     */
    public static void loadAnimation(LottieAnimationView animationView,
                                   String animationUrl,
                                   LottieOnCompositionLoadedListener successListener,
                                   LottieListener<Throwable> failureListener) {
        // An empty URL or a null view makes the whole call a no-op, and then neither listener is
        // ever registered or called.
        if (!TextUtils.isEmpty(animationUrl) && animationView != null) {
            animationView.setAnimationFromUrl(animationUrl);

            if (failureListener != null) {
                // setFailureListener replaces any earlier failure listener, while the success
                // listener is added to the view's collection, so repeated calls on one view
                // accumulate success listeners.
                animationView.setFailureListener(failureListener);
            }

            if (successListener != null) {
                animationView.addLottieOnCompositionLoadedListener(successListener);
            }

            // -1 equals ValueAnimator.INFINITE, the value loadRemoteAnimation uses, so the
            // animation loops.
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }

    /**
     * 简化的图片加载方法
     * 功能：加载图片到ImageView，支持设置错误图片
     * 输入参数：
     * - context: 上下文对象，用于加载图片，类型：Context
     * - imageView: 目标ImageView，用于显示图片，类型：ImageView
     * - imageUrl: 图片URL，用于加载图片，类型：String
     * - errorResId: 错误图片资源ID，用于加载失败时显示，类型：int
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int errorResId) {
        // On a suffix match, only the source data is cached on disk and errorResId is not used.
        // For any other URL, errorResId is shown through both error and fallback.
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            if (imageUrl.toLowerCase().endsWith(IMAGE_SUFFIX)) {
                RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

                Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                    .error(errorResId)
                    .fallback(errorResId);

                Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);
            }
        }
    }

    /**
     * fallbackUrl is passed as the image URL, so it is used only when animationUrl is empty, not
     * when the animation fails to load.
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView,
                                               String animationUrl,
                                               String fallbackUrl) {
        loadWithCallback(animationView, animationUrl, fallbackUrl, null);
    }

    /**
     * fromUrlSync blocks the calling thread until the fetch finishes, so this should run off the
     * main thread. Any exception thrown along the way is caught and printed, not propagated. No
     * repeat count is set, so looping follows the view's current setting.
     */
    public static void loadCachedAnimation(LottieAnimationView animationView, String animationUrl) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(
                DeviceAppUtils.getApplication(), animationUrl).getValue();
            animationView.setComposition(composition);
            animationView.playAnimation();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Because no listeners are passed, the only effects are setting the URL, looping forever and
     * playing; an empty URL or null view still yields a no-op.
     */
    public static void loadAnimationSimple(LottieAnimationView animationView, String animationUrl) {
        loadAnimation(animationView, animationUrl, null, null);
    }

    /**
     * 带尺寸的图片加载方法
     * 功能：加载图片到ImageView，宽高均大于0时按该尺寸加载
     * 输入参数：
     * - context: 上下文对象，用于加载图片，类型：Context
     * - imageView: 目标ImageView，用于显示图片，类型：ImageView
     * - imageUrl: 图片URL，用于加载图片，类型：String
     * - width: 加载宽度，类型：int
     * - height: 加载高度，类型：int
     */
    public static void loadImageSized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            if (imageUrl.toLowerCase().endsWith(IMAGE_SUFFIX)) {
                RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

                // override is applied only when both sides are positive. For example, 300x0, or
                // the 0x0 from loadImageDefault, leaves Glide to size the image from the view.
                RequestOptions sized = (width > 0 && height > 0)
                    ? requestOptions.override(width, height)
                    : requestOptions;

                Glide.with(context)
                    .load(imageUrl)
                    .apply(sized)
                    .into(imageView);
            } else {

                // The non-suffix branch keeps Glide's default disk caching and sets no error
                // image.
                RequestOptions requestOptions = new RequestOptions();
                RequestOptions sized = (width > 0 && height > 0)
                    ? requestOptions.override(width, height)
                    : requestOptions;

                Glide.with(context)
                    .load(imageUrl)
                    .apply(sized)
                    .into(imageView);
            }
        }
    }

    public static void loadImageDefault(Context context, ImageView imageView, String imageUrl) {
        loadImageSized(context, imageView, imageUrl, 0, 0);
    }

    public static void loadMedia(Context context, LottieAnimationView animationView, String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl) && animationView != null) {
            if (mediaUrl.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
                animationView.setAnimationFromUrl(mediaUrl);
                animationView.playAnimation();
            } else if (mediaUrl.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
                animationView.setAnimationFromUrl(mediaUrl);
                animationView.playAnimation();
            } else {
                // LottieAnimationView is an ImageView, so any other URL loads as a plain image
                // through Glide at the view's size.
                loadImageDefault(context, animationView, mediaUrl);
            }
        }
    }
}
