// Stand-in for the Firebase Realtime Database SDK: the data tree's plumbing. A node is null,
// a String, Boolean, Long or Double, or a TreeMap of child nodes in key order; trees are never
// changed in place (a write copies the maps on its path), so a snapshot can keep its node.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Nodes {
    /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = index(a), y = index(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private Nodes() {
    }

    /**
     * Segments are not checked for the characters '.', '#', '$', '[' and ']'. The SDK throws a
     * DatabaseException for a path holding any of them.
     */
    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static List<String> concat(List<String> path, String child) {
        List<String> segments = new ArrayList<>(path);
        segments.addAll(segments(child));
        return Collections.unmodifiableList(segments);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value at path; emptied parents go. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        String key = path.get(from);
        Object child = put(map.get(key), path, from + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    /** Turns what the app writes into a node: beans become maps, lists indexed maps. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Characters and object arrays are accepted here, as a string and as an indexed list. The
        // SDK's class mapper rejects both with a DatabaseException.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            if (!(value instanceof Double || value instanceof Float)) return ((Number) value).longValue();
            double number = ((Number) value).doubleValue();
            boolean whole = number == Math.rint(number) && Math.abs(number) < 0x1p53;
            return whole ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (value instanceof Collection) {
            Map<String, Object> indexed = new LinkedHashMap<>();
            int index = 0;
            for (Object item : (Collection<?>) value) indexed.put(String.valueOf(index++), item);
            value = indexed;
        }
        if (!(value instanceof Map)) return normalize(bean(value));
        if (value.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** What a snapshot's getValue() gives: HashMaps, and ArrayLists where the keys are indexes. */
    static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int last = -1;
        for (Object key : map.keySet()) {
            Integer index = index((String) key);
            if (index == null || index < 0) {
                last = Integer.MAX_VALUE;
                break;
            }
            last = Math.max(last, index);
        }
        if (last < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int index = 0; index <= last; index++) list.add(export(map.get(String.valueOf(index))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) out.put((String) entry.getKey(), export(entry.getValue()));
        return out;
    }

    private static Integer index(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long number = Long.parseLong(key);
        return number == (int) number ? (Integer) (int) number : null;
    }

    /** A bean's public fields and getters (getX/isX) by property name. */
    private static Map<String, Object> bean(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            // Annotations such as @Exclude and @PropertyName are not read here. Every public field
            // and getter becomes a property under its own name, unlike the SDK's class mapper,
            // which honors them.
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) properties.put(field.getName(), field.get(bean));
            }
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() > 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                properties.put(property, method.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + bean.getClass().getName() + ": " + e);
        }
        return properties;
    }
}
