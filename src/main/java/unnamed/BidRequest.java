/*
 * Plain data model of an ad bid request that fastjson reads or writes, where each @JSONField name
 * sets the JSON key, for example requestId is written as "id". The nested static classes mirror
 * the nested JSON objects: the top level holds app, device, an imp list, a cur list and ext,
 * Device holds geo and its own ext, and Impression holds video. The classes have no logic.
 * @Nullable marks members that may be left null, and fastjson by default leaves null fields out of
 * its output.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    /**
     * 广告请求的唯一标识
     */
    @JSONField(name = "id")
    public String requestId;

    /**
     * App数据
     */
    @JSONField(name = "app")
    public App app;

    /**
     * 设备数据
     */
    @JSONField(name = "device")
    public Device device;

    /**
     * 广告展示机会 [必选]
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    /**
     * 货币信息
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    /**
     * 扩展信息
     */
    @JSONField(name = "ext")
    public RequestExt ext;

    // Referenced Objects:

    public static class App {

        /**
         * DSP给应用的ID [必选]
         */
        @JSONField(name = "id")
        public String appId;

        /**
         * 应用名称
         */
        @JSONField(name = "name")
        @Nullable
        public String name;

        /**
         * 应用包名
         */
        @JSONField(name = "bundle")
        public String bundle;
    }


    /**
     * The int fields height, width and connectionType default to 0 and are always present, unlike
     * the nullable object fields. os starts with a decoded default value instead of null.
     */
    public static class Device {

        /**
         * 用户的浏览器代理字符串 [必选]
         */
        @JSONField(name = "ua")
        public String userAgent;

        /**
         * 用户的地理位置
         */
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /**
         * IPv4地址 [必选]
         */
        @JSONField(name = "ip")
        public String ip;

        /**
         * IPv6地址
         */
        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * 设备类型标识
         */
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * 设备制造商
         */
        @JSONField(name = "make")
        @Nullable
        public String make;

        /**
         * 设备型号
         */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * 设备操作系统
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 操作系统版本
         */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        /**
         * 设备屏幕(分辨率、密度)的物理高度
         */
        @JSONField(name = "h")
        public int height;

        /**
         * 设备屏幕(分辨率、密度)的物理宽度
         */
        @JSONField(name = "w")
        public int width;

        /**
         * 客户端网络连接类型 [必选]
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        /**
         * 设备系统语言
         */
        @JSONField(name = "language")
        @Nullable
        public String language;

        /**
         * MD5加密的设备唯一ID
         */
        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * 加密的广告主标识符，例如IDFA、GAID [必选]
         */
        @JSONField(name = "ifa")
        public String ifa;

        /**
         * 所有拓展信息
         */
        @JSONField(name = "ext")
        public DeviceExt ext;

        // Referenced Objects:

        public static class Geo {

            /**
             * 纬度。范围:-90.0 至 +90.0 [必选]
             */
            @JSONField(name = "lat")
            public String latitude;

            /**
             * 经度。范围:-180.0 至 +180.0 [必选]
             */
            @JSONField(name = "long")
            public String longitude;

            /**
             * 设备当前所在国家,ISO 3166-1 Alpha-3编码。
             */
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {

            /**
             * Android平台中的AndroidId
             */
            @JSONField(name = "android_id")
            public String androidId;

            /**
             * Oaid字段
             */
            @JSONField(name = "oaid")
            public String oaid;

            /**
             * 设备的时区
             */
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }


    /**
     * One entry in the imp list for each ad slot offered. minDuration and maxDuration are boxed
     * Integer so they can be null, while the int width and height fall back to 0.
     */
    public static class Impression {

        /**
         * 单个BidRequest中CSJ给的广告展示位对应的唯一标识 [必选]
         */
        @JSONField(name = "id")
        public String impId;

        /**
         * 广告位id，即广告代码
         */
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * Currency code in which the slot's bid floor is expressed, sent under the key
         * bidfloorcur.
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        /**
         * 激励视频广告信息
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        // Referenced Objects:

        public static class Video {

            /**
             * 可接受视频的最小时长 [必选]
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            /**
             * 可接受视频的最大时长
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            /**
             * 可接受视频素材的宽度
             */
            @JSONField(name = "w")
            public int width;

            /**
             * 可接受视频素材的高度
             */
            @JSONField(name = "h")
            public int height;
        }
    }

    /**
     * Serialized as the top-level "ext" object. The Boolean wrappers allow three states: true,
     * false, or null when the capability is unknown.
     */
    public static class RequestExt {

        /**
         * 买家ID
         */
        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * SDK版本号
         */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVer;

        /**
         * 用户是否安装了微信
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        /**
         * 是否支持H265
         */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        /**
         * 是否支持开屏广告的点睛和下滑翻转效果
         */
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }
}
