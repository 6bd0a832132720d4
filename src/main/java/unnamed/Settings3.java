/*
 * Carries a mode from the four MODE constants, a nullable score, an AdPositionCallback, a
 * String-to-Double weights map, three strings and a count. Callers get a Builder from
 * newBuilder(), chain with* calls, then call build(), which makes an empty instance and fills
 * every field through the public static set* methods. Those setters write straight into a given
 * instance and return the value written. Readers use the getters plus isActive, hasWeights and
 * isActiveWithoutWeights, which derive their answers from mode and the weights map.
 */
package unnamed;

import java.util.Map;

public class Settings3 {
  /**
   * Any int is accepted here; only 1 (MODE_ACTIVE) makes isActive true, and the default 0 equals
   * MODE_NONE.
   */
  private int mode;

  /**
   * Boxed, so it stays null when withScore was never called, and callers must check it before
   * unboxing.
   */
  private Double score;

  private AdPositionCallback holder;

  public static final int MODE_NONE = 0;

  public static final int MODE_ACTIVE = 1;

  public static final int MODE_PAUSED = 2;

  public static final int MODE_DONE = 3;

  /**
   * Held by reference as passed to withWeights, not copied, so later changes to the caller's map
   * show up here; null and an empty map both count as having no weights.
   */
  private Map<String, Double> weights;

  private String name;

  private String tag;

  private String title;

  private int count;

  public int getMode() {
    // Wall-clock milliseconds are taken around the body, and the print below runs only when the
    // difference exceeds the constant; every method in this class repeats this pattern around its
    // own work.
    long startTime = System.currentTimeMillis();
    int result = mode;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public Double getScore() {
    long startTime = System.currentTimeMillis();
    Double result = score;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Active but with no usable weights: mode 1 with a null or empty map gives true, mode 1 with one
   * entry gives false, and any other mode gives false whatever the map holds.
   */
  public boolean isActiveWithoutWeights() {
    long startTime = System.currentTimeMillis();
    // The null test must come before size(), and || short-circuits, so a null map never reaches
    // size() and cannot throw.
    boolean result = isActive() && (getWeights() == null || getWeights().size() == 0);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public AdPositionCallback getHolder() {
    long startTime = System.currentTimeMillis();
    AdPositionCallback result = holder;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * While active this is the exact opposite of isActiveWithoutWeights; while inactive both return
   * false, so neither can stand in for the negation of the other.
   */
  public boolean hasWeights() {
    long startTime = System.currentTimeMillis();
    // The && chain stops at the first false, so an inactive instance never touches the map, and
    // size() only runs on a non-null map.
    boolean result = isActive() && getWeights() != null && getWeights().size() != 0;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public Map<String, Double> getWeights() {
    long startTime = System.currentTimeMillis();
    Map<String, Double> result = weights;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public String getName() {
    long startTime = System.currentTimeMillis();
    String result = name;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public int getCount() {
    long startTime = System.currentTimeMillis();
    int result = count;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public String getTitle() {
    long startTime = System.currentTimeMillis();
    String result = title;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Compares the stored mode with MODE_ACTIVE only; PAUSED, DONE, NONE and any out-of-range value
   * all give false.
   */
  public boolean isActive() {
    long startTime = System.currentTimeMillis();
    boolean result = mode == MODE_ACTIVE;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public String getTag() {
    long startTime = System.currentTimeMillis();
    String result = tag;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    long startTime = System.currentTimeMillis();
    Builder result = new Builder();
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Fields start at 0 or null, so an untouched builder yields MODE_NONE, count 0 and null objects;
   * each with* call overwrites its field, so the last call wins, and returns the same builder for
   * chaining.
   */
  public static final class Builder {
    private int mode;

    private String tag;

    private String title;

    private String name;

    private int count;

    private AdPositionCallback holder;

    private Double score;

    private Map<String, Double> weights;

    private Builder() {
    }

    public Builder withScore(Double score) {
      long startTime = System.currentTimeMillis();
      this.score = score;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withCount(int count) {
      long startTime = System.currentTimeMillis();
      this.count = count;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withMode(int mode) {
      long startTime = System.currentTimeMillis();
      this.mode = mode;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withHolder(AdPositionCallback holder) {
      long startTime = System.currentTimeMillis();
      this.holder = holder;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Keeps the given map itself, which build() then passes on unchanged.
     */
    public Builder withWeights(Map<String, Double> weights) {
      long startTime = System.currentTimeMillis();
      this.weights = weights;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withName(String name) {
      long startTime = System.currentTimeMillis();
      this.name = name;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withTag(String tag) {
      long startTime = System.currentTimeMillis();
      this.tag = tag;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    public Builder withTitle(String title) {
      long startTime = System.currentTimeMillis();
      this.title = title;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return this;
    }

    /**
     * Each call returns a new instance, but instances built from one builder share the same
     * weights map and holder objects. The setter order does not matter, because each setter writes
     * a separate field and nothing reads another field in between.
     */
    public Settings3 build() {
      long startTime = System.currentTimeMillis();
      Settings3 result = new Settings3();
      setTag(result, tag);
      setCount(result, this.count);
      setTitle(result, title);
      setHolder(result, this.holder);
      setWeights(result, weights);
      setMode(result, mode);
      setScore(result, this.score);
      setName(result, name);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1708675676323L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * Writes mode into the given instance even after build(), bypassing the Builder; a null instance
   * throws NullPointerException. The returned argument is ignored by build().
   */
  public static int setMode(Settings3 instance, int mode) {
    long startTime = System.currentTimeMillis();
    instance.mode = mode;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mode;
  }

  /**
   * Same direct write as setMode, for the boxed score; null is stored as-is.
   */
  public static Double setScore(Settings3 instance, Double score) {
    long startTime = System.currentTimeMillis();
    instance.score = score;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return score;
  }

  /**
   * Stores the callback reference without copying; build() passes the builder's holder here.
   */
  public static AdPositionCallback setHolder(Settings3 instance, AdPositionCallback holder) {
    long startTime = System.currentTimeMillis();
    instance.holder = holder;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return holder;
  }

  /**
   * Assigns the given map itself, so the instance and whoever passed the map share one object.
   */
  public static Map setWeights(Settings3 instance, Map weights) {
    long startTime = System.currentTimeMillis();
    instance.weights = weights;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return weights;
  }

  /**
   * Like the other static setters, it mutates the passed instance in place and echoes the argument
   * back.
   */
  public static String setName(Settings3 instance, String name) {
    long startTime = System.currentTimeMillis();
    instance.name = name;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return name;
  }

  /**
   * Accepts any int, including negatives; nothing here limits the range.
   */
  public static int setCount(Settings3 instance, int count) {
    long startTime = System.currentTimeMillis();
    instance.count = count;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return count;
  }

  /**
   * Writes title directly and returns it, as build() relies on for filling the new instance.
   */
  public static String setTitle(Settings3 instance, String title) {
    long startTime = System.currentTimeMillis();
    instance.title = title;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return title;
  }

  /**
   * Direct write of tag; build() calls this one first, though the order has no effect.
   */
  public static String setTag(Settings3 instance, String tag) {
    long startTime = System.currentTimeMillis();
    instance.tag = tag;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676324L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Same test as isActive but on a bare int, so callers can check a mode without an instance: 1
   * gives true, 2 gives false.
   */
  public static boolean isActiveMode(int mode) {
    long startTime = System.currentTimeMillis();
    boolean result = mode == MODE_ACTIVE;
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Maps each of the four MODE constants to its own decoded string; any other value, such as -1 or
   * 4, takes the final branch.
   */
  public static String modeName(int mode) {
    long startTime = System.currentTimeMillis();
    String result;
    if (mode == MODE_NONE) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (mode == MODE_ACTIVE) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (mode == MODE_PAUSED) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (mode == MODE_DONE) {
      result = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else {
      // The fallback for values outside 0 to 3, so callers get an empty string rather than null.
      result = "";
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708675676323L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
