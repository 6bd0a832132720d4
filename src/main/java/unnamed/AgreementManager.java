/*
 * Keeps one process-wide list of three agreement items and decides whether to show a dialog
 * listing them, at most once per process. getInstance builds the singleton lazily with
 * double-checked locking, and the other static methods fetch it from there. Items are looked up by
 * their order value, not their displayed id. showDialogIfNeeded must be called more than once: the
 * first call only records a start time, and a call more than 20 seconds later reads a stored flag,
 * shows CheckStandardDialog with describeItems() if some item is still unaccepted, and writes a
 * true flag back.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议管理器
 * 用于管理协议对象和状态
 */
public class AgreementManager {

    /**
     * id is only printed by toString, while order is the key that isAccepted(int) and
     * acceptItem(int) compare against.
     */
    public class Item {

        /** 显示用的序号 */
        private int id;

        /** 按 ID 查找时比较的值 */
        private int order;

        /** 标题 */
        private String title;

        /** 描述 */
        private String description;

        /** 是否接受协议 */
        private boolean accepted;

        public Item(int id, int order, String title, String description, boolean accepted) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.description = description;
            this.accepted = accepted;
        }

        public static int getOrder(Item instance) {
            return instance.order;
        }

        public static boolean isAccepted(Item instance) {
            return instance.accepted;
        }

        /**
         * Nothing in this class sets accepted back to false, so an accepted item stays accepted
         * for the life of the singleton.
         */
        public void accept() {
            this.accepted = true;
        }

        @Override
        public String toString() {
            // Unaccepted items also append a newline, a space and their description, so their
            // entry spans two lines.
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}));
            sb.append(title);
            sb.append(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}));
            sb.append(accepted ? StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}) : StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}));
            if (!accepted) {
                sb.append("\n ");
                sb.append(description);
            }
            return sb.toString();
        }
    }

    public interface Status {
  
        /** 待接受 */
        int PENDING = 0;

        /** 接受 */
        int ACCEPTED = 1;

        /** 不接受 */
        int REJECTED = 2;
    }

    private List<Item> items;

    /**
     * volatile lets the unsynchronized outer null check in getInstance see a fully constructed
     * manager.
     */
    private static volatile AgreementManager instance;

    // 首次记录的时间，SystemClock.elapsedRealtime() 的值，即距离系统启动的毫秒数。
    private long lastCheckTime = -1;

    // 是否已经完成检查
    private boolean accepted = false;

    /**
     * Seeds three unaccepted items with ids 1 to 3 and orders 0 to 2, so acceptItem(0) marks the
     * item displayed as 1.
     */
    private AgreementManager() {
    items = new ArrayList<Item>();

        items.add(new Item(1, 0,
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}),
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), false));

        items.add(new Item(2, 1,
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}),
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), false));

        items.add(new Item(3, 2,
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}),
            StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), false));
    }

    /**
     * 获取 AgreementManager 实例.
     *
     * @return AgreementManager 实例
     */
 
    public static AgreementManager getInstance() {
        if (instance == null) {
            synchronized (AgreementManager.class) {
                if (instance == null) {
                    instance = new AgreementManager();
                }
            }
        }
        return instance;
    }

    /**
     * 描述每个Item为一行文字的内容
     *
     * @return 每个Item的描述串，用"\n"分隔.
     */
 
    public static String describeItems() {
        AgreementManager mgr = getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (Item item : mgr.items) {
            // The separator goes before every item except the first, so three items give two
            // newlines and no trailing one.
            if (i != 0) sb.append("\n");
            i++;
            sb.append(item.toString());
        }
        return sb.toString();
    }

    /**
     * 如果需要，显示协议对话框.
     */
 
    public static void showDialogIfNeeded(Activity activity) {
        // Everything below runs only when SdkFacade.isDebug() returns true; otherwise the call
        // does nothing.
        if (!SdkFacade.isDebug()) return;
        AgreementManager mgr = getInstance();
        if (mgr.accepted) return;
        // The first call only stamps the time and returns; the stamp is never reset, so the
        // 20-second window counts from that call.
        if (mgr.lastCheckTime <= 0) {
            mgr.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            long elapsed = SystemClock.elapsedRealtime() - mgr.lastCheckTime;
            // 首次记录后超过 20 秒才检查
            if (elapsed > 20 * 1000L) {
                SharedPrefsStore store = new SharedPrefsStore(
                    activity.getApplicationContext(),
                    StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}));
                // A stored true skips the dialog, and because mgr.accepted is now true, all later
                // calls in this process return early.
                mgr.accepted = store.getFlag(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}));
                if (!mgr.accepted) {
                    // Set before the dialog is shown, so later calls return at the top and at most
                    // one dialog appears per process.
                    mgr.accepted = true;
                    if (!mgr.allAccepted()) {
                        new CheckStandardDialog(activity).show(describeItems());
                    }
                    store.putBoolean(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), true);
                }
            }
        }
    }

    /**
     * 指定ID的协议是否被接受了
     *
     * @param id 协议的ID
     * @return 协议的状态：已接受还是被拒绝
     */
 
    public static boolean isAccepted(int id) {
        AgreementManager mgr = getInstance();
        for (Item item : mgr.items) {
            // Matches on order, not id; an order with no item, such as 5, falls through to return
            // true.
            if (item.getOrder(item) == id) {
                return item.isAccepted(item);
            }
        }
        // not found
        return true;
    }

    /**
     * 将指定 ID 的协议项标记为已接受.
     *
     * @param id 要执行的协议项的 ID
     */
 
    public static void acceptItem(int id) {
        AgreementManager mgr = getInstance();
        for (Item item : mgr.items) {
            if (item.getOrder(item) == id) {
                item.accept();
                break;
            }
        }
    }

    /**
     * 判断是否已接受所有协议
     *
     * @return 是否已接受所有协议，true表示已接受，false表示未接受
     */
 
    public boolean allAccepted() {
        AgreementManager mgr = instance;
        for (Item item : mgr.items) {
            if (!item.isAccepted(item)) return false;
        }
        return true;
    }
}
