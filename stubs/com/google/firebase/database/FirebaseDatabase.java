// Stand-in for Firebase Realtime Database: one JSON-like tree kept in memory for the app process,
// optionally loaded once from a Realtime Database export named by the system property
// "firebase.database.file". Writes change the tree at once, and value listeners get fresh
// snapshots on the main thread, as the Firebase client delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** System property naming the JSON export loaded on the first getInstance(). */
    static final String PROPRIETE_FICHIER = "firebase.database.file";

    /**
     * Key order of Firebase: keys that read as 32-bit integers come first in numeric order, then
     * all other keys in string order.
     */
    static final Comparator<String> ORDRE_CLES = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ea = entier(a);
            Integer eb = entier(b);
            if (ea != null && eb != null) return ea.compareTo(eb);
            if (ea != null) return -1;
            if (eb != null) return 1;
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;
    /** The app process the instance belongs to: a new process (a new Application) starts a new tree. */
    private static Object processus;

    /** Guards the tree and the listeners: writes and registrations come from several threads. */
    private final Object verrou = new Object();
    /** Inner nodes are TreeMaps in key order; leaves are the values as written (mostly Strings). */
    private final TreeMap<String, Object> racine = new TreeMap<>(ORDRE_CLES);
    private final List<Ecoute> ecoutes = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object application = android.app.ActivityThread.currentApplication();
        if (instance == null || processus != application) {
            processus = application;
            instance = new FirebaseDatabase();
            String fichier = System.getProperty(PROPRIETE_FICHIER);
            if (fichier != null) instance.charger(fichier);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ------------------------------------------------------------------ lecture du fichier

    private void charger(String fichier) {
        try (Reader lecteur = new InputStreamReader(new FileInputStream(fichier), StandardCharsets.UTF_8)) {
            Object contenu = depuisJson(JsonParser.parseReader(lecteur));
            if (contenu instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) contenu).entrySet()) {
                    racine.put((String) e.getKey(), e.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Lecture impossible de " + fichier, e);
        }
    }

    /**
     * Objects become nodes, arrays become nodes keyed "0", "1", ... (as the export writes
     * sequential keys), numbers and booleans keep their text ("12", "true") since the app writes
     * and reads Strings, and null or empty values are left out.
     */
    private static Object depuisJson(JsonElement element) {
        if (element.isJsonObject()) {
            TreeMap<String, Object> noeud = new TreeMap<>(ORDRE_CLES);
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                Object valeur = depuisJson(e.getValue());
                if (valeur != null) noeud.put(e.getKey(), valeur);
            }
            return noeud.isEmpty() ? null : noeud;
        }
        if (element.isJsonArray()) {
            TreeMap<String, Object> noeud = new TreeMap<>(ORDRE_CLES);
            int i = 0;
            for (JsonElement e : element.getAsJsonArray()) {
                Object valeur = depuisJson(e);
                if (valeur != null) noeud.put(String.valueOf(i), valeur);
                i++;
            }
            return noeud.isEmpty() ? null : noeud;
        }
        if (element.isJsonPrimitive()) return element.getAsString();
        return null;
    }

    // ------------------------------------------------------------------ arbre

    static List<String> segments(String chemin) {
        List<String> liste = new ArrayList<>();
        for (String s : chemin.split("/")) {
            if (!s.isEmpty()) liste.add(s);
        }
        return liste;
    }

    private static Integer entier(String cle) {
        if (!cle.matches("0|-?[1-9][0-9]*")) return null;
        try {
            return Integer.valueOf(cle);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Value at the path inside a node (tree node or snapshot map), or null. */
    static Object lireDans(Object noeud, List<String> chemin) {
        Object courant = noeud;
        for (String cle : chemin) {
            if (!(courant instanceof Map)) return null;
            courant = ((Map<?, ?>) courant).get(cle);
        }
        return courant;
    }

    /** Caller holds the lock. */
    Object lire(List<String> chemin) {
        return lireDans(racine, chemin);
    }

    /** Immutable deep copy: nodes become unmodifiable maps that keep the children's order. */
    static Object copie(Object valeur) {
        if (!(valeur instanceof Map)) return valeur;
        LinkedHashMap<String, Object> copie = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) valeur).entrySet()) {
            copie.put((String) e.getKey(), copie(e.getValue()));
        }
        return Collections.unmodifiableMap(copie);
    }

    /** A written Map becomes a tree node (null entries dropped); an empty node counts as null. */
    private static Object versArbre(Object valeur) {
        if (!(valeur instanceof Map)) return valeur;
        TreeMap<String, Object> noeud = new TreeMap<>(ORDRE_CLES);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) valeur).entrySet()) {
            Object enfant = versArbre(e.getValue());
            if (enfant != null) noeud.put(String.valueOf(e.getKey()), enfant);
        }
        return noeud.isEmpty() ? null : noeud;
    }

    @SuppressWarnings("unchecked")
    private void poser(List<String> chemin, Object valeur) {
        Object v = versArbre(valeur);
        if (chemin.isEmpty()) {
            racine.clear();
            if (v instanceof TreeMap) racine.putAll((TreeMap<String, Object>) v);
            return;
        }
        if (v == null) {
            retirer(racine, chemin, 0);
            return;
        }
        TreeMap<String, Object> noeud = racine;
        for (int i = 0; i < chemin.size() - 1; i++) {
            Object suivant = noeud.get(chemin.get(i));
            if (!(suivant instanceof TreeMap)) {
                suivant = new TreeMap<String, Object>(ORDRE_CLES);
                noeud.put(chemin.get(i), suivant);
            }
            noeud = (TreeMap<String, Object>) suivant;
        }
        noeud.put(chemin.get(chemin.size() - 1), v);
    }

    /** Removes the value and then every ancestor left empty, as Firebase keeps no empty node. */
    @SuppressWarnings("unchecked")
    private static void retirer(TreeMap<String, Object> noeud, List<String> chemin, int i) {
        String cle = chemin.get(i);
        if (i == chemin.size() - 1) {
            noeud.remove(cle);
            return;
        }
        Object suivant = noeud.get(cle);
        if (suivant instanceof TreeMap) {
            TreeMap<String, Object> enfant = (TreeMap<String, Object>) suivant;
            retirer(enfant, chemin, i + 1);
            if (enfant.isEmpty()) noeud.remove(cle);
        }
    }

    /**
     * Applies all writes (path to value, null removes) as one change, then gives every listener
     * whose path is at, under or above a written path its new snapshot if its data changed.
     */
    void ecrire(Map<List<String>, Object> ecritures) {
        synchronized (verrou) {
            for (Map.Entry<List<String>, Object> e : ecritures.entrySet()) {
                poser(e.getKey(), e.getValue());
            }
            for (Ecoute ecoute : ecoutes) {
                for (List<String> chemin : ecritures.keySet()) {
                    if (lies(ecoute.requete.chemin, chemin)) {
                        livrer(ecoute, false);
                        break;
                    }
                }
            }
        }
    }

    void ajouterEcoute(Query requete, ValueEventListener ecouteur) {
        synchronized (verrou) {
            Ecoute ecoute = new Ecoute(requete, ecouteur);
            ecoutes.add(ecoute);
            livrer(ecoute, true);
        }
    }

    void retirerEcoute(Query requete, ValueEventListener ecouteur) {
        synchronized (verrou) {
            for (Iterator<Ecoute> it = ecoutes.iterator(); it.hasNext(); ) {
                Ecoute ecoute = it.next();
                if (ecoute.ecouteur == ecouteur && requete.couvre(ecoute.requete)) {
                    ecoute.retiree = true;
                    it.remove();
                }
            }
        }
    }

    void lireUneFois(Query requete, ValueEventListener ecouteur) {
        synchronized (verrou) {
            poster(null, ecouteur, requete.instantane());
        }
    }

    private static boolean lies(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Caller holds the lock, so snapshots are posted in the order of the changes. */
    private void livrer(Ecoute ecoute, boolean premiere) {
        DataSnapshot instantane = ecoute.requete.instantane();
        if (!premiere && Objects.equals(instantane.valeur, ecoute.derniere)) return;
        ecoute.derniere = instantane.valeur;
        poster(ecoute, ecoute.ecouteur, instantane);
    }

    /** A snapshot of a listener removed before it runs is dropped; ecoute is null for a single read. */
    private static void poster(final Ecoute ecoute, final ValueEventListener ecouteur, final DataSnapshot instantane) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ecoute == null || !ecoute.retiree) ecouteur.onDataChange(instantane);
            }
        });
    }

    private static final class Ecoute {
        final Query requete;
        final ValueEventListener ecouteur;
        /** Value of the last snapshot handed over, to skip writes that change nothing here. */
        Object derniere;
        /** Set on removal, from any thread; read on the main thread. */
        volatile boolean retiree;

        Ecoute(Query requete, ValueEventListener ecouteur) {
            this.requete = requete;
            this.ecouteur = ecouteur;
        }
    }
}
