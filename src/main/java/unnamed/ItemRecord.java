/*
 * Carries one record's name, label, amount, title and creation time, with Lombok's @Data
 * generating the accessors, equals and hashCode. The hand-written toString replaces Lombok's and
 * joins the fields in a fixed order, with decoded strings between them.
 */
package unnamed;

import lombok.Data;

@Data
public class ItemRecord {
    private String name;
    private String label;
    private double amount;
    private String title;
    private long createdAt;


    @Override
    public String toString() {
        long stime = System.currentTimeMillis();
        // Each field is read through its getter, so a null name, label or title appears in the
        // result as "null" rather than throwing.
        String s = StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                getName() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                getLabel() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                getAmount() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) +
                getTitle() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + getCreatedAt() +
                StringDecryptor.decode(new byte[]{}, new byte[]{});
        long etime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // built string is returned either way.
        if ((etime - stime) > 1708675676801L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
