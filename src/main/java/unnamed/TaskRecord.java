/*
 * Record with two final strings set at construction, also reachable through of(). Its public
 * title, tags and url fields stay null until assigned.
 */
package unnamed;

import java.util.List;

/**
 * @文件作用 任务记录
 */
public class TaskRecord {
    public String title;
    public List<String> tags;
    public String url;
    public final String first;
    public final String second;
    public TaskRecord(String f,String s) {
        this.first = f;
        this.second = s;
    }

    public static TaskRecord of(String f,String s){
        return new TaskRecord(f,s);
    }
}
