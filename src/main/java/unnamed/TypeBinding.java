/*
 * Holder pairing a type name and int code with value class, owner class and field name.
 */
package unnamed;

public class TypeBinding {
    /** 元素类型 */
    public String typeName;

    /** 元素值 */
    public int codeValue;

    /** 元素类 */
    public Class<?> valueType;
    public Class<?> ownerType;
    public String   fieldName;
}
