/*
 * Mutable holder for one public name string; of() sets the name after default construction.
 */
package unnamed;

/**
 * @文件作用 名称持有类
 */
public class NameHolder {
    public String name;

    public static NameHolder of(String name){
        NameHolder nameHolder = new NameHolder();
        nameHolder.name = name;
        return nameHolder;
    }
}
