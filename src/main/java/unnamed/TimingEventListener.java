/*
 * Feeds OkHttp's per-call lifecycle events into TaskRegistry, keyed by the request URL. get()
 * returns a Factory that builds a fresh TimingEventListener for every Call, so the url field holds
 * the state of one call only. callStart stores the URL, and each later hook passes that stored
 * string to one TaskRegistry static method; connectFailed, connectionAcquired and
 * connectionReleased only call the superclass. Every hook also times its own body and prints the
 * elapsed milliseconds, followed by the text StringDecryptor.decode returns, only when that time
 * exceeds the fixed threshold 1708675677488L.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each instance belongs to a single call because callStart overwrites url, so register listeners
 * through get() rather than sharing one instance across calls.
 */
public class TimingEventListener extends EventListener {
    /**
     * Written in callStart; any hook that runs before it would pass null to TaskRegistry.
     */
    private String url;

    /**
     * The returned Factory keeps no state of its own, so one Factory can serve every call on a
     * client.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        Factory factory=
        new Factory() {
            @Override
            public EventListener create(Call call) {
                // OkHttp asks the factory once per Call, and each new listener starts with url
                // still null.
                long startTime = System.currentTimeMillis();
                EventListener listener=new TimingEventListener();
                long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}return listener;
            }
        };long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}return factory;}

    /**
     * Final event of a successful call; resumeTask receives the URL captured in callStart.
     */
    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TaskRegistry.resumeTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}}

    /**
     * OkHttp reports this instead of callEnd when a call fails, so for one call TaskRegistry ends
     * with either resumeTask or waitTask.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TaskRegistry.waitTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The assignment sits inside the argument, so url is stored before finishTask runs. All
        // later hooks rely on this because OkHttp reports callStart first.
        TaskRegistry.finishTask(url = call.request().url().toString());long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to closeTask. OkHttp skips the connect events when it reuses a pooled connection,
     * so this can be absent for a call.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TaskRegistry.closeTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Only the superclass runs here, so TaskRegistry learns nothing of this failure, and another
     * connectStart with the same url may follow when OkHttp tries the next route.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Can fire more than once per call when several routes are tried, so flushTask may receive the
     * same url repeatedly.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TaskRegistry.flushTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * No TaskRegistry call; only the superclass default runs.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Like connectionAcquired, this hook forwards nothing.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to endDnsLookup. The domain name and resolved addresses are ignored, and only the
     * stored url is passed.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TaskRegistry.endDnsLookup(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to releaseTask. Like the connect hooks, the DNS hooks are skipped when a pooled
     * connection is reused.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TaskRegistry.releaseTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * byteCount is dropped, so retryTask gets only the url. The body hooks fire only for requests
     * that carry a body.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TaskRegistry.retryTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to resetTask, paired with requestBodyEnd above.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TaskRegistry.resetTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The request argument is not inspected; startTask receives the url stored at callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TaskRegistry.startTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to cancelTask before the headers are written.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TaskRegistry.cancelTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The response byte count is ignored, so stopTask receives only the url.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TaskRegistry.stopTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to pauseTask as the response body begins.
     */
    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TaskRegistry.pauseTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The response object is not examined; disposeTask gets only the url.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TaskRegistry.disposeTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to restartTask before the response headers are read.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TaskRegistry.restartTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The TLS hooks fire only for secure connections, so completeTask and abortTask are not
     * reached for plain HTTP.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TaskRegistry.completeTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Forwards to abortTask when the TLS handshake begins; the handshake details arrive only in
     * secureConnectEnd.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TaskRegistry.abortTask(url);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1708675677488L){System.out.println(elapsed+StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }
}
