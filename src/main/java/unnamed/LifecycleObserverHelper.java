/*
 * Attaches androidx LifecycleObservers to an Activity through a binder that register chooses. A
 * FragmentActivity uses its own Lifecycle. Any other Activity gets a LifecycleFragment, added
 * through the platform FragmentManager under FRAGMENT_TAG, and lends that fragment's Lifecycle.
 * register adds the observer at once and returns the binder; the caller keeps it and later passes
 * it, with the same observer, to unregister.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleObserverHelper {

    /**
     * 绑定生命周期观察者
     */
    public static LifecycleBinder register(Activity activity, LifecycleObserver observer) {
        final long nanoTime = System.currentTimeMillis();
        final LifecycleBinder binder;
        // A FragmentActivity is already a LifecycleOwner, so it needs no helper fragment; a plain
        // android.app.Activity has no Lifecycle of its own.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            binder = new FragmentActivityLifecycleBinder(fragmentActivity);
        } else {
            binder = new ActivityLifecycleBinder(activity);
        }
        binder.addObserver2(observer);
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675676564L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return binder;
    }

    /**
     * 解除生命周期观察者绑定
     */
    public static void unregister(LifecycleBinder binder, LifecycleObserver observer) {
        final long nanoTime = System.currentTimeMillis();
        // A null binder makes this a no-op rather than throwing.
        if (binder != null) {
            binder.removeObserver2(observer);
        }
        final long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708675676564L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides which Lifecycle the observer is attached to, so callers treat both kinds of Activity
     * alike.
     */
    public interface LifecycleBinder {
        /**
         * 添加观察者
         */
        void addObserver2(LifecycleObserver observer);

        /**
         * 移除观察者
         */
        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * Forwards straight to the FragmentActivity's Lifecycle and, unlike ActivityLifecycleBinder,
     * does not call setLifecycle on AutoUnregisterLifeObserver instances.
     */
    public static final class FragmentActivityLifecycleBinder implements LifecycleBinder {
        private final FragmentActivity fragmentActivity;

        public FragmentActivityLifecycleBinder(FragmentActivity activity) {
            fragmentActivity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            final long nanoTime = System.currentTimeMillis();
            Lifecycle lifecycle = fragmentActivity.getLifecycle();
            lifecycle.addObserver(observer);
            final long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708675676563L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            final long nanoTime = System.currentTimeMillis();
            Lifecycle lifecycle = fragmentActivity.getLifecycle();
            lifecycle.removeObserver(observer);
            final long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708675676563L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityLifecycleBinder implements LifecycleBinder {
        /**
         * All instances share one tag, which lets later calls on the same Activity find and reuse
         * the fragment added earlier.
         */
        private static final String FRAGMENT_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            final long nanoTime = System.currentTimeMillis();
            // The transaction is started before the lookup but committed only when a fragment is
            // added; otherwise it is left uncommitted and has no effect.
            final FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the Activity has
                // saved its state, where commit would throw; the commit is scheduled, not run at
                // once.
                transaction.commitAllowingStateLoss();
            }

            // Whatever fragment sits under FRAGMENT_TAG must implement LifecycleOwner, or this
            // cast throws ClassCastException.
            final Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Such observers are handed the fragment's Lifecycle before they are added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            final long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708675676563L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            final long nanoTime = System.currentTimeMillis();
            // If no fragment is found under the tag, the call does nothing.
            final Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                final Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            final long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708675676563L) {
                System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
