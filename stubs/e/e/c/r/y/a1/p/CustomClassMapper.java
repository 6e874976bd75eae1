// Stand-in for Firebase's class mapper: b(value, class) turns a plain value into the class; a map
// fills a new instance's setters or fields, keys matched without regard to case.
package e.e.c.r.y.a1.p;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class CustomClassMapper {

    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Object converted = convert(value, type);
        @SuppressWarnings("unchecked")
        T result = (T) converted;
        return result;
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == boolean.class) {
            type = Boolean.class;
        } else if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            return number(value, type);
        }
        if (type.isInstance(value)) {
            return value;
        }
        // Strings are not turned into enum constants here; Firebase maps a String to the enum
        // constant of that name.
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                set(bean, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Firebase throws a DatabaseException here rather than an IllegalArgumentException.
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor", e);
        }
    }

    private static void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        for (Method method : bean.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getName().equalsIgnoreCase("set" + key)) {
                method.invoke(bean, value == null ? null : convert(value, method.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(key) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(bean, value == null ? null : convert(value, field.getType()));
                    return;
                }
            }
        }
    }

    private static Object number(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + type.getName());
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            // Out-of-range values wrap here; Firebase throws a DatabaseException when the value is
            // outside the 32-bit range.
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return number.doubleValue();
    }
}
