/*
 * Routes login results to two fan-out listeners that the constructor builds once: getListener
 * returns the broadcast one for mode 1 and for any unrecognized mode, and the chained one for mode
 * 2. In both, onFailure is the result path. If isEmpty() is true but isEnabled() is false, a
 * UserService request runs first. Whatever comes back, whether the original result or a Settings2
 * built from a network error, goes to the listeners, and the list is then cleared. onResp forwards
 * raw SDK responses without clearing, and onSuccess does nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 本地实现的路由分发机制，用于桥接外部登录回调与内部监听器体系。
 * 支持单一监听模式（chained）与多监听广播模式（broadcast）。
 */
public class LoginCallbackRouter {

    /** 广播监听器：将事件广播给所有注册监听者。 */
    private final LoginCallback2 broadcastListener;

    /** 串联监听器：按链式方式处理事件，主监听器优先。 */
    private final LoginCallback2 chainedListener;

    /**
     * 构造路由监听器。
     *
     * @param worker    链式模式的后续监听器列表。
     * @param broadcast 广播监听器列表（广播模式使用）。
     * @param chained   链式模式的首个监听器。
     */
    public LoginCallbackRouter(List<LoginCallback2> worker,
                    List<LoginCallback2> broadcast,
                    LoginCallback2 chained) {
        // The lists are stored by reference, not copied, so the clear after each dispatch also
        // empties the lists the caller passed in, and those lists must allow clear().
        this.broadcastListener = new BroadcastListener(broadcast);
        this.chainedListener = new ChainedListener(chained, worker);
    }

    /**
     * 获取监听器实例。
     *
     * @param mode 监听模式：
     *             1 - 广播模式，所有监听者收到同样的结果；
     *             2 - 串联模式，链式调用；
     *             其他值返回广播模式。
     */
    public LoginCallback2 getListener(int mode) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // Each call returns the same instance, so after a result has been dispatched and the list
        // cleared, later callers only reach listeners added since (plus the chained head for mode
        // 2). Example: mode 3 takes the else branch and gets the broadcast listener.
        if (mode == 1) {
            LoginCallback2 result = broadcastListener;
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (mode == 2) {
            LoginCallback2 result = chainedListener;
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            LoginCallback2 result = broadcastListener;
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 广播监听器：将事件同步分发给所有监听者。
     */
    public static final class BroadcastListener implements LoginCallback2 {

        /** 监听器列表。 */
        private final List<LoginCallback2> listeners;

        public BroadcastListener(List<LoginCallback2> listeners) {
            this.listeners = listeners;
        }

        /**
         * 分发结果至所有监听者并清空列表。
         */
        private void dispatchResponse(Settings2 error) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Null entries are skipped, and every other listener receives the same Settings2
            // object, so a listener that changes it alters what later listeners see.
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
            // Clearing makes delivery one-shot: a second onFailure on this instance finds an empty
            // list unless listeners were added to it in between.
            listeners.clear();
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理网络错误。
         */
        private void dispatchError(VolleyError e) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Network failures become a Settings2 so listeners see one result shape. A
            // YGServerError supplies its error code as the size, any other VolleyError gets -1,
            // and the message becomes the name.
            Settings2 error = new Settings2();
            if (e instanceof YGServerError) {
                error.setSize(((YGServerError) e).getErrorCode());
            } else {
                error.setSize(-1);
            }
            error.setName(e.getMessage());
            dispatchResponse(error);
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 获取用户信息成功后记录日志并分发结果。
         */
        private void dispatchWithUser(Settings2 error, UserInfo userInfo) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Runs as the success callback of the UserService request: it logs the fetched user
            // info, then dispatches the original result object, not one built from that info.
            LogUtil3.infoSimple(null, StringDecryptor.decode(
                new byte[]{}, new byte[]{}) + userInfo);
            dispatchResponse(error);
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录结果统一处理：
         * 1. 结果成功且已带用户信息则直接分发；
         * 2. 结果成功但无用户信息则先请求用户信息再分发；
         * 3. 结果为空或失败则直接分发（为空时生成错误结果）。
         */
        @Override
        public void onFailure(Settings2 error) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Three outcomes. If isEmpty() and isEnabled() are both true, the result is dispatched
            // at once. If isEmpty() is true and isEnabled() is false, dispatch waits for the
            // UserService request. A null or non-isEmpty() result is dispatched now, and a null
            // one is first replaced by a Settings2 with size -1.
            if (error != null && error.isEmpty()) {
                if (error.isEnabled()) {
                    dispatchResponse(error);
                    // 计算耗时
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675677239L) {
                        System.out.println(elapsed + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The copy is needed because error is reassigned in the else branch, so the
                // parameter is not effectively final and the lambda cannot capture it.
                Settings2 finalResult = error;
                // Dispatch comes from the request's callbacks rather than from this method: a user
                // info answer leads to dispatchWithUser, and a VolleyError leads to dispatchError.
                ServiceRegistry.get(UserService.class)
                    .submitRequest(error, info -> dispatchWithUser(finalResult, info),
                        this::dispatchError);
            } else {
                if (error == null) {
                    // A null result still reaches the listeners, with the same size of -1 used for
                    // network errors that are not YGServerError.
                    error = new Settings2();
                    error.setSize(-1);
                    error.setName(StringDecryptor.decode(
                        new byte[]{}, new byte[]{}));
                }
                dispatchResponse(error);
            }
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录成功时不做处理。
         */
        @Override
        public void onSuccess(UserInfo userInfo) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发 SDK 原始响应结果。
         */
        @Override
        public void onResp(BaseResp baseResp) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Responses go to every non-null listener without clearing, so listeners can get
            // several responses; after a result has been dispatched, the list is empty and this
            // reaches no one.
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677239L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 串联监听器：采用链式方式分发事件。
     * 主监听器最先处理，随后依次传递给后续监听者。
     */
    public static final class ChainedListener implements LoginCallback2 {

        /** 后续监听器列表。 */
        private final List<LoginCallback2> listeners;

        /** 主监听器（首节点）。 */
        private LoginCallback2 first;

        /**
         * The head is kept apart from the list and is never cleared, so it gets every result and
         * response this instance dispatches, while list listeners get at most one result unless
         * added again.
         */
        public ChainedListener(LoginCallback2 first, List<LoginCallback2> listeners) {
            this.listeners = listeners;
            this.first = first;
        }

        /**
         * 将结果沿链式传递分发给所有监听者，并清空后续监听器列表。
         */
        private void dispatchResponse(Settings2 error) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // The head always runs before the list, so it sees each result before any other
            // listener; a null head is skipped.
            if (first != null) {
                first.onFailure(error);
            }
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
            // Only the list is cleared, so a repeated onFailure reaches the head again but none of
            // the earlier list listeners.
            listeners.clear();
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理网络错误。
         */
        private void dispatchError(VolleyError e) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // This is the same mapping as in the broadcast fan-out, with the server error code or
            // -1 as size and the message as name; the result then reaches the head first.
            Settings2 error = new Settings2();
            if (e instanceof YGServerError) {
                error.setSize(((YGServerError) e).getErrorCode());
            } else {
                error.setSize(-1);
            }
            error.setName(e.getMessage());
            dispatchResponse(error);
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 获取用户信息成功后记录日志并继续链式分发结果。
         */
        private void dispatchWithUser(Settings2 error, UserInfo userInfo) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Logs the user info, then passes the original result along the chain unchanged.
            LogUtil3.infoSimple(null, StringDecryptor.decode(
                new byte[]{}, new byte[]{}) + userInfo);
            dispatchResponse(error);
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录结果处理：
         * 1. 结果成功且已带用户信息则直接链式分发；
         * 2. 结果成功但无用户信息则先请求用户信息再分发；
         * 3. 结果为空或失败则直接分发（为空时生成错误结果）。
         */
        @Override
        public void onFailure(Settings2 error) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // Same three-way decision as the broadcast fan-out, except that each dispatch reaches
            // the head before the list.
            if (error != null && error.isEmpty()) {
                if (error.isEnabled()) {
                    dispatchResponse(error);
                    // 计算耗时
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708675677240L) {
                        System.out.println(elapsed + StringDecryptor.decode(
                            new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Copied because error is reassigned in the else branch, which would block
                // capturing the parameter in the lambda.
                Settings2 finalResult = error;
                ServiceRegistry.get(UserService.class)
                    .submitRequest(error, info -> dispatchWithUser(finalResult, info),
                        this::dispatchError);
            } else {
                if (error == null) {
                    error = new Settings2();
                    error.setSize(-1);
                    error.setName(StringDecryptor.decode(
                        new byte[]{}, new byte[]{}));
                }
                dispatchResponse(error);
            }
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录成功时不进行额外处理。
         */
        @Override
        public void onSuccess(UserInfo userInfo) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发 SDK 回调结果至所有监听者。
         */
        @Override
        public void onResp(BaseResp baseResp) {
            // 记录开始时间
            long startTime = System.currentTimeMillis();
            // The list is not cleared here, so every call delivers the response to the head and to
            // all current listeners.
            if (first != null) {
                first.onResp(baseResp);
            }
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            // 计算耗时
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677240L) {
                System.out.println(elapsed + StringDecryptor.decode(
                    new byte[]{}, new byte[]{}));
            }
        }
    }
}
