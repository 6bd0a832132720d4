package unnamed;

/**
 * 字符串过滤器
 * 通过方法 accept，自定义接受字符串的规则
 */
public interface StringFilter {

    /**
     * 判断字符串是否符合规则
     *
     * @param item 待判断的字符串
     * @return true：字符串符合规则
     */
    boolean accept(String item);
}
