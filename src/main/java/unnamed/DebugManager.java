/*
 * Keeps one shared, lazily created manager that holds a list of DebugModel entries and hands that
 * list out. getInstance creates the single instance on first use with double-checked locking.
 * clear, add and show return the same manager, so calls can be chained on one line. addModel and
 * show delegate to add, and send and open delegate to sync, so each pair behaves the same.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {

    /**
     * The list that clear empties and getModels returns; every caller of getInstance sees this
     * same list.
     */
    private List<DebugModel> models = new ArrayList<>();

    /**
     * volatile is what makes the double-checked locking below work: a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    private static volatile DebugManager instance;

    private DebugManager(Context context) {
    }

    /**
     * Only the Context from the first call reaches the constructor; later calls return the
     * existing instance whatever context they pass.
     */
    public static DebugManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists; the inner check covers two
            // threads that both passed the outer check, so only the first to take the lock
            // constructs the instance.
            if (instance == null) {
                synchronized (DebugManager.class) {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675677931L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns this so it can chain, for example getInstance(ctx).clear().add(m).
     */
    public DebugManager clear() {
        long start = System.currentTimeMillis();

        models.clear();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugManager add(DebugModel model) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void sync() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void remove(DebugModel model) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();
        // This is the live list, not a copy, so changes a caller makes show up in the manager, and
        // a later clear also empties what the caller holds.
        List<DebugModel> list = models;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public DebugModel findModel(long id) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677931L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public DebugManager addModel(DebugModel model) {
        return add(model);
    }

    public void send() {
        sync();
    }

    public DebugManager show(DebugModel model) {
        return add(model);
    }

    public void open() {
        sync();
    }
}
