// Stand-in for Firebase Realtime Database: an immutable copy of a location (or of a query's
// result) taken when it was read. Children come in key order, or in the query's order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    /** null when nothing is there, a leaf value, or an unmodifiable ordered map of children. */
    final Object valeur;

    DataSnapshot(Object valeur) {
        this.valeur = valeur;
    }

    /** The path may hold several levels separated by '/'. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.lireDans(valeur, FirebaseDatabase.segments(path)));
    }

    public boolean exists() {
        return valeur != null;
    }

    /** The leaf value as written, a Map of the children for a node, or null. */
    public Object getValue() {
        return valeur;
    }

    public long getChildrenCount() {
        return valeur instanceof Map ? ((Map<?, ?>) valeur).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> enfants = new ArrayList<>();
        if (valeur instanceof Map) {
            for (Object enfant : ((Map<?, ?>) valeur).values()) {
                enfants.add(new DataSnapshot(enfant));
            }
        }
        return enfants;
    }
}
