package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 应用配置实现：多数取值为解码得到的常量字符串，其余为空串、null 或固定数值
 */
public class AppConfigImpl implements Callback4 {
    private Application application;

    public AppConfigImpl(Application application) {
        this.application = application;
    }
    /**
     * 获取主加密密钥（为空时降级为 Fallback Key）
     * @return 主加密密钥
     */
    @Override
    public String getPrimaryKey() {
        if (TextUtils.isEmpty(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            return getFallbackKey(); // fallback 降级方案
        }
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取备用密钥
     * @return 二级密钥
     */
    @Override
    public String getSecondaryKey() {

        return  StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取 API 加密秘钥
     * @return API Key
     */
    @Override
    public String getApiKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取App Secret
     * @return App Secret
     */
    @Override
    public String getAppSecret() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取签名校验密钥
     * @return 签名密钥
     */
    @Override
    public String getSignKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取参数加密密钥
     * @return 参数加密密钥
     */
    @Override
    public String getEncryptKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取AES加密初始向量（IV）
     * @return AES IV
     */
    @Override
    public String getCipherIv() {
        return  StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取 RSA 公钥
     * @return RSA 公钥
     */
    @Override
    public String getRsaPublicKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取 User-Agent 附加值（盐值）
     * @return User-Agent 附加字符串
     */
    @Override
    public String getUserAgentSalt() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取Base URL
     * @return Base URL
     */
    @Override
    public String getHostUrl() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取Fallback Key
     * @return Fallback Key
     */
    @Override
    public String getFallbackKey() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取MetaData
     * @return MetaData
     */
    @Override
    public String getMetaDataValue() {
        return  MetaDataUtils.getMetaDataInApp(StringDecryptor.decode(new byte[]{}, new byte[]{})) ;
    }
    /**
     * 获取 共享偏好设置名称
     * @return 共享偏好设置名称
     */
    @Override
    public String getSharedPrefName() {
        return  StringDecryptor.decode(new byte[]{}, new byte[]{}) ;
    }

    /**
     * 获取 Fallback URL
     *
     * @return 备用 URL 地址
     */
    @Override
    public String getFallbackUrl() {
        return null;
    }
    /**
     * 获取当前Application
     * @return Application
     */
    @Override
    public Application getApplication() {
        return application;
    }
    /**
     * 获取文件共享组件的authority
     * @return authority值
     */
    @Override
    public String getFileProviderAuthority() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取广告源标识
     * @return 广告源
     */
    @Override
    public String getSourceTag() {
        return "";
    }
    /**
     * 获取广告单元ID
     * @return 广告单元ID
     */
    @Override
    public String getAdUnitId() {
        return "";
    }
    /**
     * 获取打包渠道标签
     * @return 渠道标识
     */
    @Override
    public String getPackageTag() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取打包渠道名
     * @return 渠道名
     */
    @Override
    public String getChannelName() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取广告放置位标签
     * @return 广告放置位
     */
    @Override
    public String getPlacementName() {
        return "";
    }
    /**
     * 获取广告请求附加标签信息
     * @return 广告标签
     */
    @Override
    public String getAdTag() {
        return "";
    }
    /**
     * 获取广告场景标识
     * @return 广告场景
     */
    @Override
    public String getSceneName() {
        return "";
    }
    /**
     * 获取广告联盟标识
     * @return 广告联盟名
     */
    @Override
    public String getVendorName() {
        return "";
    }
    /**
     * 获取超时时间（单位：毫秒）
     * @return 超时时间
     */
    @Override
    public long getTimeoutMillis() {
        return 10 * 60 * 1000L;  // 10 分钟
    }

    /**
     * 获取用户所在地区
     * @return 地区标识
     */
    @Override
    public String getRegion() {
        return "";
    }

    /**
     * 获取当前系统语言
     * @return 语言标识
     */
    @Override
    public String getLanguage() {
        return "";
    }
    /**
     * 获取用户所在国家代码
     * @return 国家代码
     */
    @Override
    public String getCountryCode() {
        return "";
    }
    /**
     * 获取设备型号
     * @return 设备型号
     */
    @Override
    public String getModelName() {
        return "";
    }
    /**
     * 获取手机品牌
     * @return 手机品牌
     */
    @Override
    public String getBrandName() {
        return "";
    }
    /**
     * 获取系统版本
     * @return 系统版本
     */
    @Override
    public String getOsVersion() {
        return "";
    }
    /**
     * 获取 App 当前渠道号
     * @return 渠道编码
     */
    @Override
    public String getChannelCode() {
        return "";
    }
    /**
     * 获取 App 当前构建版本类型
     * @return 构建类型
     */
    @Override
    public String getBuildType() {
        return "";
    }
    /**
     * 获取构建的 Flavor 名称
     * @return Flavor 名称
     */
    @Override
    public String getFlavorName() {
        return "";
    }
    /**
     * 获取当前运行进程名称
     * @return 进程名称
     */
    @Override
    public String getProcessName() {
        return "";
    }
    /**
     * 获取本地缓存目录路径
     * @return 缓存目录路径
     */
    @Override
    public String getCacheDir() {
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * 获取当前用户的身份标识（Token）
     * @return 用户Token
     */
    @Override
    public String getUserToken() {
        return "";
    }
    /**
     * 获取本地会话ID
     * @return Session ID
     */
    @Override
    public String getSessionId() {
        return "";
    }
    /**
     * 获取引荐网址
     * @return Referer URL
     */
    @Override
    public String getRefererUrl() {
        return null;
    }
    /**
     * 获取 App 中使用的自定义 Deep Link 协议
     * @return URL Scheme
     */
    @Override
    public String getDeepLinkScheme() {
        return "";
    }
    /**
     * 获取重试次数
     * @return 重试次数
     */
    @Override
    public int getRetryCount() {
        return 100;
    }
    /**
     * 获取自定义请求Header字符串
     * @return 自定义Header
     */
    @Override
    public String getCustomHeader() {
        return "";
    }
    /**
     * 获取代理主机
     * @return 代理主机地址
     */
    @Override
    public String getProxyHost() {
        return "";
    }
    /**
     * 获取代理端口
     * @return 端口号（字符串）
     */
    @Override
    public String getProxyPort() {
        return "";
    }
    /**
     * 获取埋点追踪ID
     * @return 追踪ID
     */
    @Override
    public String getTrackerId() {
        return "";
    }
    /**
     * 获取App数据存储根路径
     * @return 存储根路径
     */
    @Override
    public String getStoragePath() {
        return "";
    }
    /**
     * 获取 App 版本后缀
     * @return 版本后缀
     */
    @Override
    public String getAppVersionSuffix() {
        return "";
    }
    /**
     * 获取远程升级链接
     * @return 升级配置URL
     */
    @Override
    public String getUpdateUrl() {
        return "";
    }
    /**
     * 获取统计 Key
     * @return Analytics Key
     */
    @Override
    public String getAnalyticsKey() {
        return "";
    }
    /**
     * 获取推送 Token
     * @return 推送平台Token
     */
    @Override
    public String getPushToken() {
        return "";
    }
    /**
     * 获取隐私政策链接
     * @return 政策页面URL
     */
    @Override
    public String getPolicyUrl() {
        return "";
    }
    /**
     * 获取 UI 缩放因子
     * @return 缩放因子
     */
    @Override
    public Float getScaleFactor() {
        return null;
    }
    /**
     * 获取订阅服务的ID
     * @return 订阅ID
     */
    @Override
    public String getSubscriptionId() {
        return "";
    }
    /**
     * 获取许可证密钥
     * @return Licence Key
     */
    @Override
    public String getLicenseKey() {
        return "";
    }
    /**
     * 获取当前登录账户ID
     * @return 用户账户ID
     */
    @Override
    public String getAccountId() {
        return "";
    }
    /**
     * 获取合作商ID
     * @return Partner ID
     */
    @Override
    public String getPartnerId() {
        return "";
    }
    /**
     * 获取广告活动ID
     * @return 广告活动ID
     */
    @Override
    public String getCampaignId() {
        return "";
    }
    /**
     * 获取广告主ID
     * @return 广告主ID
     */
    @Override
    public String getAdvertiserId() {
        return "";
    }
    /**
     * 获取创意素材ID
     * @return 创意ID
     */
    @Override
    public String getCreativeId() {
        return "";
    }
    /**
     * 获取广告位ID
     * @return 广告位ID
     */
    @Override
    public String getPlacementId() {
        return "";
    }
    /**
     * 获取Banner资源URL
     * @return 图片URL
     */
    @Override
    public String getBannerUrl() {
        return "";
    }

    /**
     * 获取服务条款链接
     * @return Terms URL
     */
    @Override
    public String getTermsUrl() {
        return "";
    }

    /**
     * 获取附加信息
     * @return 附加信息
     */
    @Override
    public String getExtraInfo() {
        return "";
    }

    /**
     * 获取应用图标的资源ID
     *
     * @return 图标的资源ID
     */
    @Override
    public int getIconResId() {
        return application.getApplicationInfo().icon;
    }

    /**
     * 获取布局资源ID
     *
     * @return 布局 ID
     */
    @Override
    public int getLayoutResId() {
        return SdkConstants.Defaults.baseCode;
    }

    /**
     * 获取主题资源ID
     *
     * @return 主题资源ID
     */
    @Override
    public int getThemeResId() {
        return application.getApplicationInfo().theme;
    }
}
