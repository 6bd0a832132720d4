/*
 * Defines an abstract listener whose every callback defaults to an empty body, so a subclass
 * overrides only the events it cares about. shouldHandle answers false unless overridden, and
 * Callback2 wraps a single no-argument invocation that can be passed to onResult.
 */
package unnamed

abstract class EventListener2 {
    open fun onStart() {}

    open fun onProgress(progress: Int, extra: Map<String, Any>?) {}

    open fun onTick(totalMs: Int, stepMs: Long) {}

    open fun onComplete(extra: Map<String, Any>?) {}

    open fun onError(extra: Map<String, Any>?) {}

    open fun onPause(extra: Map<String, Any>?) {}

    open fun onResume(extra: Map<String, Any>?) {}

    open fun onMessage(what: Int, message: String?, data: Map<String, Any>?) {}

    open fun onPageLoaded(data: Map<String, Any>?) {}

    open fun onBatchLoaded(dataList: List<Map<String, Any>>?) {}

    open fun onCancel(extra: Map<String, Any>?) {}

    // 模板方法, 子类重写
    open fun shouldHandle(drama: DramaScript?, action: Int, param: Map<String, Any>?): Boolean {
        // The default is no, so a subclass must override this to accept any action.
        return false
    }

    open fun onResult(drama: DramaScript?, callback: Callback2?, param: Map<String, Any>?) {
        // 子类重写
    }

    // 封装回调
    interface Callback2 {
        fun onInvoke()
    }
}
