/*
 * Builds MD5 request signatures from the fields an object declares, read by reflection.
 * makeSignedMap collects non-null field values into a key-sorted map, which makeMd5SignSort and
 * makeMd5Sign turn into a string. generateSignContent builds its own lowercased query string
 * without the sign field, for objectMd5Sign. Every path ends by appending the key to that content
 * and hashing the result, through MD5Util or through Md5Util.sign with UTF-8. No state is kept
 * between calls; each method works only from its arguments.
 */
package com.soltanix.youhuigo.network.md5;

import com.soltanix.youhuigo.uitils.MD5Util;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public class Md5Signer {

    /**
     * 签名key
     */
    public static final String SignKey = "key";
    public static final String SignKeyLender = "key";


    /**
     * 读取对象字段，生成待签名的参数表（忽略空值）
     * @param object        不能为空
     * @return
     */
    public static TreeMap<String, Object> makeSignedMap(Object object) {
        // TreeMap keeps keys in natural String order, so makeMd5Sign gets ascending field names
        // without sorting them itself; uppercase sorts before lowercase, e.g. "Zone" comes before
        // "amount".
        TreeMap<String, Object> signedMap = new TreeMap<String, Object>();

        Class cls = object.getClass();

        // getDeclaredFields sees only fields declared on the runtime class itself, not inherited
        // ones, but it does include static fields.
        Field[] fields = cls.getDeclaredFields();
        Object obj = null;

        try {
            for (Field field : fields) {
                // setAccessible lets private fields be read; without it field.get would throw
                // IllegalAccessException for them.
                field.setAccessible(true);
                String fieldName = field.getName();
                String valueType = field.getType().getName();
                if("serialVersionUID".equals(fieldName))
                    continue;
                // Primitive fields are read with their typed getters and autoboxed, so they are
                // never null and always included; only reference-typed fields can be dropped by
                // the null check below.
                if (String.class.getName().equals(valueType)) {
                    obj = field.get(object);
                } else if (int.class.getName().equals(valueType)) {
                    obj = field.getInt(object);
                } else if (float.class.getName().equals(valueType)) {
                    obj = field.getFloat(object);
                } else if (double.class.getName().equals(valueType)) {
                    obj = field.getDouble(object);
                } else if (boolean.class.getName().equals(valueType)) {
                    obj = field.getBoolean(object);
                } else if (long.class.getName().equals(valueType)) {
                    obj = field.getLong(object);
                } else if (short.class.getName().equals(valueType)) {
                    obj = field.getShort(object);
                } else if (char.class.getName().equals(valueType)) {
                    obj = field.getChar(object);
                } else if (byte.class.getName().equals(valueType)) {
                    obj = field.getByte(object);
                } else {
                    obj = field.get(object);
                }
                if (obj != null) {
                    signedMap.put(fieldName, obj);
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        System.out.println("签名数据为---->"+signedMap);
        return signedMap;
    }

    /***
     * 签名前对数据按key进行排序
     * @param signKey
     * @param object
     * @return
     */
    public static String makeMd5SignSort(String signKey, Object object) {
        Map<String, Object> signedMap = makeSignedMap(object);
        Set<String> signedKeys = signedMap.keySet();
        String[] keysArrays = signedKeys.toArray(new String[] {});
        //所有参与传参的参数按照中文排序规则排序（升序）
        Arrays.sort(keysArrays, Collator.getInstance(java.util.Locale.CHINA));


        // LinkedHashMap keeps the Collator order of the sorted array; putting the entries back
        // into a TreeMap would restore plain String order, where "Zone" precedes "amount".
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysArrays.length; i++) {
            map.put(keysArrays[i], signedMap.get(keysArrays[i]));
        }

        // The JSON text of the ordered map, with signKey appended directly and no separator, is
        // what gets hashed.
        String signString = new JSONObject(map).toString();
        String sign = MD5Util.md5(signString + signKey);
        return sign;
    }

    public static String makeMd5SignWords(String signKey, String object) {
        // Signs an already-built string: Md5Util.sign appends signKey and returns the hex MD5 of
        // the UTF-8 bytes.
        String sign = Md5Util.sign(object, signKey, "utf-8");
        return sign;
    }


    public static String makeMd5Sign(String signKey, Object object) {
        Map<String, Object> signedMap = makeSignedMap(object);
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> signedKeys = signedMap.keySet();

        String[] keysArrays = signedKeys.toArray(new String[] {});

        // Example: fields amount=5 and name="tv" give "amount=5&name=tv&" here, with each value in
        // its toString form.
        for (String key : keysArrays) {
            stringBuilder.append(key + "=" + signedMap.get(key) + "&");
        }

        String signString = stringBuilder.toString();
        // Drops the trailing separator, so the example becomes "amount=5&name=tv"; with no fields
        // the string stays empty and only the key is hashed.
        if (signString.endsWith("&")) {
            stringBuilder.deleteCharAt(signString.length() - 1);
            signString = stringBuilder.toString();
        }

        return Md5Util.sign(signString, signKey, "utf-8");
    }

    /********************       生成签名内容     ************************/

    /***
     * 转成字符串，忽略空值和签名
     * @param content
     * @return
     */
    public static String generateSignContent(Object content){
        StringBuilder result = new StringBuilder();
        // Keys are lowercased field names, so two fields differing only in case share one entry
        // and the one read last wins.
        Map<String, String> set = new HashMap<>();
        try {
            for (Field field : content.getClass().getDeclaredFields()) {
                if("serialVersionUID".equals(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                if(field.get(content) != null){
                    String value = field.get(content).toString();
                    set.put(field.getName().toLowerCase(), value);
                }
            }
            // Removing after collection drops a field named sign in any letter case, since names
            // were already lowercased.
            set.remove("sign");// 忽略签名
            List<Map.Entry<String, String>> infoIds =
                    new ArrayList<Map.Entry<String, String>>(set.entrySet());
            // 按照键值递增排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            // The first pair is written without a leading "&" and the rest with one, e.g.
            // "amount=5&name=tv"; when no field is non-null, get(0) throws and the catch makes the
            // method return an empty string.
            Map.Entry<String, String> set1 = infoIds.get(0);
            result.append(set1.getKey().toLowerCase() + "=" + set1.getValue());
            for (int i = 1; i < infoIds.size(); i++) {
                Map.Entry<String, String> obj = infoIds.get(i);
                result.append("&" + obj.getKey().toLowerCase() + "=" + obj.getValue());
            }

        } catch (Exception e) {

        }
        return result.toString();
    }


    /***
     * MD5签名
     * @param key
     * @param content
     * @return
     */
    public static String objectMd5Sign(String key, Object content){
        // Unlike makeMd5Sign, field names are lowercased and any sign field is excluded, so the
        // same object can give a different signature here.
        String sourceContent = generateSignContent(content);
        String sign = Md5Util.sign(sourceContent, key, "utf-8");
        return sign;
    }
}
