/*
 * Handler that passes each message to a wrapped handler. Any Exception thrown there, including a
 * NullPointerException from a null delegate, is printed and not rethrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler extends Handler {
     private Handler delegate;

     public DelegatingHandler(Handler event) {
          this.delegate = event;
     }

     @Override // android.os.Handler
     public void handleMessage(Message message) {
          try {
               this.delegate.handleMessage(message);
          } catch (Exception localException) {
               localException.printStackTrace();
          }
     }
}
