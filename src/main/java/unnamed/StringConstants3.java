/*
 * Holds a tree of named string constants, each produced during class initialization by passing two
 * byte arrays to StringDecryptor.decode instead of being written as a literal. The top level and
 * each group are separate interfaces, so every field is implicitly public, static and final and is
 * computed once, in textual order, when its own interface is first initialized. A nested interface
 * is initialized independently of the one that encloses it, so reading GroupF.GroupFItems.text1
 * runs only the decode calls inside GroupFItems. Because the values come from a method call, they
 * are not compile-time constants and are read at run time rather than copied into callers' class
 * files.
 */
package unnamed;

/**
 * Only fields and member interfaces are declared, so the interface acts purely as a namespace:
 * nothing has to implement it, and values are reached through the interface name.
 */
public interface StringConstants3 {
    /**
     * If decode throws for any field here, initialization of StringConstants3 fails with
     * ExceptionInInitializerError, and later uses of the interface raise NoClassDefFoundError
     * instead of retrying, so decode must succeed for every entry in the same interface.
     */
    String text1 = StringDecryptor.decode(new byte[] {  },
            new byte[] {  });
    String text2 = StringDecryptor.decode(new byte[] {  },
            new byte[] {  });
    /**
     * These three names recur inside the groups, where an unqualified text1 resolves to the
     * group's own field and hides this one, so code placed in a nested interface must write
     * StringConstants3.text1 to reach this level.
     */
    String text3 = StringDecryptor.decode(new byte[] {  },
            new byte[] {  });
    /**
     * Groups A to G each pair one direct text1 with an Items interface holding numbered entries;
     * the two are separate classes, so loading the items does not compute the group's own text1,
     * and the reverse holds as well.
     */
    interface GroupA {
        /**
         * The JVM serializes class initialization, so if several threads read a field of this
         * group for the first time at once, decode still runs once per field and all threads see
         * the finished value.
         */
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        /**
         * Member interfaces are implicitly static, so this one is reached as
         * StringConstants3.GroupA.GroupAItems with no enclosing instance.
         */
        interface GroupAItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    interface GroupB {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        /**
         * Entry numbering restarts at text1 in every Items interface, so the same field name means
         * a different string in each group and callers must always qualify it with the interface.
         */
        interface GroupBItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text3 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    interface GroupC {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        interface GroupCItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text3 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    /**
     * GroupDItems holds eight entries; reading any one of them triggers all eight decode calls.
     */
    interface GroupD {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        interface GroupDItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text3 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text4 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text5 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text6 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text7 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text8 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    /**
     * GroupE's items interface holds a single entry, so initializing it costs one decode call.
     */
    interface GroupE {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        interface GroupEItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    interface GroupF {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        /**
         * GroupFItems is the largest table, with fifty-four entries, so its first access runs
         * fifty-four decode calls in one go; code sensitive to startup delay should take this cost
         * into account.
         */
        interface GroupFItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text3 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text4 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text5 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text6 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text7 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text8 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text9 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text10 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text11 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text12 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text13 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            /**
             * Since these fields are not constants, compiled callers link to them by name, and
             * renaming or removing one makes existing callers fail with NoSuchFieldError when they
             * run rather than when they are compiled.
             */
            String text14 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text15 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text16 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text17 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text18 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text19 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text20 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text21 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text22 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text23 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text24 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text25 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text26 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text27 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text28 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text29 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text30 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text31 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text32 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text33 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text34 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text35 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text36 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text37 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text38 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text39 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text40 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text41 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text42 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text43 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text44 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text45 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text46 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text47 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text48 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text49 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text50 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text51 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text52 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text53 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            /**
             * New entries belong after text54 as text55 and onward, because renumbering existing
             * fields would change which string an unchanged caller reads.
             */
            String text54 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    /**
     * GroupGItems holds four entries.
     */
    interface GroupG {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        interface GroupGItems {
            String text1 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text2 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text3 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
            String text4 = StringDecryptor.decode(new byte[] {  },
                    new byte[] {  });
        }
    }
    /**
     * Unlike the other groups, GroupH has no Items interface; its three texts sit directly in the
     * group, so one initialization computes all of them.
     */
    interface GroupH {
        String text1 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        String text2 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
        String text3 = StringDecryptor.decode(new byte[] {  },
                new byte[] {  });
    }
}
