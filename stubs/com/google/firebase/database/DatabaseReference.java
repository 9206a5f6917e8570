// Stand-in for Firebase Realtime Database: a location of the in-memory tree. Writes apply at
// once and return a completed play-services Task, so completion and failure listeners run on
// the main thread as with the real client.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase base, List<String> chemin) {
        super(base, chemin, null, null, 0);
    }

    /** The path may hold several levels separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> enfant = new ArrayList<>(chemin);
        enfant.addAll(FirebaseDatabase.segments(pathString));
        return new DatabaseReference(base, enfant);
    }

    /** Replaces the value here (a Map becomes child nodes); null removes it. */
    public Task<Void> setValue(Object value) {
        base.ecrire(Collections.singletonMap(chemin, value));
        return Tasks.forResult(null);
    }

    /** Sets each child (keys may be paths with '/') in one change; other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> ecritures = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> cible = new ArrayList<>(chemin);
            cible.addAll(FirebaseDatabase.segments(e.getKey()));
            ecritures.put(cible, e.getValue());
        }
        base.ecrire(ecritures);
        return Tasks.forResult(null);
    }
}
