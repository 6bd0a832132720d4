/*
 * Holds six text fields for one book and renders them as one string; Lombok's @Data supplies the
 * accessors, equality and hashing, while the explicit toString replaces the generated one.
 */
package unnamed;

import lombok.Data;

@Data
public class BookRecord {
    private String title, author, summary, publisher, genre, isbn;

    @Override
    public String toString() {
        // Order is fixed (title, author, summary, publisher, genre, isbn), each preceded by a
        // StringDecryptor.decode separator plus one trailing; a null field appends "null".
        return new StringBuilder().append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getTitle()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getAuthor()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getSummary()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getPublisher()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getGenre()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{})).append(this.getIsbn()).append(
                StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .toString();
    }
}
