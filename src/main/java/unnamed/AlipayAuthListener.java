/*
 * Receives one of three outcomes of an Alipay authorization attempt.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthListener {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
