/*
 * Reflection helpers over an object's fields: one fills fields of an object from another of the
 * same class where they hold unset values, one lists fields up a class hierarchy, and one reports
 * whether two objects differ in any field. The fill and compare helpers read only the fields
 * declared by the runtime class itself, not inherited ones, and make each field accessible before
 * reading it.
 */
package com.zenlerex.baselibrary.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectUtil {

    /**
     * update value if src is not set
     */

    public static void  updateFieldValueIfNotSet(Object src, Object o) {

        // Objects of different runtime classes, including a subclass and its parent, are left
        // unchanged without error.
        if (!src.getClass().equals(o.getClass()))
            return ;

        // Primitive field values arrive boxed from f.get, so an int field holding 0 counts as
        // unset.
        Field[] fields = src.getClass().getDeclaredFields();
        for (Field f : fields) {
            boolean oldAccessible = f.isAccessible();
            if (!oldAccessible) {
                f.setAccessible(true);
            }

            try {
                Object v1 = f.get(src);
                // isUnset is true when the field counts as unset: null, a non-positive number, a
                // zero byte or char, or false. A negative Byte counts as set, unlike the other
                // numeric types.
                boolean isUnset = false;
                if (v1 == null) {
                    isUnset = true;
                } else {
                    if (v1 instanceof Integer) {
                        isUnset = (int) v1 <= 0;
                    } else if (v1 instanceof Byte) {
                        isUnset = (byte) v1 == 0;
                    } else if (v1 instanceof Short) {
                        isUnset = (short) v1 <= 0;
                    } else if (v1 instanceof Long) {
                        isUnset = (long) v1 <= 0;
                    } else if (v1 instanceof Float) {
                        isUnset = (float) v1 <= 0;
                    } else if (v1 instanceof Double) {
                        isUnset = (double) v1 <= 0;
                    } else if (v1 instanceof Character) {
                        isUnset = (char) v1 == 0;
                    } else if (v1 instanceof Boolean) {
                        isUnset = !(boolean) v1;
                    }
                }

                if (isUnset) {
                    // o's value is copied even if it is unset too; e.g. src.count 0 and o.count 5
                    // make src.count 5, while src.count 3 is kept.
                    f.set(src, f.get(o));
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is logged and skipped, and the loop continues with the
                // next field.
                e.printStackTrace();
            }
        }

    }

    /**
     * Collects startClass's declared fields first, then each superclass's, recursing until the
     * chain ends or reaches exclusiveParent, whose fields are excluded; a null exclusiveParent
     * walks all the way up.
     */
    public static Iterable<Field> getFieldsUpTo(@NonNull Class<?> startClass, @Nullable Class<?> exclusiveParent) {
        List<Field> result = new ArrayList<>(Arrays.asList(startClass.getDeclaredFields()));
        Class<?> parentClass = startClass.getSuperclass();
        if (parentClass != null && (exclusiveParent == null || !(parentClass.equals(exclusiveParent)))) {
            // The cast holds because every call returns an ArrayList.
            List<Field> parentClassFields = (List<Field>) getFieldsUpTo(parentClass, exclusiveParent);
            result.addAll(parentClassFields);
        }
        return result;
    }

    public static boolean hasDifferentFieldValue(Object o1, Object o2) {
        // The same reference, including both null, counts as no difference, and objects of
        // different classes always differ.
        if (o1 == o2) {
            return false;
        }

        if (!o1.getClass().equals(o2.getClass()))
            return true;

        Field[] fields = o1.getClass().getDeclaredFields();
        for (Field f : fields) {
            boolean oldAccessible = f.isAccessible();
            if (!oldAccessible) {
                f.setAccessible(true);
            }

            try {
                Object v1 = f.get(o1);
                Object v2 = f.get(o2);

                // Values are compared with equals, so two distinct arrays with equal contents
                // count as different; the first differing field ends the scan.
                if (v1 != null) {
                    if (!v1.equals(v2)) {
                        return true;
                    }
                }else {
                    if (v2 != null)
                        return true;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
