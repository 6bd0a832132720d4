/*
 * Builds an org.json object from the fields of a given class that carry AutoSensorsField, using
 * each annotation's value as the key and reading values from data. Strings, numbers, characters
 * and org.json values are stored directly; any other type becomes a JSON string through fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsFieldSerializer {



    public static JSONObject toJsonObject(JsonSerializable data,Class<?> tClass){

        // Only fields declared on tClass itself are read, not inherited ones; a class with no
        // declared fields yields null rather than an empty object.
        Field[] declaredFields = tClass.getDeclaredFields();

        if(declaredFields == null || declaredFields.length <= 0) return null;

        Field.setAccessible(declaredFields, true);

        JSONObject jsonObject = new JSONObject();

        for(Field field : declaredFields){
            try {

                AutoSensorsField annotation = field.getAnnotation(AutoSensorsField.class);

                if(annotation != null){
                    // data must be an instance of tClass; otherwise get throws, the catch below
                    // logs it, and that field is left out.
                    Object value = field.get(data);
                    if (value == null) continue;

                    // Keys are not checked for duplicates, so when two fields share an annotation
                    // value the one put last wins.
                    String field1 = annotation.value();

                    if(value instanceof String){
                        jsonObject.put(field1,value);
                        continue;
                    }

                    if(value instanceof Long){
                        jsonObject.put(field1, ((Long) value).longValue());
                        continue;
                    }

                    if(value instanceof Integer){
                        jsonObject.put(field1, ((Integer) value).intValue());
                        continue;
                    }

                    if(value instanceof Double){
                        jsonObject.put(field1, ((Double) value).doubleValue());
                        continue;
                    }

                    if(value instanceof Float){
                        // floatValue widens to double for put, so 0.1f is stored as
                        // 0.10000000149011612.
                        jsonObject.put(field1, ((Float) value).floatValue());
                        continue;
                    }

                    if(value instanceof Character){
                        // char has no put overload and widens to int, so 'A' is stored as the
                        // number 65.
                        jsonObject.put(field1, ((Character) value).charValue());
                        continue;
                    }


                    if(value instanceof JSONObject || value instanceof JSONArray){
                        jsonObject.put(field1, value);
                        continue;
                    }

                    // Everything else, including Boolean, Short and lists, becomes a string: true
                    // is stored as "true" and a list of 1 and 2 as "[1,2]".
                    jsonObject.put(field1, JSON.toJSONString(value));

                }

            } catch (Exception e) {
                // Catching per field means one failing field is skipped while the rest are still
                // written.
                e.printStackTrace();
            }
        }

        return jsonObject;
    }
}
