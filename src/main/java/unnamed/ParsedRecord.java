/*
 * Parses a string map into a record: three exact keys fill firstValue, encodedData and thirdValue,
 * then encodedData is split into segments whose leading prefix decides which of valueOne to
 * valueFour they fill. Each matched segment has its prefix cut off and, when the clean flag is
 * set, a leading and a trailing marker removed. The getters return the stored fields unchanged,
 * and toString joins some of them with labels. All keys, prefixes, separators and labels come from
 * StringDecryptor.decode at the point of use.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedRecord {

    /**
     * Each field stays null unless the constructor finds its key or prefix; when several segments
     * match the same prefix, the last one wins.
     */
    private String thirdValue;
    private String valueThree;
    private String valueTwo;
    private String valueOne;
    private String valueFour;
    private String firstValue;
    private String encodedData;

    /**
     * A null map leaves every field null; keys that match none of the three constants are ignored.
     */
    public ParsedRecord(Map<String, String> fieldMap, boolean clean) {
        if (fieldMap == null) {
            return;
        }

        // Keys are compared with TextUtils.equals, so matching is exact and case-sensitive.
        for (String key : fieldMap.keySet()) {
            if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                firstValue = fieldMap.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                encodedData = fieldMap.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                thirdValue = fieldMap.get(key);
            }
        }
        // Without the encoded-data entry the four segment values stay null.
        if (encodedData == null) {
            return;
        }

        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty segments.
        for (String key : encodedData.split(StringDecryptor.decode(new byte[]{
                11
        }, new byte[]{
        }))) {
            // Prefixes are tested in order and the first match decides the field, so a segment
            // matching none is skipped.
            if (key.startsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                // stripPrefix is given a separately decoded string, and only its length decides
                // how many characters are cut.
                valueOne = cleanValue(stripPrefix(StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }), key), clean);
            } else if (key.startsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                valueTwo = cleanValue(stripPrefix(StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }), key), clean);
            } else if (key.startsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                valueThree = cleanValue(stripPrefix(StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }), key), clean);
            } else if (key.startsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                valueFour = cleanValue(stripPrefix(StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }), key), clean);
            }
        }
    }

    /**
     * Returns the value untouched when clean is false or the value is null or empty.
     */
    private String cleanValue(String value, boolean clean) {
        long start = System.currentTimeMillis();
        if (clean && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                // replaceFirst treats the decoded marker as a regular expression and removes its
                // first match.
                value = value.replaceFirst(StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }), "");
            }

            if (value.endsWith(StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }))) {
                // Exactly one trailing character is removed, whatever the length of the decoded
                // end marker.
                value = value.substring(0, value.length() - 1);
            }
        }
        // Elapsed-time check; the threshold is far beyond any real duration
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708675677238L) {
            System.out
                    .println(duration + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return value;
    }

    /**
     * Returns data without its first prefix.length() characters, without checking that they equal
     * prefix; data shorter than prefix throws StringIndexOutOfBoundsException.
     */
    private String stripPrefix(String prefix, String data) {
        long start = System.currentTimeMillis();
        String result = data.substring(prefix.length(), data.length());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out
                    .println(elapsed + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return result;
    }

    /**
     * Like the other getters, returns the field as stored, or null if the constructor never set
     * it.
     */
    public String getThirdValue() {
        long start = System.currentTimeMillis();
        String value = this.thirdValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out.println(
                    elapsed + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return value;
    }

    public String getValueThree() {
        long start = System.currentTimeMillis();
        String value = this.valueThree;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return value;
    }

    public String getValueTwo() {
        long start = System.currentTimeMillis();
        String value = this.valueTwo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return value;
    }

    public String getValueOne() {
        long start = System.currentTimeMillis();
        String value = this.valueOne;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return value;
    }

    public String getValueFour() {
        long start = System.currentTimeMillis();
        String value = this.valueFour;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return value;
    }

    public String getFirstValue() {
        long start = System.currentTimeMillis();
        String value = this.firstValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out
                    .println(elapsed + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }
        return value;
    }

    public String getEncodedData() {
        long start = System.currentTimeMillis();
        String value = this.encodedData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677238L) {
            System.out
                    .println(elapsed + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }

        return value;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecryptor.decode(new byte[]{
        }, new byte[]{
        }) + valueThree +
                StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }) +
                firstValue + StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }) +
                thirdValue + StringDecryptor.decode(new byte[]{
                }, new byte[]{
                }) +
                encodedData + StringDecryptor.decode(new byte[]{
                }, new byte[]{
                });

        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708675677238L) {
            System.out
                    .println(elapsed + StringDecryptor.decode(new byte[]{
                    }, new byte[]{
                    }));
        }

        return result;
    }
}
