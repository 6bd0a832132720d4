/*
 * Builds a server-to-server bid request that describes the host app, one video slot sized to the
 * app screen, and the device (user agent, screen size, connection type, identifiers, make, model,
 * OS version), sends it, and reports the reply or an error message through a caller-supplied
 * ResultCallback3. The public entry requestBid picks one of two transports from a flag on
 * AdConfigManager2: a JSON POST on a shared Volley queue, whose JSON reply is copied field by
 * field into the protobuf Resp type, or a protobuf request built with VolleyRequestBuilder, whose
 * reply already arrives as Resp. The single client instance is created lazily through
 * SingletonHolder and handed out by getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton client; the private constructor passes the SdkFacade application context to
 * BaseNetworkRepository, so callers obtain it only through getInstance.
 */
public final class GdtBidClient
        extends BaseNetworkRepository {
    /**
     * Protobuf transport. Every string taken from the caller or the platform goes through
     * NullSafeStrings.nullToEmpty, because protobuf builder setters throw on null. Unlike the JSON
     * path this method takes no ip, so the device message carries none.
     */
    private void sendProtoBidRequest(String appId, String tagId, String buyerId, ResultCallback3<GDTS2SBiddingBean.Resp> param)
    {
        long modified = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Connection type code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and any other type,
        // including unknown or no network, 0. For example, on Wi-Fi the value is 2 and is sent as
        // connectiontype. The JSON path repeats this table, so keep the two in step.
        int subscribeFree = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            subscribeFree = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            subscribeFree = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            subscribeFree = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            subscribeFree = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            subscribeFree = 6;
        } else {
            subscribeFree = 0;
        }
        // The buyer id travels in the request-level Ext, not in the impression.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(NullSafeStrings.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(NullSafeStrings.nullToEmpty(appId)).setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName())).setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName())).build();
        // One impression per request; its video height and width come from the app's usable screen
        // area, and the tag id names the slot being bid on.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecryptor.decode(new byte[]{}, new byte[]{})).setTagid(NullSafeStrings.nullToEmpty(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // Device height uses the full screen height while width uses the app screen width; the
        // JSON path does the same. ifa holds the IMEI value, and the device Ext adds the cached
        // OAID and the id from DeviceInfoHelper2.getDeviceId.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(NullSafeStrings.nullToEmpty(DeviceInfoUtils.getUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(subscribeFree).setIfa(NullSafeStrings.nullToEmpty(DeviceInfoUtils.getImei(SdkFacade.getAppContext()))).setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER)).setModel(NullSafeStrings.nullToEmpty(Build.MODEL)).setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringDecryptor.decode(new byte[]{}, new byte[]{})).setDevicetype(StringDecryptor.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecryptor.decode(new byte[]{}, new byte[]{})).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(NullSafeStrings.nullToEmpty(SdkFacade.getCacheHelper().getOaid())).setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfoHelper2.getDeviceId(SdkFacade.getAppContext()))).build()).build();
        // setMethod(1) is Volley's POST code. The URL comes from DeviceInfoHelper2.buildSignature
        // over the SDK status tag. Nothing is sent until execute is called below.
        VolleyRequestBuilder protoRequest = (VolleyRequestBuilder) VolleyRequestBuilder.builder(context, GDTS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()).setUrl(DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.getSdkStatusTag(), StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}))).setMethod(1).onSuccess(resp ->
        {
            long startTime = System.currentTimeMillis();
            // The response is rendered as JSON text only when logging is enabled, so the
            // conversion cost is skipped otherwise.
            if (LogUtil3.isEnabled()) {
                LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
            }
            // The protobuf reply is handed to the caller unchanged; no field mapping is needed on
            // this path.
            param.onSuccess(resp);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677109L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }).onError(error ->
        {
            long startTime = System.currentTimeMillis();
            // Only the error's message reaches the caller; this listener has no null check on the
            // error object, unlike the JSON path's error listener.
            param.onFailure(error.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677109L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }).build();
        // Dispatches the request built above; the success and error lambdas run when it completes.
        protoRequest.execute();
        long elapsed = System.currentTimeMillis() - modified;
        if (elapsed > 1708675677109L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this class, and so INSTANCE, on its first use, and class
     * initialization is thread-safe, so the client is created once without explicit locking.
     */
    public static class SingletonHolder
    {
        private static final GdtBidClient INSTANCE = new GdtBidClient();

        private SingletonHolder() {}

        public static GdtBidClient getInstance()
        {
            long modified = System.currentTimeMillis();

            GdtBidClient gdtBidClient = INSTANCE;
            long elapsed = System.currentTimeMillis() - modified;
            if (elapsed > 1708675677108L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return gdtBidClient;
        }
    }

    /**
     * Public accessor that simply forwards to the holder; repeated calls return the same instance.
     */
    public static GdtBidClient getInstance()
    {
        long modified = System.currentTimeMillis();
        GdtBidClient instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - modified;
        if (elapsed > 1708675677109L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private GdtBidClient()
    {
        super(SdkFacade.getAppContext());
    }

    /**
     * JSON transport. The BidRequest object is filled without null replacement; fastjson leaves
     * null fields out of its output by default, so absent values are omitted rather than sent as
     * empty strings.
     */
    private void sendJsonBidRequest(String appId, String tagId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> param)
    {
        long modified = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request id and the impression id each come from their own call to
        // EventReporter.fetchIdentifier.
        bidRequest.requestId = EventReporter.fetchIdentifier();

        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = EventReporter.fetchIdentifier();
        impression.bidFloorCur = StringDecryptor.decode(new byte[]{}, new byte[]{});

        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = tagId;
        List<BidRequest.Impression> listImpression = new ArrayList<>();
        listImpression.add(impression);
        bidRequest.impressions = listImpression;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfoUtils.getUserAgent();
        // Same size sources as the protobuf path: full screen height, app screen width. These
        // values are also the fallbacks for bid size when parsing the reply.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET)
            device.connectionType = 1;
        else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI)
            device.connectionType = 2;
        else if (networkType == NetworkUtils.NetworkType.NETWORK_2G)
            device.connectionType = 4;
        else if (networkType == NetworkUtils.NetworkType.NETWORK_3G)
            device.connectionType = 5;
        else if (networkType == NetworkUtils.NetworkType.NETWORK_4G)
            device.connectionType = 6;
        else {
            device.connectionType = 0;
        }
        // ifa must be set before didMd5, which is computed from it by HashUtils.hash.
        device.ifa = DeviceInfoUtils.getImei(SdkFacade.getAppContext());
        device.didMd5 = HashUtils.hash(device.ifa);
        // The caller's ip is sent only on this path.
        device.ip = ip;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecryptor.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecryptor.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecryptor.decode(new byte[]{}, new byte[]{});
        device.language = StringDecryptor.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkFacade.getCacheHelper().getOaid();
        deviceExt.androidId = DeviceInfoHelper2.getDeviceId(SdkFacade.getAppContext());
        device.ext = deviceExt;
        bidRequest.device = device;

        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        bidRequest.ext = requestExt;

        // Declared final because both anonymous listeners capture it for their log lines.
        final String url = StringDecryptor.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson serializes the object to text, and org.json reparses it into the JSONObject
            // body that BaseNetRequest takes; a parse failure here lands in the outer catch, and
            // no request is queued.
            JSONObject jsonRequest = new JSONObject(JSON.toJSONString(bidRequest));
            LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + jsonRequest.toString());
            LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));

            // POST with the JSON body; the two listeners below are the only way a result reaches
            // the caller.
            BaseNetRequest baseNetRequest = new BaseNetRequest(
                    Request.Method.POST,
                    url,
                    jsonRequest,
                    new Listeners.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject responseJson) {
                            long modified = System.currentTimeMillis();

                            LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + url);
                            LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + responseJson.toString());
                            LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // Copies the JSON reply into a Resp builder; each missing string field
                            // becomes "" through optString with an empty default.
                            try {
                                GDTS2SBiddingBean.Resp.Builder bidResponseBuilder = GDTS2SBiddingBean.Resp.newBuilder();
                                bidResponseBuilder.setId(responseJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                        .setBidid(responseJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCur(responseJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                        .setToken(responseJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                        .setNbr(responseJson.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""));

                                // When the seat-bid key is missing or not an array, optJSONArray
                                // gives null and the caller still receives a successful Resp with
                                // no seat bids.
                                JSONArray jsonSeatBidArray = responseJson.optJSONArray(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                if (jsonSeatBidArray != null) {
                                    int seatBidLen = jsonSeatBidArray.length();
                                    if (seatBidLen > 0) {
                                        for (int i = 0; i < seatBidLen; ++i) {
                                            JSONObject jsonSeatBid = jsonSeatBidArray.optJSONObject(i);
                                            // Entries that are not JSON objects are skipped
                                            // instead of failing the whole reply.
                                            if (jsonSeatBid == null) continue;
                                            GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                            seatBidBuilder.setSeat(jsonSeatBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""));
                                            JSONArray jsonBidArray = jsonSeatBid.optJSONArray(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                                            if (jsonBidArray != null) {
                                                int bidArrayLen = jsonBidArray.length();
                                                if (bidArrayLen > 0) {
                                                    for (int j = 0; j < bidArrayLen; ++j) {
                                                        JSONObject jsonBid = jsonBidArray.optJSONObject(j);
                                                        if (jsonBid == null) continue;
                                                        // price is read with optString and parsed with
                                                        // Double.parseDouble, so a numeric 12.5 becomes
                                                        // "12.5" and then 12.5; a non-numeric value throws
                                                        // NumberFormatException, the catch below reports
                                                        // failure, and every other bid in the reply is lost.
                                                        // A missing height or width falls back to the device
                                                        // size from the request.
                                                        GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                                .setPrice(Double.parseDouble(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}))))
                                                                .setLurl(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setNurl(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setId(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setImpid(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCid(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCrid(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setBundle(jsonBid.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setH(jsonBid.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                                .setW(jsonBid.optInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                                .build();
                                                        seatBidBuilder.addBid(bid);
                                                    }
                                                }
                                            }

                                            // A seat is added even if none of its bids parsed, so
                                            // a seat may reach the caller with an empty bid list.
                                            bidResponseBuilder.addSeatbid(seatBidBuilder.build());
                                        }
                                    }
                                }
                                // Delivered only after every seat and bid has been mapped; the
                                // caller never sees a partly built Resp.
                                param.onSuccess(bidResponseBuilder.build());
                            }
                            catch (Exception e) {
                                // Any exception in the try, including one thrown by the caller's
                                // own onSuccess, is reported here as a failure carrying its
                                // message.
                                param.onFailure(e.getMessage());
                            }
                            long elapsed = System.currentTimeMillis() - modified;
                            if (elapsed > 1708675677109L) {
                                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Listeners.ErrorListener()
            {
                @Override
                public void onError(VolleyError volleyError)
                {
                    long modified = System.currentTimeMillis();
                    // Default message when no error object is given; with an error present its
                    // message replaces it, even if that message is null.
                    String msg = StringDecryptor.decode(new byte[]{}, new byte[]{});
                    if (volleyError != null) {
                        msg = volleyError.getMessage();
                    }
                    LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + url);
                    LogUtil3.infoSimple(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + msg);
                    LogUtil3.verbose(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // Failure is reported only after the URL and message are logged.
                    param.onFailure(msg);
                    long elapsed = System.currentTimeMillis() - modified;
                    if (elapsed > 1708675677109L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Queued on the queue cached by QueueManager for the application context; the
            // listeners run when Volley finishes the request.
            QueueManager.getCachedRequestQueue(SdkFacade.getAppContext()).add(baseNetRequest);
        }
        catch (Exception e) {
            // Covers failures before queuing, such as the JSONObject parse, so the caller hears of
            // them through the same callback.
            param.onFailure(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - modified;
        if (elapsed > 1708675677109L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry. When AdConfigManager2 reports enabled, the JSON path is used and ip is sent;
     * otherwise the protobuf path runs and ip is ignored. Results arrive only through param.
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> param)
    {
        long modified = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isEnabled()) {
            sendJsonBidRequest(appId, tagId, buyerId, ip, param);
        } else
            sendProtoBidRequest(appId, tagId, buyerId, param);

        long elapsed = System.currentTimeMillis() - modified;
        if (elapsed > 1708675677109L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides BaseNetworkRepository's secret accessor and returns null.
     */
    @Override
    public String getSecret()
    {
        long modified = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - modified;
        if (elapsed > 1708675677109L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
