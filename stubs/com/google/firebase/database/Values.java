// Part of the stand-in for the Firebase Realtime Database Android client (not served by any
// registry); a small in-process replacement, not the vendor's code. Converts written values into
// tree nodes, nodes into raw values (Map / List / String / Long / Double / Boolean), and raw
// values into the classes callers ask for.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /** A written value as a tree node; null (or an empty map) means no node. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // whole numbers read back as Long, as in Firebase
            if (d == Math.rint(d) && Math.abs(d) < 9.2e18) return (long) d;
            return d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) put(node, String.valueOf(i++), item);
        } else {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    try {
                        if (!node.containsKey(f.getName())) put(node, f.getName(), f.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object child = normalize(value);
        if (child != null) node.put(key, child);
    }

    /** A fresh copy of a node; a map whose keys are the indexes 0..n-1 (some may miss) is a List. */
    static Object toRaw(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        boolean indexes = true;
        int max = -1;
        for (Object key : map.keySet()) {
            Integer i = FirebaseDatabase.asInt((String) key);
            if (i == null || i < 0) indexes = false;
            else max = Math.max(max, i);
        }
        if (indexes && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toRaw(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put((String) e.getKey(), toRaw(e.getValue()));
        return copy;
    }

    /** A raw value as the given class: a String, a number or boolean type, or a POJO from a Map. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object raw, Class<T> type) {
        if (raw == null) return null;
        Object v;
        if (type == Object.class || type.isInstance(raw) && !(raw instanceof Number)) {
            v = raw;
        } else if (type == String.class) {
            v = String.valueOf(raw);
        } else if (type == boolean.class || type == Boolean.class) {
            v = raw instanceof Boolean ? raw : Boolean.valueOf(String.valueOf(raw));
        } else if (raw instanceof Number || raw instanceof String) {
            v = number(new BigDecimal(String.valueOf(raw)), type);
        } else if (raw instanceof Map) {
            v = pojo((Map<String, Object>) raw, type);
        } else {
            throw new IllegalArgumentException("Can't convert " + raw.getClass().getName() + " to " + type.getName());
        }
        return (T) v;
    }

    private static Object number(BigDecimal n, Class<?> type) {
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == Number.class) return n.scale() <= 0 ? (Object) n.longValue() : (Object) n.doubleValue();
        throw new IllegalArgumentException("Can't convert a number to " + type.getName());
    }

    /** Each key sets the field of that name (any visibility), else the matching setter. */
    private static Object pojo(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Field field = field(type, e.getKey());
                if (field != null) {
                    Object v = convert(e.getValue(), field.getType());
                    if (v != null || !field.getType().isPrimitive()) field.set(target, v);
                    continue;
                }
                String name = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                        Object v = convert(e.getValue(), m.getParameterTypes()[0]);
                        if (v != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(target, v);
                        break;
                    }
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map a value onto " + type.getName(), e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers())) return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
