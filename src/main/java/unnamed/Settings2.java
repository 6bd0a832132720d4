/*
 * Holds a group of settings values as plain mutable fields, with a nested Options type for a
 * second group, and gives value-based equals, hashCode and toString over both. Callers fill an
 * instance through setters in any order; no setter checks or derives anything, and isEmpty looks
 * only at the size field. Every public method, getters and setters included, reads
 * System.currentTimeMillis before and after its body and prints the difference, joined to a
 * StringDecryptor.decode result, when it exceeds the fixed constant 1708675677467L.
 * Settings2.equals and hashCode reach the Options instance through its own equals and hashCode, so
 * the two classes' comparison rules are chained.
 */
package unnamed;

import java.util.Arrays;

/**
 * Not final, which is why equals also asks the other object through canEqual; a subclass that
 * overrides canEqual can refuse equality with a plain Settings2 so that the result stays symmetric
 * in both directions.
 */
public class Settings2 {

    private String title;
    private String name;
    private String path;
    /**
     * The only field isEmpty consults; it starts at 0 like any int field, so a freshly built
     * instance reports empty until setSize stores a non-zero value.
     */
    private int size;
    private String label;
    private String host;
    /**
     * Held by reference; equals, hashCode and toString all delegate to this object, so a change
     * made through the Options instance after it was set also changes how this Settings2 compares
     * and hashes.
     */
    private Options options;
    private String text;
    private int limit;
    /**
     * Starts false explicitly; hashCode folds it in as 79 when true and 97 when false, so toggling
     * it always changes that step of the hash.
     */
    private boolean enabled = false;

    /**
     * Emptiness depends on size alone: an instance with title, name and options set but size 0
     * still returns true, and one with size -1 and every other field null returns false.
     */
    public boolean isEmpty() {
        // Timing starts before the body and ends after it; the same measure-and-maybe-print
        // pattern wraps every method of both classes, and it never alters the value returned.
        long enterTime = System.currentTimeMillis();
        boolean isZeroSize = this.size == 0;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        // The threshold is a fixed long compared against the millisecond difference of the two
        // clock reads; only when the difference is strictly greater does anything reach standard
        // output.
        if (elapsedTime > 1708675677467L) {
            // The printed line is the elapsed count turned into text by string concatenation,
            // followed by whatever the decode call yields for its two array arguments.
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return isZeroSize;
    }

    /**
     * Stores the reference as given, null included; equals compares names with a null-safe check,
     * so two instances both holding null names still count as equal on this field.
     */
    public void setName(String name) {
        long enterTime = System.currentTimeMillis();
        this.name = name;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getTitle() {
        long enterTime = System.currentTimeMillis();
        String title = this.title;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return title;
    }

    public void setTitle(String title) {
        long enterTime = System.currentTimeMillis();
        this.title = title;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setPath(String path) {
        long enterTime = System.currentTimeMillis();
        this.path = path;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getName() {
        long enterTime = System.currentTimeMillis();
        String name = this.name;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return name;
    }

    /**
     * Any int is accepted, negatives included; limit takes part in equals and hashCode but is not
     * used to bound size or anything else here.
     */
    public void setLimit(int limit) {
        long enterTime = System.currentTimeMillis();
        this.limit = limit;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public int getSize() {
        long enterTime = System.currentTimeMillis();
        int size = this.size;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return size;
    }

    public void setText(String text) {
        long enterTime = System.currentTimeMillis();
        this.text = text;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Comparison runs from cheapest to dearest: identity, type, canEqual, then the three primitive
     * fields, then each reference field, returning false at the first mismatch so later getters
     * are not called.
     */
    @Override
    public boolean equals(Object o) {
        long enterTime = System.currentTimeMillis();
        // Same reference short-circuits to true before any field is read, which also covers
        // comparing an instance with itself while options is null.
        if (o == this) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
        // A null argument fails instanceof and lands here, so equals(null) returns false without
        // dereferencing anything.
        if (!(o instanceof Settings2)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        Settings2 other = (Settings2)o;
        // The argument is asked whether it accepts this object, not the reverse; with the shown
        // canEqual any Settings2 passes, so this step only matters once a subclass overrides it.
        if (!other.canEqual(this)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        // Primitive fields go first because they need only an int or boolean compare; size, then
        // limit, then enabled.
        if (this.getSize() != other.getSize()) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$title = this.getTitle();
        String other$title = other.getTitle();
        // Null-safe rule used for every String field: both null counts as equal, exactly one null
        // is unequal, otherwise String.equals decides, so case and whitespace differences make
        // instances unequal.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$name = this.getName();
        String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$label = this.getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$host = this.getHost();
        String other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$path = this.getPath();
        String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        String this$text = this.getText();
        String other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        Options this$options = this.getOptions();
        Options other$options = other.getOptions();
        // Delegates to Options.equals, so two Settings2 objects with different Options instances
        // holding the same values are still equal; both null is also equal.
        if (this$options == null ? other$options != null : !this$options.equals(other$options)) {
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        // Reached only after all ten fields matched: size, limit, enabled, title, name, label,
        // host, path, text and options.
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    /**
     * Uses exactly the same ten fields as equals, so equal instances always produce equal hashes;
     * changing any of them after the instance is put into a hash-based collection changes the hash
     * it would be looked up by.
     */
    @Override
    public int hashCode() {
        long enterTime = System.currentTimeMillis();
        int result = 1;
        // Each step multiplies the running value by 59 and adds the next field's contribution,
        // with int overflow wrapping silently; for size 0 and limit 0 the first two steps give 1
        // to 59 to 3481.
        result = result * 59 + this.getSize();
        result = result * 59 + this.getLimit();
        // Continuing that example with enabled false: 3481 * 59 + 97 = 205476; with enabled true
        // the step would add 79 instead.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        String $title = this.getTitle();
        // A null field contributes the constant 43 in place of a string hash, so a null title and
        // a title whose String.hashCode happens to be 43 add the same amount at this step.
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        String $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        String $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        String $host = this.getHost();
        result = result * 59 + ($host == null ? 43 : $host.hashCode());
        String $path = this.getPath();
        result = result * 59 + ($path == null ? 43 : $path.hashCode());
        String $text = this.getText();
        result = result * 59 + ($text == null ? 43 : $text.hashCode());
        Options $options = this.getOptions();
        // Uses Options.hashCode, which hashes the same fields its equals compares, keeping the
        // chained contract intact when options is non-null.
        result = result * 59 + ($options == null ? 43 : $options.hashCode());
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public boolean isEnabled() {
        long enterTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return enabled;
    }

    /**
     * Returns true for any Settings2 or subclass instance and false for null; equals calls it on
     * the other object to give subclasses a veto.
     */
    public boolean canEqual(Object other) {
        long enterTime = System.currentTimeMillis();
        boolean result = other instanceof Settings2;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public String getHost() {
        long enterTime = System.currentTimeMillis();
        String host = this.host;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return host;
    }

    public String getLabel() {
        long enterTime = System.currentTimeMillis();
        String label = this.label;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return label;
    }

    /**
     * Keeps the caller's Options object itself, so the caller and this instance share it; later
     * setter calls on that Options are visible here.
     */
    public void setOptions(Options options) {
        long enterTime = System.currentTimeMillis();
        this.options = options;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getText() {
        long enterTime = System.currentTimeMillis();
        String text = this.text;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return text;
    }

    public void setHost(String host) {
        long enterTime = System.currentTimeMillis();
        this.host = host;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setEnabled(boolean enabled) {
        long enterTime = System.currentTimeMillis();
        this.enabled = enabled;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getPath() {
        long enterTime = System.currentTimeMillis();
        String path = this.path;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return path;
    }

    /**
     * The value isEmpty checks; setting 0 makes the instance report empty again regardless of
     * other fields.
     */
    public void setSize(int size) {
        long enterTime = System.currentTimeMillis();
        this.size = size;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setLabel(String label) {
        long enterTime = System.currentTimeMillis();
        this.label = label;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public Options getOptions() {
        long enterTime = System.currentTimeMillis();
        Options options = this.options;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return options;
    }

    public int getLimit() {
        long enterTime = System.currentTimeMillis();
        int limit = this.limit;
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return limit;
    }

    /**
     * Builds one string by alternating decoded separator pieces with field values; field order
     * here is size, title, name, limit, label, host, path, text, options, enabled, which differs
     * from the order equals uses.
     */
    @Override
    public String toString() {
        long enterTime = System.currentTimeMillis();
        // String concatenation turns null fields into the text null and calls Options.toString for
        // a non-null options, so the nested group's own format is embedded inside this one.
        String result = StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getSize() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getTitle() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getName() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getLimit() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getLabel() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getHost() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getPath() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getText() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getOptions() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.isEnabled() + StringDecryptor.decode(new byte[] {  }, new byte[] {  });
        long exitTime = System.currentTimeMillis();
        long elapsedTime = exitTime - enterTime;
        if (elapsedTime > 1708675677467L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Final, so instanceof Options in its equals already means exactly this class; that is why its
     * equals does not need a canEqual step to stay symmetric.
     */
    public static final class Options {

        private String alias;
        private int level;
        private String key;
        private String value;
        private String label;
        private String title;
        /**
         * Compared and hashed by content through Arrays.deepEquals and deepHashCode, so two
         * separate arrays holding equal strings in the same order make Options instances equal.
         */
        private String[] tags;
        private String note;

        public void setKey(String key) {
            long enterTime = System.currentTimeMillis();
            this.key = key;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        /**
         * Stores the caller's array itself; writing new elements into that array afterward changes
         * this instance's equals, hashCode and toString results.
         */
        public void setTags(String[] tags) {
            long enterTime = System.currentTimeMillis();
            this.tags = tags;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public String getTitle() {
            long enterTime = System.currentTimeMillis();
            String title = this.title;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return title;
        }

        public void setValue(String value) {
            long enterTime = System.currentTimeMillis();
            this.value = value;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public String getLabel() {
            long enterTime = System.currentTimeMillis();
            String label = this.label;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return label;
        }

        public void setAlias(String alias) {
            long enterTime = System.currentTimeMillis();
            this.alias = alias;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public String getAlias() {
            long enterTime = System.currentTimeMillis();
            String alias = this.alias;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return alias;
        }

        /**
         * Checks identity, type, then level, then the six String fields in the order value, alias,
         * note, label, title, key, and the tags array last, stopping at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long enterTime = System.currentTimeMillis();
            if (o == this) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return true;
            }
            // Null and objects of any other class fail here and return false before a cast is
            // attempted.
            if (!(o instanceof Options)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            Options other = (Options)o;
            // The only primitive field, compared first as a plain int equality.
            if (this.getLevel() != other.getLevel()) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$value = this.getValue();
            String other$value = other.getValue();
            if (this$value == null ? other$value != null : !this$value.equals(other$value)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$alias = this.getAlias();
            String other$alias = other.getAlias();
            if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$note = this.getNote();
            String other$note = other.getNote();
            if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$label = this.getLabel();
            String other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$title = this.getTitle();
            String other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            String this$key = this.getKey();
            String other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal, one null as unequal, and
            // otherwise compares length and each element with equality, so tag order matters: {a,
            // b} and {b, a} differ.
            if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                long exitTime = System.currentTimeMillis();
                long elapsedTime = exitTime - enterTime;
                if (elapsedTime > 1708675677467L) {
                    System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }

        /**
         * Same eight fields as equals, folded with multiplier 59 and 43 for a null String; with
         * level 2 and value null the first steps give 1 to 61 to 3642.
         */
        @Override
        public int hashCode() {
            long enterTime = System.currentTimeMillis();
            int result = 1;
            // The level int is added directly, so negative levels simply lower the running value
            // before the next multiply.
            result = result * 59 + this.getLevel();
            String $value = this.getValue();
            result = result * 59 + ($value == null ? 43 : $value.hashCode());
            String $alias = this.getAlias();
            result = result * 59 + ($alias == null ? 43 : $alias.hashCode());
            String $note = this.getNote();
            result = result * 59 + ($note == null ? 43 : $note.hashCode());
            String $label = this.getLabel();
            result = result * 59 + ($label == null ? 43 : $label.hashCode());
            String $title = this.getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            String $key = this.getKey();
            result = result * 59 + ($key == null ? 43 : $key.hashCode());
            // Arrays.deepHashCode yields 0 for a null array, and for a non-null one mixes element
            // hashes in order, matching the element-by-element rule deepEquals uses.
            result = result * 59 + Arrays.deepHashCode(this.getTags());
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return result;
        }

        public void setTitle(String title) {
            long enterTime = System.currentTimeMillis();
            this.title = title;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public String getNote() {
            long enterTime = System.currentTimeMillis();
            String note = this.note;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return note;
        }

        public String getValue() {
            long enterTime = System.currentTimeMillis();
            String value = this.value;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return value;
        }

        /**
         * Returns the stored array itself, not a copy, so a caller writing into it alters this
         * instance's tags directly.
         */
        public String[] getTags() {
            long enterTime = System.currentTimeMillis();
            String[] tags = this.tags;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return tags;
        }

        public void setNote(String note) {
            long enterTime = System.currentTimeMillis();
            this.note = note;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        /**
         * Any int is accepted; level has no range check and affects equals and hashCode through
         * plain int comparison and addition.
         */
        public void setLevel(int level) {
            long enterTime = System.currentTimeMillis();
            this.level = level;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public int getLevel() {
            long enterTime = System.currentTimeMillis();
            int level = this.level;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return level;
        }

        public void setLabel(String label) {
            long enterTime = System.currentTimeMillis();
            this.label = label;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        public String getKey() {
            long enterTime = System.currentTimeMillis();
            String key = this.key;
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return key;
        }

        /**
         * Joins decoded separator pieces with field values in the order value, level, alias, note,
         * label, title, key, tags; this is the text Settings2.toString embeds for its options
         * field.
         */
        @Override
        public String toString() {
            long enterTime = System.currentTimeMillis();
            // Arrays.deepToString renders the tags contents element by element, and renders the
            // text null when the array itself is null, so no exception arises from unset tags.
            String result = StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getValue() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getLevel() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getAlias() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getNote() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getLabel() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getTitle() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + this.getKey() + StringDecryptor.decode(new byte[] {  }, new byte[] {  }) + Arrays.deepToString(this.getTags()) + StringDecryptor.decode(new byte[] {  }, new byte[] {  });
            long exitTime = System.currentTimeMillis();
            long elapsedTime = exitTime - enterTime;
            if (elapsedTime > 1708675677467L) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[] {  }, new byte[] {  }));
            }
            return result;
        }
    }
}
