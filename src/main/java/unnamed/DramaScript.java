/*
 * Data holder for one short drama, read from and written to JSON through fastjson's JSONField key
 * names. copy makes a new instance with the same values, except the page, which restarts at 1.
 * toString joins most fields into text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaScript {

    /**
     * 短剧ID
     */
    @JSONField(name = "id")
    public long id;

    /**
     * 短剧标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 短剧封面
     */
    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * 短剧状态
     */
    public static final int STATUS_OFFLINE = 0;
    /**
     * status holds one of these two constants. A new instance starts offline (0) until JSON or
     * copy sets it.
     */
    public static final int STATUS_ONLINE = 1;
    @JSONField(name = "status")
    public int status = STATUS_OFFLINE;

    /**
     * 短剧时长（集数）
     */
    @JSONField(name = "total")
    public int totalEpisodes;

    /**
     * Read from the JSON key current. It stays 1 when that key is absent.
     */
    @JSONField(name = "current")
    public int currentPage = 1;

    /**
     * 短剧类型
     */
    @JSONField(name = "type")
    public String type;

    /**
     * 短剧描述
     */
    @JSONField(name = "desc")
    public String description;

    /**
     * 脚本名称
     */
    @JSONField(name = "scriptName")
    public String scriptName;

    /**
     * 脚本作者
     */
    @JSONField(name = "scriptAuthor")
    public String author;

    /**
     * Typed as Object, so its contents are not checked here; copy passes on the same reference
     * rather than a new object.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDpDrama;

    /**
     * Shallow copy: the strings and csjDpDrama are shared references, and a null ds throws
     * NullPointerException on the first field read.
     */
    public static DramaScript copy(DramaScript ds) {
        DramaScript copy = new DramaScript();
        copy.id = ds.id;
        copy.title = ds.title;
        copy.coverImage = ds.coverImage;
        copy.status = ds.status;
        copy.totalEpisodes = ds.totalEpisodes;
        // The page is reset rather than copied, so a copy of a drama at page 3 starts at page 1.
        copy.currentPage = 1;
        copy.type = ds.type;
        copy.description = ds.description;
        copy.scriptName = ds.scriptName;
        copy.author = ds.author;
        copy.csjDpDrama = ds.csjDpDrama;
        return copy;
    }

    @Override
    public String toString() {
        // Leaves out csjDpDrama. The quote characters close the text fields title, coverImage,
        // type, description, scriptName and author, and the final brace ends the output.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) +
            id +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + title + '\'' +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + status +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) +
            totalEpisodes +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + currentPage +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + type + '\'' +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + description + '\'' +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
            StringDecryptor.decode(new byte[]{}, new byte[]{}) + author + '\'' +
            '}';
    }
}
