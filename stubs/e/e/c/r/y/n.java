// Stand-in for the Firebase server and its local repo: an in-memory JSON tree. Registered value
// listeners hear the current value on the main looper, and again after each write that touches
// their path.
package e.e.c.r.y;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import e.e.c.r.c_2;
import e.e.c.r.g_2;
import e.e.c.r.y.b1.QuerySpec;
import e.e.c.r.y.b1.j_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the whole tree in memory: unlike the Firebase repo it opens no server connection and keeps
 * no writes after the process ends, and load reads the JSON file once without ever writing back to
 * it.
 */
public class n {
    private final List<ValueEventRegistration> registrations = new ArrayList<>();
    private Object root;

    public n(Object root) {
        this.root = plain(root);
    }

    /** The tree in the JSON file at this path. */
    public static n load(String file) {
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return new n(new JSONObject(json));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    public void register(ValueEventRegistration registration) {
        registrations.add(registration);
        onMain(() -> fire(registration));
    }

    public void unregister(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /** The value at the spec's path as the spec's query sees it. */
    public c_2 snapshot(QuerySpec spec) {
        Object value = root;
        for (String key : spec.path.keys) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return new c_2(new g_2(this, spec.path), new IndexedNode(new Node(spec.params.apply(value))));
    }

    @SuppressWarnings("unchecked")
    public void setValue(k_2 path, Object value) {
        Object newValue = plain(value);
        if (path.isEmpty()) {
            root = newValue;
        } else {
            if (!(root instanceof Map)) {
                root = newMap();
            }
            Map<String, Object> parent = (Map<String, Object>) root;
            for (String key : path.keys.subList(0, path.keys.size() - 1)) {
                Object child = parent.get(key);
                if (!(child instanceof Map)) {
                    child = newMap();
                    parent.put(key, child);
                }
                parent = (Map<String, Object>) child;
            }
            if (newValue == null) {
                parent.remove(path.last());
            } else {
                parent.put(path.last(), newValue);
            }
        }
        // Listeners hear only writes made through this object's setValue; unlike Firebase, no
        // change ever arrives from a server or from another client.
        for (ValueEventRegistration registration : new ArrayList<>(registrations)) {
            if (registration.spec.path.overlaps(path)) {
                onMain(() -> fire(registration));
            }
        }
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void fire(ValueEventRegistration registration) {
        if (registrations.contains(registration)) {
            registration.listener.onDataChange(snapshot(registration.spec));
        }
    }

    private static Map<String, Object> newMap() {
        return new TreeMap<>(j_2::compareKeys);
    }

    /** A JSON or Java value as the tree keeps it: maps by key order, whole numbers as Long. */
    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            Map<String, Object> map = newMap();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(map, key, object.opt(key));
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JSONArray) {
            Map<String, Object> map = newMap();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                putChild(map, String.valueOf(i), array.opt(i));
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Map) {
            Map<String, Object> map = newMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(map, String.valueOf(entry.getKey()), entry.getValue());
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object child = plain(value);
        if (child != null) {
            map.put(key, child);
        }
    }
}
