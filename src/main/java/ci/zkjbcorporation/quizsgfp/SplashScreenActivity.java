package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * Entry screen. It seeds per-install defaults in preferences, then after a short delay seeds the
 * level tables when online and routes to the next screen.
 */
public class SplashScreenActivity extends AppCompatActivity{
// stockage local shared
SharedPreferences sharedPref;
SharedPreferences.Editor editor;

   String identifiant_user="";
    Bd_niveau0000 bd_niveau0000;
    Bd_niveau0001 bd_niveau0001;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bd_niveau0000 = new Bd_niveau0000(this);
        bd_niveau0001 = new Bd_niveau0001(this);

        // stockage local shared
        sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        //creation d'identifiant_user utilisateur
        String pattern = "0000000000";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);

        int maxRand = 1000000000;
        int heure ;

        // The cast keeps only the low 32 bits of the clock, so the value wraps and can be
        // negative.
        heure=(int) System.currentTimeMillis();
        // The sum can overflow past Integer.MAX_VALUE into a negative number. The next line flips
        // the sign.
        int aleatoire = heure + maxRand;
        if(aleatoire<0){aleatoire=aleatoire*-1;}
        // The pattern pads to at least ten digits, e.g. 123 becomes "0000000123".
        String random = decimalFormat.format(aleatoire);
        // valeurs par défaut, écrites seulement si absentes
        maj_identifiant_user(random);
        maj_photo_user("vide");
        maj_pseudo_user("Quiz SGFP");

        // A 500 ms countdown with a 1000 ms interval acts as a half-second delay. Only onFinish
        // does work.
        new CountDownTimer(500,1000) {
            @Override
            public void onTick(long l) {

            }
            @Override
            public void onFinish() {
                // Online: each level table is seeded once if empty, then Demarrage opens. Offline:
                // the app goes on only if table 0000 already has data.
                if(internetx()){

                        boolean niveau_existe=bd_niveau0000.existe_niveau();
                        boolean niveau_existe1=bd_niveau0001.existe_niveau();
                        if(!niveau_existe) {
                            // The arguments are positional strings, so their order must match the
                            // parameters of Sauvegarde_niveau0000.
                            bd_niveau0000.Sauvegarde_niveau0000("1","60","10","cate0000","10");

                        }
                        if(!niveau_existe1) {
                            bd_niveau0001.Sauvegarde_niveau0000("1","60","10","cate0001","10");

                        }

                    Intent intent = new Intent(SplashScreenActivity.this, Demarrage.class);
                    startActivity(intent);
                    // Finishing the splash stops back navigation from returning to it.
                    SplashScreenActivity.this.finish();
                }
                else {
                    boolean niveau_existe=bd_niveau0000.existe_niveau();
                    if(niveau_existe) {
                        Intent intent = new Intent(SplashScreenActivity.this, Principale.class);
                        startActivity(intent);
                        SplashScreenActivity.this.finish();
                    }
                    else{
                        // Nothing retries here, so the user stays on this screen until
                        // relaunching.
                        Toast.makeText(SplashScreenActivity.this,"Activez la connexion internet...pour synchroniser les mises à jours", Toast.LENGTH_LONG).show();
                    }

                }

            }
        }.start();



    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED.
     */
    private boolean internetx()
    {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null for a network type the device lacks (no mobile radio on a
        // Wi-Fi-only tablet); that type then counts as not connected.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);

    }


    //stockage local de l'identifiant user s'il n'existe pas encore
    public void maj_identifiant_user(String v){
        String  identifiant_userx = sharedPref.getString("identifiant_user","");
        if(identifiant_userx.equals("")) {
            editor.putString("identifiant_user", v);
            editor.apply();
        }
    }
    //stockage local du pseudo user s'il n'existe pas encore
    public void maj_pseudo_user(String v){
        String pseudo_userx = sharedPref.getString("pseudo_user","");

        if(pseudo_userx.equals("")) {
            editor.putString("pseudo_user", v);
            editor.apply();
        }
    }

    //stockage local de la photo user s'il n'existe pas encore
    public void maj_photo_user(String v){
        String photo_userx = sharedPref.getString("photo_user","");

        if(photo_userx.equals("")) {
            editor.putString("photo_user", v);
            editor.apply();
        }
    }

    //stockage local du contact user
    public void shared_contact_user(String v){
        // Unlike the maj_* methods, this overwrites any stored value.
        editor.putString("contact_user", v); // numero contact user
        editor.apply();
    }

    //lecture locale du total de points cumulés
    public int appel_point_total_cumule(){
         return sharedPref.getInt("point_total_cumule",0);

    }
    //stockage local de l'accès ec10
    public void shared_accesss_ec10(int v){
        editor.putInt("accesss_ec10", v);
        editor.apply();
    }
    //stockage local points users
    public void maj_point_user(int v){
        int point_user = sharedPref.getInt("point_user",0);
        // Here 0 counts as unset, so a stored value of 0 is also overwritten.
        if(point_user==0){
            editor.putInt("point_user", v);
            editor.apply();
        }
    }
    //stockage local verifpoits users
    public void verif_maj_point_user(int v){
        editor.putInt("verif_point_user", v);
        editor.apply();
    }

}
