// Stand-in for Realm's io.realm.RealmResults: a query's result list, still tied to the stored rows
// it came from so that deleteAllFromRealm can remove them.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;
    private final List<Map<String, Object>> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects, List<Map<String, Object>> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = realm.deleteRows(clazz, rows);
        objects.clear();
        rows.clear();
        return deleted;
    }
}
