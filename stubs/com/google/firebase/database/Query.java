// Stand-in for Firebase Realtime Database: a read of one location of the in-memory tree, with the
// children ordered by one child's value (orderByChild), kept when that value equals a string
// (equalTo) and cut to the last n (limitToLast), as Firebase queries do.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase base;
    final List<String> chemin;
    /** Path of the child whose value orders the children, or null for key order. */
    private final List<String> enfantTri;
    private final String egalA;
    /** 0 when there is no limit. */
    private final int derniers;

    Query(FirebaseDatabase base, List<String> chemin, List<String> enfantTri, String egalA, int derniers) {
        this.base = base;
        this.chemin = Collections.unmodifiableList(new ArrayList<>(chemin));
        this.enfantTri = enfantTri;
        this.egalA = egalA;
        this.derniers = derniers;
    }

    public Query orderByChild(String path) {
        return new Query(base, chemin, FirebaseDatabase.segments(path), egalA, derniers);
    }

    public Query equalTo(String value) {
        return new Query(base, chemin, enfantTri, value, derniers);
    }

    public Query limitToLast(int limit) {
        return new Query(base, chemin, enfantTri, egalA, limit);
    }

    /**
     * The listener gets the current snapshot once, then a new one after every change that alters
     * it, on the main thread, until it is removed or the process ends.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        base.ajouterEcoute(this, listener);
        return listener;
    }

    /**
     * Stops the snapshots of the listener for this read, those already on their way included. On a
     * plain reference it stops them for every read of the location, as Firebase does.
     */
    public void removeEventListener(ValueEventListener listener) {
        base.retirerEcoute(this, listener);
    }

    /** The listener gets the current snapshot once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        base.lireUneFois(this, listener);
    }

    /** Whether a removal through this read reaches a listener added through the other one. */
    boolean couvre(Query autre) {
        if (!chemin.equals(autre.chemin)) return false;
        if (enfantTri == null && egalA == null && derniers == 0) return true;
        return Objects.equals(enfantTri, autre.enfantTri) && Objects.equals(egalA, autre.egalA) && derniers == autre.derniers;
    }

    /** Snapshot of this read; the caller holds the database lock. */
    DataSnapshot instantane() {
        Object noeud = base.lire(chemin);
        if (enfantTri == null && egalA == null && derniers == 0) {
            return new DataSnapshot(FirebaseDatabase.copie(noeud));
        }
        if (!(noeud instanceof Map)) return new DataSnapshot(null);

        List<Map.Entry<?, ?>> enfants = new ArrayList<Map.Entry<?, ?>>(((Map<?, ?>) noeud).entrySet());
        if (enfantTri != null) {
            Collections.sort(enfants, new Comparator<Map.Entry<?, ?>>() {
                @Override
                public int compare(Map.Entry<?, ?> a, Map.Entry<?, ?> b) {
                    int c = comparerValeurs(valeurDeTri(a), valeurDeTri(b));
                    return c != 0 ? c : FirebaseDatabase.ORDRE_CLES.compare((String) a.getKey(), (String) b.getKey());
                }
            });
        }
        if (egalA != null) {
            List<Map.Entry<?, ?>> retenus = new ArrayList<>();
            for (Map.Entry<?, ?> e : enfants) {
                if (egalA.equals(valeurDeTri(e))) retenus.add(e);
            }
            enfants = retenus;
        }
        if (derniers > 0 && enfants.size() > derniers) {
            enfants = enfants.subList(enfants.size() - derniers, enfants.size());
        }

        LinkedHashMap<String, Object> resultat = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : enfants) {
            resultat.put((String) e.getKey(), FirebaseDatabase.copie(e.getValue()));
        }
        return new DataSnapshot(resultat.isEmpty() ? null : Collections.unmodifiableMap(resultat));
    }

    private Object valeurDeTri(Map.Entry<?, ?> enfant) {
        return enfantTri == null ? null : FirebaseDatabase.lireDans(enfant.getValue(), enfantTri);
    }

    /** Firebase value order: missing first, then booleans, numbers, strings, and nodes last. */
    private static int comparerValeurs(Object a, Object b) {
        int c = Integer.compare(rang(a), rang(b));
        if (c != 0) return c;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rang(Object valeur) {
        if (valeur == null) return 0;
        if (valeur instanceof Boolean) return 1;
        if (valeur instanceof Number) return 2;
        if (valeur instanceof String) return 3;
        return 4;
    }
}
