// Stand-in for Realm's io.realm.Realm: an object store held in memory as, per model class, a list
// of rows (field name -> value, read from the model's Java fields by reflection), saved to one
// file in the app's files dir on every commit and read back by init(Context).
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {
    private static Realm defaultInstance;

    private final File file;
    // model class name -> its rows, in insertion order
    private Map<String, List<Map<String, Object>>> tables;
    // the tables as they were at beginTransaction; null when no transaction is open
    private Map<String, List<Map<String, Object>>> snapshot;
    // getDefaultInstance calls not yet matched by close; at 0 the instance is closed
    private int opened;

    private Realm(File file) {
        this.file = file;
        this.tables = load(file);
    }

    /** Opens the store kept in this app's files dir, dropping whatever was held in memory before. */
    public static void init(Context context) {
        defaultInstance = new Realm(new File(context.getFilesDir(), "default.realm"));
    }

    public static Realm getDefaultInstance() {
        if (defaultInstance == null) throw new IllegalStateException("Call Realm.init(Context) first.");
        defaultInstance.opened++;
        return defaultInstance;
    }

    /** Ends one getDefaultInstance; the last close also drops an open transaction. */
    public void close() {
        checkOpen();
        if (--opened == 0 && isInTransaction()) cancelTransaction();
    }

    private void checkOpen() {
        if (opened == 0) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the body in a transaction and commits it; if the body throws, nothing it did is kept. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        snapshot = copy(tables);
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        snapshot = null;
    }

    /** Drops what the open transaction did. */
    public void cancelTransaction() {
        tables = snapshot;
        snapshot = null;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void insert(RealmObject object) {
        checkOpen();
        tables.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(toRow(object));
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) insert(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        tables.remove(clazz.getName());
    }

    public void deleteAll() {
        tables.clear();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return toObject((Class<E>) object.getClass(), toRow(object));
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    List<Map<String, Object>> rows(Class<?> clazz) {
        return tables.getOrDefault(clazz.getName(), Collections.emptyList());
    }

    /** Removes exactly these row objects (by identity) from the class's table. */
    boolean deleteRows(Class<?> clazz, List<Map<String, Object>> rows) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        return rows(clazz).removeIf(gone::contains);
    }

    static Map<String, Object> toRow(RealmObject object) {
        Map<String, Object> row = new HashMap<>();
        try {
            for (Field field : fields(object.getClass())) row.put(field.getName(), field.get(object));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return row;
    }

    static <E extends RealmObject> E toObject(Class<E> clazz, Map<String, Object> row) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : fields(clazz)) {
                if (row.containsKey(field.getName())) field.set(object, row.get(field.getName()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The instance fields declared between the model class and RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Map<String, List<Map<String, Object>>> copy(Map<String, List<Map<String, Object>>> tables) {
        Map<String, List<Map<String, Object>>> copy = new HashMap<>();
        for (Map.Entry<String, List<Map<String, Object>>> t : tables.entrySet()) copy.put(t.getKey(), new ArrayList<>(t.getValue()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Map<String, Object>>> load(File file) {
        if (!file.exists()) return new HashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Map<String, List<Map<String, Object>>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
