// Stand-in for the shuzilm device-ID SDK (cn.shuzilm.core.Listener): the answer callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
