/*
 * FastJson property pre-filter that lets through only the properties named by @JSONField
 * annotations on one class's declared fields. The constructor collects those names once, and apply
 * is then asked about each property and answers from the include set and the exclude set. The
 * exclude set starts empty and can only be filled through the set returned by getExcludedNames.
 * Objects of other types keep all their properties.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * FastJson 自定义序列化 filter，只序列化目标类中带 @JSONField 注解的字段
 */
public class JsonFieldFilter implements PropertyPreFilter {
    /**
     * Holds the serialized names to keep; it is empty when the class has no annotated fields, and
     * then apply keeps every name that is not excluded.
     */
    private final Set<String> includedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    /**
     * Only fields declared directly on targetClass are scanned, so annotations on inherited fields
     * or on getters are not counted. An annotation with an empty name uses the Java field name: a
     * field userId annotated with name "uid" adds "uid", and one annotated without a name adds
     * "userId".
     */
    public JsonFieldFilter(Class<? extends JsonBean> targetClass) {
        this.targetClass = targetClass;
        // 构建只包含的字段列表
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField fieldAnnotation = field.getAnnotation(JSONField.class);
            if (null != fieldAnnotation) {
                includedNames.add(fieldAnnotation.name().isEmpty() ? field.getName() : fieldAnnotation.name());
            }
        }
    }

    /**
     * Returns the live include set, not a copy, so adding to it widens what apply accepts and
     * emptying it turns include filtering off.
     */
    public Set<String> getIncludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = includedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * Returns the live set, not a copy, so any name a caller adds here is rejected by apply from
     * then on.
     */
    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    /**
     * Checks run in a fixed order. Null objects and objects that are not targetClass instances are
     * kept, then an excluded name is dropped, then, if any include names exist, a name not among
     * them is dropped, and anything left is kept. With includedNames {"uid"}, property "uid"
     * passes and "name" is dropped.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long start = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676706L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (null != targetClass && !targetClass.isInstance(object)) {
            // 需要过滤的对象，不是targetClass的实例，则不处理
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676706L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Exclusion is checked before inclusion, so a name in both sets is dropped.
        if (excludedNames.contains(name)) {
            // 排除的字段不序列化
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676706L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (0 != includedNames.size() && !includedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708675676706L) {
                System.out.println(elapsed
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> clazz = targetClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676706L) {
            System.out.println(elapsed
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return clazz;
    }
}
