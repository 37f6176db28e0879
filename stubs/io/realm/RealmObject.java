// Stand-in for Realm's io.realm.RealmObject: the plain base class of the stored model classes.
// Deliberately not Serializable (the models are Parcelable; Intent.putExtra must stay unambiguous).
package io.realm;

public abstract class RealmObject {
}
