/*
 * Extends AdCallback2 with one method, onResult, that receives an untyped result.
 */
package unnamed;

/**
 * 回调结果的接口
 */
public interface ResultCallback2 extends AdCallback2 {
  void onResult(Object result);
}
