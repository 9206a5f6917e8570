package ci.zkjbcorporation.quizsgfp;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/** What the stand-in server holds at a path, read through the same API as the app, for the tests' checks. */
final class Serveur {

    private Serveur() {
    }

    static Object lire(String chemin) {
        Object[] valeur = new Object[1];
        FirebaseDatabase.getInstance().getReference(chemin).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                valeur[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppHost.idle(10);
        return valeur[0];
    }
}
