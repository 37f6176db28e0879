// Stand-in for Realm's io.realm.RealmQuery: equality conditions on the model's Java field names,
// matched against the stored rows.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.put(fieldName, value);
        return this;
    }

    public RealmResults<E> findAll() {
        return results(matchingRows());
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<Map<String, Object>> rows = matchingRows();
        // Stable sort on the field's value, nulls first; equal values keep their stored order.
        Comparator<Map<String, Object>> order = Comparator.comparing(
                row -> (Comparable<Object>) row.get(fieldName), Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return results(rows);
    }

    private List<Map<String, Object>> matchingRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : realm.rows(clazz)) {
            boolean match = true;
            for (Map.Entry<String, Object> c : conditions.entrySet()) {
                // An unknown field name reads as null and so matches no non-null value; Realm
                // throws IllegalArgumentException for a field the model does not have.
                match &= Objects.equals(row.get(c.getKey()), c.getValue());
            }
            if (match) rows.add(row);
        }
        return rows;
    }

    private RealmResults<E> results(List<Map<String, Object>> rows) {
        List<E> objects = new ArrayList<>();
        // Results are detached copies built from the rows, so changing their fields never reaches
        // the store, unlike Realm's managed objects.
        for (Map<String, Object> row : rows) objects.add(Realm.toObject(clazz, row));
        return new RealmResults<>(realm, clazz, objects, rows);
    }
}
