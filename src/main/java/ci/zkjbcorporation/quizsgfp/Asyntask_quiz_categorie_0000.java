/*
 * A background task whose doInBackground does nothing and returns null.
 */
package ci.zkjbcorporation.quizsgfp;

import android.os.AsyncTask;

public class Asyntask_quiz_categorie_0000 extends AsyncTask<Void,Void,Void> {

    @Override
    protected Void doInBackground(Void... params) {
        return null;

    }

}
