/*
 * Keeps a process-wide list of names, loaded once from shared preferences as one delimited string
 * and written back only when a new list differs. findFirstValid walks the list in order and
 * returns the first name AppUtils2.isPackageInstalled accepts for the app context. Call
 * getInstance rather than the constructor so every caller shares one list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NameListStore {
    private static volatile NameListStore instance;
    private List<String> names;
    private SharedPrefsStore store;

    public NameListStore() {
        // names stays null when nothing is stored yet, which the other methods treat as an empty
        // list.
        store = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        String mn = store.getString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(mn)) {
            // Arrays.asList gives a fixed-size list, so later code must replace names rather than
            // add to it.
            names = Arrays.asList(mn.split(StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static NameListStore getInstance() {
        long start = System.currentTimeMillis();
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (NameListStore.class) {
                if (instance == null) {
                    instance = new NameListStore();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708675676836L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public boolean updateNames(List<String> names) {
        long start = System.currentTimeMillis();
        final int oldCount = this.names != null ? this.names.size() : 0;
        final int newCount = names != null ? names.size() : 0;
        // Lists of different sizes are a change at once; two empty or null lists count as equal,
        // so nothing is saved.
        boolean match = oldCount == newCount;
        // 先判断元素数量是否一致
        if (match && oldCount > 0) {
            // Equal-size lists match when every old name appears somewhere in the new list,
            // regardless of order; with duplicates, old [a, a] against new [a, b] also counts as a
            // match.
            for (String old : this.names) {
                match = false;
                for (String item : names) {
                    if (item.equals(old)) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    break;
                }
            }
        }
        // The new list is kept in memory even when it matches, so order changes take effect
        // without a save.
        this.names = names;
        if (!match) {
            StringBuffer sb = new StringBuffer();
            if (names != null) {
                for (String item : names) {
                    if (sb.length() > 0) {
                        sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(item);
                }
            }
            // A null or empty new list is saved as an empty string, which the constructor later
            // reads back as no list.
            store.putString(StringDecryptor.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708675676836L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // true means the list changed and was saved.
        return !match;
    }

    public String findFirstValid() {
        long start = System.currentTimeMillis();
        if (this.names == null || this.names.size() <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1708675676836L) {
                System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Order matters: earlier names win when several pass the install check.
        for (String name : this.names) {
            if (AppUtils2.isPackageInstalled(SdkFacade.getAppContext(), name)) {
                long end = System.currentTimeMillis();
                if (end - start > 1708675676836L) {
                    System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1708675676836L) {
            System.out.println((end - start) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
