/*
 * A mutable value holder for one item's settings: sixteen fields, each with a public getter and
 * setter, plus field-by-field equality, hashing, a shallow copy and a text form. Callers fill an
 * instance through the setters and read it back through the getters. equals, hashCode and toString
 * read every field through its getter, while copy reads the fields directly. The nested Revision
 * class is a smaller holder of the same shape whose version counter can be bumped, and a Revision
 * stored in the token field takes part in this class's equality and hash. No setter checks its
 * argument, so null references and any int value are stored as given.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * No constructor is declared, so a new instance starts with null references, zero ints and false
 * booleans until the setters run. All sixteen fields below are used in equals, hashCode, copy and
 * toString. A field added later has to be added to all four, or copies, equality and hashing will
 * drift apart.
 */
public class ItemState {
   /**
    * Held by reference and compared with Context.equals, so two items that hold different Context
    * instances are unequal even when every other field matches.
    */
   private Context context;
   /**
    * The annotation marks the listener as optional. equals treats a null listener as equal only to
    * another null listener, and hashCode uses 43 in its place.
    */
   @Nullable
   private LoadCallback listener;
   /**
    * Compared with PageViewState.equals. copy shares this same object instead of duplicating it.
    */
   private PageViewState config;
   private String title;
   /**
    * Contributes 79 to the hash when true and 97 when false.
    */
   private boolean enabled;
   /**
    * Encoded in the hash the same way as enabled, 79 for true and 97 for false, but at a different
    * step, so the two flags do not cancel each other out.
    */
   private boolean active;
   /**
    * Stored unchecked, so negative values are kept. It is compared with != and added straight into
    * the hash as the first term.
    */
   private int count;
   /**
    * Compared through AdRequestManager2.equals, so that class's own equality decides whether two
    * items match on this field.
    */
   private AdRequestManager2 handle;
   /**
    * Because Revision.equals and Revision.hashCode include the version, calling increment on this
    * object changes this item's equals result and hashCode even though the token reference itself
    * stays the same.
    */
   private Revision token;
   /**
    * Compared with != and folded into the hash as the sixth term, right after pages.
    */
   private int level;
   /**
    * Compared with != and folded into the hash after the active flag.
    */
   private int pages;
   private String subtitle;
   private String label;
   /**
    * Compared with != and folded into the hash as the second term, right after count.
    */
   private int index;
   private String url;
   private String description;

   /**
    * Stores the label as given. A null label is equal only to another null label in equals, and it
    * hashes as 43.
    */
   public void setLabel(String label) {
      long start = System.currentTimeMillis();
      this.label = label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * May return null, so callers need a null check before they call anything on the result.
    */
   @Nullable
   public LoadCallback getListener() {
      long start = System.currentTimeMillis();
      LoadCallback result = this.listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns whatever was last stored, or null if setLabel was never called.
    */
   public String getLabel() {
      long start = System.currentTimeMillis();
      String result = this.label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns null until setDescription stores a value.
    */
   public String getDescription() {
      long start = System.currentTimeMillis();
      String result = this.description;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns 0 until setCount is called.
    */
   public int getCount() {
      long start = System.currentTimeMillis();
      int result = this.count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Replaces the Context reference. The old reference is dropped, and copies made earlier keep
    * pointing at it.
    */
   public void setContext(Context context) {
      long start = System.currentTimeMillis();
      this.context = context;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stores the index with no range check. Because index is part of equals and hashCode, changing
    * it on an instance that is already a hash key moves it to a different bucket.
    */
   public void setIndex(int index) {
      long start = System.currentTimeMillis();
      this.index = index;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * A null title is accepted. It renders as "null" in toString.
    */
   public void setTitle(String title) {
      long start = System.currentTimeMillis();
      this.title = title;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Makes a shallow copy by assigning every field of a fresh instance from this one. Ints,
    * booleans and Strings cannot be changed through the copy, but handle, listener, context,
    * config and token are the same objects in both. So token.increment() on either instance is
    * seen by both and changes both hashes. The copy compares equal to the original as long as each
    * shared object's equals returns true for itself.
    */
   public ItemState copy() {
      long start = System.currentTimeMillis();
      ItemState result = new ItemState();
      result.handle = this.handle;
      result.count = this.count;
      result.subtitle = this.subtitle;
      result.description = this.description;
      result.listener = this.listener;
      result.context = this.context;
      result.config = this.config;
      result.url = this.url;
      result.index = this.index;
      result.label = this.label;
      result.active = this.active;
      result.title = this.title;
      result.enabled = this.enabled;
      result.level = this.level;
      result.pages = this.pages;
      result.token = this.token;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * level is only stored here and has no bounds. It joins equality and the hash like the other
    * ints.
    */
   public void setLevel(int level) {
      long start = System.currentTimeMillis();
      this.level = level;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the stored URL text unchanged. Nothing here parses or checks it.
    */
   public String getUrl() {
      long start = System.currentTimeMillis();
      String result = this.url;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public String getTitle() {
      long start = System.currentTimeMillis();
      String result = this.title;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * A null subtitle is accepted and compared null-safely in equals.
    */
   public void setSubtitle(String subtitle) {
      long start = System.currentTimeMillis();
      this.subtitle = subtitle;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Compares in a fixed order and returns false at the first mismatch. The order is identity,
    * then type, then the argument's canEqual, then the six primitive fields (count, index, active,
    * pages, enabled, level), then the ten reference fields (handle, subtitle, description,
    * listener, context, config, url, label, title, token). The cheap int and boolean checks come
    * first, so most unequal pairs are rejected before any object equals is called.
    */
   @Override
   public boolean equals(Object obj) {
      long start = System.currentTimeMillis();
      // Comparing an instance with itself returns true at once, without reading any field.
      if (obj == this) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676670L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else if (!(obj instanceof ItemState)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676670L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         ItemState other = (ItemState)obj;
         // Calls canEqual on the argument, passing this. A subclass that overrides canEqual to
         // reject plain ItemState objects then makes both a.equals(b) and b.equals(a) return
         // false, which keeps equality symmetric.
         if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getActive() != other.getActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPages() != other.getPages()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getEnabled() != other.getEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            // Each reference field uses the same null-safe pattern: both null counts as a match,
            // null against non-null is a mismatch, and otherwise the field's own equals decides.
            // For example, if both handles are null the check falls through to subtitle.
            AdRequestManager2 thisHandle = this.getHandle();
            AdRequestManager2 otherHandle = other.getHandle();
            if (thisHandle == null) {
               if (otherHandle != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisHandle.equals(otherHandle)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisSubtitle = this.getSubtitle();
            String otherSubtitle = other.getSubtitle();
            if (thisSubtitle == null) {
               if (otherSubtitle != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisSubtitle.equals(otherSubtitle)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDescription = this.getDescription();
            String otherDescription = other.getDescription();
            if (thisDescription == null) {
               if (otherDescription != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDescription.equals(otherDescription)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            LoadCallback thisListener = this.getListener();
            LoadCallback otherListener = other.getListener();
            if (thisListener == null) {
               if (otherListener != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisListener.equals(otherListener)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // Context instances are compared with equals. Two items built with different Context
            // objects are unequal even if their other fifteen fields agree.
            Context thisContext = this.getContext();
            Context otherContext = other.getContext();
            if (thisContext == null) {
               if (otherContext != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisContext.equals(otherContext)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            PageViewState thisConfig = this.getConfig();
            PageViewState otherConfig = other.getConfig();
            if (thisConfig == null) {
               if (otherConfig != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisConfig.equals(otherConfig)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisUrl = this.getUrl();
            String otherUrl = other.getUrl();
            if (thisUrl == null) {
               if (otherUrl != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisUrl.equals(otherUrl)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisLabel = this.getLabel();
            String otherLabel = other.getLabel();
            if (thisLabel == null) {
               if (otherLabel != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisLabel.equals(otherLabel)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisTitle = this.getTitle();
            String otherTitle = other.getTitle();
            if (thisTitle == null) {
               if (otherTitle != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisTitle.equals(otherTitle)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // The token is compared last, through Revision.equals, which checks version, size,
            // timestamp and key in that order.
            Revision thisToken = this.getToken();
            Revision otherToken = other.getToken();
            if (thisToken == null) {
               if (otherToken != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676670L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisToken.equals(otherToken)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676670L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // All sixteen fields matched when control gets here.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676670L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }

   /**
    * Folds the same sixteen fields that equals compares into one int, in a fixed order: each step
    * computes result = result * 59 + part, starting from count + 59. Booleans give 79 or 97, and
    * null references give 43. Because the field set matches equals, equal objects get equal
    * hashes. The multiplications overflow and wrap silently under int arithmetic, which is
    * expected. Reordering any two terms changes every hash value.
    */
   @Override
   public int hashCode() {
      long start = System.currentTimeMillis();
      // prime is used only to seed the first term, and later steps use the literal 59. nullHash
      // holds the same 43 that the other null branches write inline.
      byte prime = 59;
      int nullHash = 43;
      // Worked example with count 0, index 0 and active false: 0 + 59 = 59, then 59 * 59 + 0 =
      // 3481, then 3481 * 59 + 97 = 205476.
      int result = this.getCount() + prime;
      result = result * 59 + this.getIndex();
      int part;
      // The flag is mapped to 79 or 97 rather than to 1 or 0, so a true flag and a false flag
      // contribute clearly different amounts at this step.
      if (this.getActive()) {
         part = 79;
      } else {
         part = 97;
      }

      result = result * 59 + part;
      result = result * 59 + this.getPages();
      if (this.getEnabled()) {
         part = 79;
      } else {
         part = 97;
      }

      result = result * 59 + part;
      result = result * 59 + this.getLevel();
      // From here on, each nullable reference contributes 43 when null and its own hashCode
      // otherwise. A field that changes its own hash while stored here changes this result as
      // well.
      AdRequestManager2 handleValue = this.getHandle();
      if (handleValue == null) {
         part = 43;
      } else {
         part = handleValue.hashCode();
      }

      result = result * 59 + part;
      String text = this.getSubtitle();
      if (text == null) {
         part = 43;
      } else {
         part = text.hashCode();
      }

      result = result * 59 + part;
      text = this.getDescription();
      if (text == null) {
         part = 43;
      } else {
         part = text.hashCode();
      }

      result = result * 59 + part;
      LoadCallback listenerValue = this.getListener();
      if (listenerValue == null) {
         part = 43;
      } else {
         part = listenerValue.hashCode();
      }

      result = result * 59 + part;
      // Uses Context.hashCode, so the hash follows which Context instance is held.
      Context contextValue = this.getContext();
      if (contextValue == null) {
         part = 43;
      } else {
         part = contextValue.hashCode();
      }

      result = result * 59 + part;
      PageViewState configValue = this.getConfig();
      if (configValue == null) {
         part = 43;
      } else {
         part = configValue.hashCode();
      }

      result = result * 59 + part;
      text = this.getUrl();
      if (text == null) {
         part = 43;
      } else {
         part = text.hashCode();
      }

      result = result * 59 + part;
      text = this.getLabel();
      if (text == null) {
         part = 43;
      } else {
         part = text.hashCode();
      }

      result = result * 59 + part;
      text = this.getTitle();
      if (text == null) {
         part = 43;
      } else {
         part = text.hashCode();
      }

      result = result * 59 + part;
      // The token comes last, and its hash includes the Revision version. An ItemState whose token
      // is incremented while it is a HashMap key or a HashSet element will no longer be found
      // under its new hash.
      Revision tokenValue = this.getToken();
      if (tokenValue == null) {
         part = nullHash;
      } else {
         part = tokenValue.hashCode();
      }

      result = result * 59 + part;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public Context getContext() {
      long start = System.currentTimeMillis();
      Context result = this.context;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Accepts any int, including zero and negatives. The value is the first term of hashCode.
    */
   public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.count = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stores the string unchecked. Empty and null values are both kept as given.
    */
   public void setUrl(String url) {
      long start = System.currentTimeMillis();
      this.url = url;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stores a reference to the Revision, not a copy. Later changes made through that Revision
    * object show up in this item's equality and hash.
    */
   public void setToken(Revision token) {
      long start = System.currentTimeMillis();
      this.token = token;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns true for any ItemState, subclasses included. It is public so that a subclass can
    * override it and narrow which objects equals will accept.
    */
   public boolean canEqual(Object obj) {
      long start = System.currentTimeMillis();
      boolean result = obj instanceof ItemState;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public String getSubtitle() {
      long start = System.currentTimeMillis();
      String result = this.subtitle;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the shared PageViewState reference, so changes made through it affect every item that
    * holds the same object.
    */
   public PageViewState getConfig() {
      long start = System.currentTimeMillis();
      PageViewState result = this.config;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public void setConfig(PageViewState config) {
      long start = System.currentTimeMillis();
      this.config = config;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the live Revision, so calling increment on the result changes this item's equals and
    * hashCode.
    */
   public Revision getToken() {
      long start = System.currentTimeMillis();
      Revision result = this.token;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * pages is stored unchecked and used in equals and hashCode alongside count.
    */
   public void setPages(int pages) {
      long start = System.currentTimeMillis();
      this.pages = pages;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Named get rather than is, and equals and hashCode read the flag through this getter.
    */
   public boolean getActive() {
      long start = System.currentTimeMillis();
      boolean result = this.active;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public void setActive(boolean active) {
      long start = System.currentTimeMillis();
      this.active = active;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the shared AdRequestManager2 reference. It may be null if setHandle was never called.
    */
   public AdRequestManager2 getHandle() {
      long start = System.currentTimeMillis();
      AdRequestManager2 result = this.handle;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public int getPages() {
      long start = System.currentTimeMillis();
      int result = this.pages;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Replacing the handle changes equality, because handle is the first reference field that
    * equals checks.
    */
   public void setHandle(AdRequestManager2 handle) {
      long start = System.currentTimeMillis();
      this.handle = handle;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setDescription(String description) {
      long start = System.currentTimeMillis();
      this.description = description;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setEnabled(boolean enabled) {
      long start = System.currentTimeMillis();
      this.enabled = enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Passing null clears the listener, which the annotation allows.
    */
   public void setListener(@Nullable LoadCallback listener) {
      long start = System.currentTimeMillis();
      this.listener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Read by equals, hashCode and toString.
    */
   public boolean getEnabled() {
      long start = System.currentTimeMillis();
      boolean result = this.enabled;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the stored level, 0 by default.
    */
   public int getLevel() {
      long start = System.currentTimeMillis();
      int result = this.level;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the stored index, 0 by default.
    */
   public int getIndex() {
      long start = System.currentTimeMillis();
      int result = this.index;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Builds the text by concatenating fixed separator pieces from StringDecryptor.decode between
    * the sixteen field values, in the order handle, count, subtitle, description, listener,
    * context, config, url, index, label, active, title, pages, enabled, level, token. Under Java
    * string concatenation, null references appear as "null" and booleans as "true" or "false". The
    * token is rendered through Revision.toString and the other objects through their own toString.
    */
   @Override
   public String toString() {
      long start = System.currentTimeMillis();
      String result = StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getHandle()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getCount()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getSubtitle()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getDescription()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getListener()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getContext()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getConfig()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getUrl()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getIndex()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getLabel()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getActive()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getTitle()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getPages()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getEnabled()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getLevel()
              + StringDecryptor.decode(new byte[]{}, new byte[]{})
              + this.getToken()
              + StringDecryptor.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1708675676670L) {
         System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * A small holder of size, key, version and timestamp, with the same equals, hashCode and
    * canEqual shape as the outer class. Only version can change without a public setter, through
    * increment. All four fields take part in equality and hashing, so any change moves the hash of
    * this object and of any ItemState that holds it as its token.
    */
   public static class Revision {
      /**
       * Compared with != and added into the hash right after version.
       */
      private int size;
      /**
       * Compared with ValueHolder.equals in a null-safe way. A null key hashes as 43.
       */
      private ValueHolder key;
      /**
       * Declared volatile, so getVersion on one thread sees the latest value written on another.
       * It starts at 0 for every new Revision.
       */
      private volatile int version = 0;
      /**
       * A 64-bit value that hashCode folds down to 32 bits before mixing it in.
       */
      private long timestamp;

      /**
       * Private, so outside code can change the version only through increment.
       */
      private void setVersion(int version) {
         long start = System.currentTimeMillis();
         this.version = version;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Returns the stored key reference, or null if none was set.
       */
      public ValueHolder getKey() {
         long start = System.currentTimeMillis();
         ValueHolder result = this.key;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Returns the raw long exactly as it was stored.
       */
      public long getTimestamp() {
         long start = System.currentTimeMillis();
         long result = this.timestamp;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Any long is accepted. It is compared exactly in equals.
       */
      public void setTimestamp(long timestamp) {
         long start = System.currentTimeMillis();
         this.timestamp = timestamp;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Compares in the order identity, type, canEqual on the argument, version, size, timestamp,
       * and finally key with the same null-safe pattern as the outer class. It returns false at
       * the first difference.
       */
      @Override
      public boolean equals(Object obj) {
         long start = System.currentTimeMillis();
         if (obj == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676669L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         } else if (!(obj instanceof Revision)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676669L) {
               System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            Revision other = (Revision)obj;
            // Asks the argument whether it accepts this object, so a subclass that narrows
            // canEqual keeps the result symmetric.
            if (!other.canEqual(this)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676669L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            } else if (this.getVersion() != other.getVersion()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676669L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            } else if (this.getSize() != other.getSize()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676669L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676669L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            } else {
               // Both keys null counts as a match. Null against non-null is a mismatch, and
               // otherwise ValueHolder.equals decides.
               ValueHolder thisKey = this.getKey();
               ValueHolder otherKey = other.getKey();
               if (thisKey == null) {
                  if (otherKey != null) {
                     long elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1708675676669L) {
                        System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                     }

                     return false;
                  }
               } else if (!thisKey.equals(otherKey)) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1708675676669L) {
                     System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }

               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1708675676669L) {
                  System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
               }

               return true;
            }
         }
      }

      /**
       * Combines version, size, the folded timestamp and the key hash with the same multiply-by-59
       * scheme as the outer class. Only the key uses 43 for null. The int arithmetic may wrap, and
       * equal Revisions still get equal hashes because the same four fields are used.
       */
      @Override
      public int hashCode() {
         long start = System.currentTimeMillis();
         byte prime = 59;
         // Example with version 0 and size 0: 0 + 59 = 59, then 59 * 59 + 0 = 3481.
         int result = this.getVersion() + prime;
         result = result * 59 + this.getSize();
         long timestampValue = this.getTimestamp();
         // Folds the high 32 bits into the low 32 with xor, the same way Long.hashCode does. For a
         // timestamp of (1L << 32) | 5, the high half is 1 and the low half is 5, so the int kept
         // is 5 ^ 1 = 4.
         int timestampHash = (int)(timestampValue ^ timestampValue >>> 32);
         ValueHolder keyValue = this.getKey();
         int keyHash;
         if (keyValue == null) {
            keyHash = 43;
         } else {
            keyHash = keyValue.hashCode();
         }

         // Adds the timestamp term, then the key term. Continuing the example with a timestamp
         // hash of 4 and a null key: 3481 * 59 + 4 = 205383, then 205383 * 59 + 43 = 12117640.
         result = (result * 59 + timestampHash) * 59 + keyHash;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Returns true for any Revision, including subclasses. A subclass can override it to refuse
       * equality with the base type.
       */
      public boolean canEqual(Object obj) {
         long start = System.currentTimeMillis();
         boolean result = obj instanceof Revision;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Reads the volatile field, so the value reflects the most recent increment on any thread.
       */
      public int getVersion() {
         long start = System.currentTimeMillis();
         int result = this.version;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Runs under the instance's monitor, so two threads that call increment at the same time
       * both take effect. Without the lock, ++ on a volatile is a separate read and write and one
       * update could be lost. Each call changes this object's equals and hashCode, and those of
       * any ItemState holding it as its token.
       */
      public synchronized void increment() {
         long start = System.currentTimeMillis();
         ++this.version;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Stores the size with no range check. Negative values are kept and compared as they are.
       */
      public void setSize(int size) {
         long start = System.currentTimeMillis();
         this.size = size;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Stores a reference to the ValueHolder, not a copy. ValueHolder.equals decides equality on
       * this field.
       */
      public void setKey(ValueHolder key) {
         long start = System.currentTimeMillis();
         this.key = key;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

      }

      /**
       * Returns 0 until setSize is called.
       */
      public int getSize() {
         long start = System.currentTimeMillis();
         int result = this.size;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      /**
       * Concatenates separator pieces from StringDecryptor.decode with version, size, key and
       * timestamp, in that order. A null key prints as "null".
       */
      @Override
      public String toString() {
         long start = System.currentTimeMillis();
         String result = StringDecryptor.decode(new byte[]{}, new byte[]{})
                 + this.getVersion()
                 + StringDecryptor.decode(new byte[]{}, new byte[]{})
                 + this.getSize()
                 + StringDecryptor.decode(new byte[]{}, new byte[]{})
                 + this.getKey()
                 + StringDecryptor.decode(new byte[]{}, new byte[]{})
                 + this.getTimestamp()
                 + StringDecryptor.decode(new byte[]{}, new byte[]{});
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1708675676669L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }
}
