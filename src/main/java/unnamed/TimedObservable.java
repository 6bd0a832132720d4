/*
 * Extends java.util.Observable with a parallel list of its observers, which getObservers exposes.
 * Every notifyObservers call delivers because the changed flag is set first. The list is kept in
 * step only by addObserver and deleteObservers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {

	/** 已添加的观察者列表 */
  private final List<Observer> observers = new ArrayList<>();

  @Override
  public synchronized void addObserver(final Observer obs) {
    final long startTime = System.currentTimeMillis();
    // java.util.Observable.addObserver throws NullPointerException for null, so only non-null
    // observers reach the mirror list.
    super.addObserver(obs);
    if (obs == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675676656L) {
        System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Skipping existing entries keeps the list free of duplicates, matching the superclass's own
    // rule.
    if (!observers.contains(obs)) {
      observers.add(obs);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675676656L) {
      System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public synchronized void deleteObservers() {
    final long startTime = System.currentTimeMillis();
    super.deleteObservers();
    observers.clear();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675676656L) {
      System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  public List<Observer> getObservers() {
    final long startTime = System.currentTimeMillis();
    // Returns the live list, not a copy, so callers see later additions and clears.
    List<Observer> result = observers;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675676656L) {
      System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void notifyObservers(final Object data) {
    final long startTime = System.currentTimeMillis();
    // Observable.notifyObservers does nothing unless changed is set, and it clears the flag after
    // dispatch; the no-argument notifyObservers also reaches this override, with null.
    setChanged();
    super.notifyObservers(data);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675676656L) {
      System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }
}
