/*
 * Shows the three-round duel scoreboard between the local player and an opponent, then opens the
 * quiz screen when the local player starts a round. initialisation_donnees reads names, photos,
 * per-round scores and the six round-completion flags from the private "application" preferences
 * file. initialisation_tableau matches those flags, under the init flag, to one board state and
 * stores the current round back under "tour_courant". affiche fills the two player headers and
 * starts the entrance animations. The start button runs a short countdown whose end launches
 * Qcm_uncontreun with shared-element transitions. onResume repeats the whole load-and-draw cycle,
 * so the board reflects whatever the preferences hold each time the screen becomes visible,
 * including right after onCreate.
 */
package ci.zkjbcorporation.quizsgfp;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

/**
 * One screen instance holds every view reference and a copy of the stored game state in fields;
 * all methods read these fields rather than passing values.
 */
public class Presente_round extends AppCompatActivity {
    /**
     * Round avatars of the local player and the opponent; affiche fills them through Picasso and
     * commencer_uncontreun shares them with the quiz screen as transition views.
     */
    CircleImageView moi_photo_presente_round,lui_photo_presente_round;
    /**
     * Score and status text views; the deminuteur view shows the remaining countdown seconds
     * written by Minuteur.onTick.
     */
    TextView moi_pseudo_presente_round,lui_pseudo_presente_round,deminuteur_presente_round,message_presente_round;
    /**
     * mon_tour_* views hold the local player's cell for rounds 1 to 3 and ton_tour_* the
     * opponent's; each cell shows a score, a turn label or a dash placeholder.
     */
    TextView numero_presente_round,mon_tour_presente_round1,ton_tour_presente_round1,mon_tour_presente_round2;
    TextView ton_tour_presente_round2,mon_tour_presente_round3,ton_tour_presente_round3,pos_round1,pos_round2,pos_round3;
/**
 * moi_pos_* and lui_pos_* are per-round turn markers; in every recognised state at most one of the
 * six is made visible, marking whose turn it is.
 */
ImageView retour_presente_round,flash_presente_round,moi_pos_round1,moi_pos_round2,moi_pos_round3,lui_pos_round1,lui_pos_round2;
ImageView lui_pos_round3;
 /**
  * Container for the countdown display; it is shown only after the start button is pressed and
  * hidden again by every board state.
  */
 RelativeLayout cont_progress_presente_round;
 LinearLayout c_tableau_presente_round,cont_pieds_presente_round,c_moi_photo_presente_round,c_lui_photo_presente_round;
    /**
     * The preferences handle and its editor are created once in onCreate and reused by
     * initialisation_donnees and maj_tour_courant.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    AppCompatButton commencer_presente_round;
    /**
     * Empty until initialisation_donnees replaces them; the photo strings become either a URL-like
     * value for Picasso or the sentinel "vide".
     */
    String moi_photo="",lui_photo="",moi_pseudo="",lui_pseudo="",reference="";
    String categorie_r1="",categorie_r2="",categorie_r3="",m_photo="",m_pseudo="",m_id="";
    String l_photo="",l_pseudo="",l_id="";
    /**
     * Holds the only countdown this screen can have running, so the return arrow, the back key and
     * a new Minuteur call can cancel it; null until the first start.
     */
    private CountDownTimer countdowntime;
    /**
     * Sound helper whose playClickMinuteur is called once per countdown tick.
     */
    sonorisation sono;
    /**
     * tour_r1..tour_r3 are 1 once the local player has played that round and 0 before. The
     * branches in initialisation_tableau only recognise 0 and 1.
     */
    int niveau_r1=0,niveau_r2=0,niveau_r3=0,tour_r1=0,tour_r2=0,tour_r3=0;
    /**
     * Local player's stored points and times per round; points feed the score cells and the final
     * totals.
     */
    int m_point_r1=0,m_point_r2=0,m_point_r3=0,m_temps_mi_r1=0,m_temps_mi_r2=0,m_temps_mi_r3=0;
    int m_point_total=0,m_victoire=0,m_fin=0;
    /**
     * Opponent counterparts; l_tour_r1..l_tour_r3 play the same 0/1 role for the opponent as
     * tour_r1..tour_r3 do for the local player.
     */
    int l_point_r1=0,l_point_r2=0,l_point_r3=0,l_temps_mi_r1=0,l_temps_mi_r2=0,l_temps_mi_r3=0;
    int l_point_total=0,l_victoire=0,l_fin=0,l_tour_r1=0,l_tour_r2=0,l_tour_r3=0;
    /**
     * Selects which state table initialisation_tableau uses: with 1 the local player opens every
     * round, with 0 the opponent does. Read from preferences with 1 as the default.
     */
    int init=1;
    int tour_courant=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below can return the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presente_round);
        // setStatusBarColor exists from API 21, hence the version guard; older devices keep the
        // theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.uncunquiz_sec));
        }
        // Every value this screen displays comes from this one private preferences file; the
        // editor is taken once and reused for each write.
        sharedPref = getSharedPreferences("application", Context.MODE_PRIVATE);
        editor=sharedPref.edit();
        sono=new sonorisation(this);

        // All views are bound before initialisation_tableau and affiche run, because both
        // dereference these fields directly.
        moi_photo_presente_round=findViewById(R.id.moi_photo_presente_round);
        lui_photo_presente_round=findViewById(R.id.lui_photo_presente_round);
        flash_presente_round=findViewById(R.id.flash_presente_round);
        c_tableau_presente_round=findViewById(R.id.c_tableau_presente_round);
        cont_pieds_presente_round=findViewById(R.id.cont_pieds_presente_round);
         c_moi_photo_presente_round=findViewById(R.id.c_moi_photo_presente_round);
        c_lui_photo_presente_round=findViewById(R.id.c_lui_photo_presente_round);
         moi_pseudo_presente_round=findViewById(R.id.moi_pseudo_presente_round);
        lui_pseudo_presente_round=findViewById(R.id.lui_pseudo_presente_round);
        commencer_presente_round=findViewById(R.id.commencer_presente_round);
        deminuteur_presente_round=findViewById(R.id.deminuteur_presente_round);
        cont_progress_presente_round=findViewById(R.id.cont_progress_presente_round);
        retour_presente_round=findViewById(R.id.retour_presente_round);

        numero_presente_round=findViewById(R.id.numero_presente_round);

        mon_tour_presente_round1=findViewById(R.id.mon_tour_presente_round1);
        mon_tour_presente_round2=findViewById(R.id.mon_tour_presente_round2);
        mon_tour_presente_round3=findViewById(R.id.mon_tour_presente_round3);
        ton_tour_presente_round1=findViewById(R.id.ton_tour_presente_round1);
        ton_tour_presente_round2=findViewById(R.id.ton_tour_presente_round2);
        ton_tour_presente_round3=findViewById(R.id.ton_tour_presente_round3);
        pos_round1=findViewById(R.id.pos_round1);
        pos_round2=findViewById(R.id.pos_round2);
        pos_round3=findViewById(R.id.pos_round3);
        moi_pos_round1=findViewById(R.id.moi_pos_round1);
        moi_pos_round2=findViewById(R.id.moi_pos_round2);
        moi_pos_round3=findViewById(R.id.moi_pos_round3);
        lui_pos_round1=findViewById(R.id.lui_pos_round1);
        lui_pos_round2=findViewById(R.id.lui_pos_round2);
        lui_pos_round3=findViewById(R.id.lui_pos_round3);
        message_presente_round=findViewById(R.id.message_presente_round);



        // These are only starting values. initialisation_tableau overrides all three views in every
        // recognised state.
        this.commencer_presente_round.setVisibility(View.VISIBLE);
        this.cont_progress_presente_round.setVisibility(View.GONE);
        this.message_presente_round.setVisibility(View.GONE);


        // Pressing start swaps the button for the countdown container and runs a four-second
        // countdown whose end opens the quiz screen.
        this.commencer_presente_round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.VISIBLE);
                Minuteur(4);
            }
        });

        // The return arrow closes the screen without starting the quiz.
        retour_presente_round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A countdown still running must not open the quiz after the screen is left.
                if (countdowntime != null) {
                    countdowntime.cancel();
                }
                finish();
            }
        });

        // Data must be loaded first: before it runs the fields hold their declared defaults (all
        // flags 0, init 1), which would always select the round-one local-turn state.
        initialisation_donnees();
        initialisation_tableau();

        // Headers and animations come last so they are drawn over a board that is already filled.
        affiche();
    }

    /**
     * Stores the round now in play (1, 2 or 3) under "tour_courant". apply updates the in-memory
     * preferences at once and writes to disk in the background, so a read right after this call
     * already sees the new value.
     */
    public void maj_tour_courant(int tour){
        editor.putInt("tour_courant",tour);
        editor.apply();
    }

    /**
     * Copies the stored game into fields. Missing keys fall back to defaults: flags and points 0,
     * init 1, levels 1, photos "vide", the opponent's name "vide" and the local name a fixed app
     * label. Nothing is written back here.
     */
    public void initialisation_donnees(){


        // "vide" is the sentinel affiche checks before asking Picasso to load a photo.
        moi_photo=sharedPref.getString("photo_user","vide");
        lui_photo=sharedPref.getString("l_photo","vide");
        moi_pseudo=sharedPref.getString("pseudo_user","Quiz SGFP");
        lui_pseudo=sharedPref.getString("l_pseudo","vide");



        // A flag of 0, or an absent key, means that player has not yet finished that round.
        tour_r1=sharedPref.getInt("tour_r1",0);
        tour_r2=sharedPref.getInt("tour_r2",0);
        tour_r3=sharedPref.getInt("tour_r3",0);


        m_point_r1=sharedPref.getInt("m_point_r1",0);
        m_point_r2=sharedPref.getInt("m_point_r2",0);
        m_point_r3=sharedPref.getInt("m_point_r3",0);

        l_point_r1=sharedPref.getInt("l_point_r1",0);
        l_point_r2=sharedPref.getInt("l_point_r2",0);
        l_point_r3=sharedPref.getInt("l_point_r3",0);


        m_temps_mi_r1=sharedPref.getInt("m_temps_mi_r1",0);
        m_temps_mi_r2=sharedPref.getInt("m_temps_mi_r2",0);
        m_temps_mi_r3=sharedPref.getInt("m_temps_mi_r3",0);


        l_temps_mi_r1=sharedPref.getInt("l_temps_mi_r1",0);
        l_temps_mi_r2=sharedPref.getInt("l_temps_mi_r2",0);
        l_temps_mi_r3=sharedPref.getInt("l_temps_mi_r3",0);


        l_tour_r1=sharedPref.getInt("l_tour_r1",0);
        l_tour_r2=sharedPref.getInt("l_tour_r2",0);
        l_tour_r3=sharedPref.getInt("l_tour_r3",0);
        init=sharedPref.getInt("init",1);

        // Round categories and levels default to a fixed category code and level 1 when nothing is
        // stored.
        categorie_r1=sharedPref.getString("categorie_r1","cate0000");
        categorie_r2=sharedPref.getString("categorie_r2","cate0000");
        categorie_r3=sharedPref.getString("categorie_r3","cate0000");
        niveau_r1=sharedPref.getInt("niveau_r1",1);
        niveau_r2=sharedPref.getInt("niveau_r2",1);
        niveau_r3=sharedPref.getInt("niveau_r3",1);
    }

    /**
     * Maps the seven flag combinations that each init value allows to a full board layout, the
     * start button, the message, the round number and the stored current round. Any other
     * combination, such as a round 2 flag set while round 1 is still 0, a flag value other than 0
     * or 1, or an init other than 0 or 1, matches no branch: the views keep their previous state
     * and "tour_courant" is not written.
     */
    public void initialisation_tableau(){
        if(init==1){
            // Nobody has played yet and the local player opens: round 1 is highlighted with the
            // active drawable, the other rounds get the inactive one, and the local marker sits on
            // round 1.
            if(tour_r1==0&&tour_r2==0&&tour_r3==0&&l_tour_r1==0&&l_tour_r2==0&&l_tour_r3==0){
                //round 1
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.VISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                // Turn labels are plain strings; unplayed cells show a dash placeholder.
                mon_tour_presente_round1.setText("A vous");
                mon_tour_presente_round2.setText("----");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText("----");
                ton_tour_presente_round2.setText("----");
                ton_tour_presente_round3.setText("----");
                commencer_presente_round.setVisibility(View.VISIBLE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.GONE);
                maj_tour_courant(1);

                numero_presente_round.setText("1");
           }else  if(tour_r1==1&&tour_r2==0&&tour_r3==0&&l_tour_r1==0&&l_tour_r2==0&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.VISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                // Concatenating with "" turns the int into text; passing the int alone to setText
                // would be read as a string resource id.
                mon_tour_presente_round1.setText(""+m_point_r1);
                ton_tour_presente_round1.setText("A "+lui_pseudo);
                mon_tour_presente_round2.setText("----");
                ton_tour_presente_round2.setText("----");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round3.setText("----");


               commencer_presente_round.setVisibility(View.GONE);
               cont_progress_presente_round.setVisibility(View.GONE);
               message_presente_round.setVisibility(View.VISIBLE);
               message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
               maj_tour_courant(1);
               numero_presente_round.setText("1");

           }else  if(tour_r1==1&&tour_r2==0&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==0&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.VISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText("A vous");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText("----");
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.VISIBLE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.GONE);
               message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(2);
               numero_presente_round.setText("2");

           }else  if(tour_r1==1&&tour_r2==1&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==0&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.VISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText("A "+lui_pseudo);
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.GONE);
               cont_progress_presente_round.setVisibility(View.GONE);
               message_presente_round.setVisibility(View.VISIBLE);
               message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
               maj_tour_courant(2);
               numero_presente_round.setText("2");

           }else  if(tour_r1==1&&tour_r2==1&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.VISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText("A vous");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.VISIBLE);
               cont_progress_presente_round.setVisibility(View.GONE);
               message_presente_round.setVisibility(View.GONE);
               message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
               maj_tour_courant(3);
               numero_presente_round.setText("3");

           }else  if(tour_r1==1&&tour_r2==1&&tour_r3==1&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.VISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText(""+m_point_r3);
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText("A "+lui_pseudo);

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                String message="Il ne reste que le jeu de "+lui_pseudo +" pour connaître le vainqueur de ce « UN CONTRE UN ». Merci de patienter";
               message_presente_round.setText(""+""+message);
               maj_tour_courant(3);
               numero_presente_round.setText("3");

           }else  if(tour_r1==1&&tour_r2==1&&tour_r3==1&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==1){

                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText(""+m_point_r3);
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText(""+l_point_r3);

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                // The victory text is only an initial value; the comparison below always replaces
                // it, because the three tests cover greater, equal and less.
                String message="Bravo "+moi_pseudo+" !!! vous êtes le vainqueur de ce « UN CONTRE UN »";
               // Totals are the plain sum of the three round scores. For example 3+2+4 = 9 against
               // 2+5+1 = 8 gives the victory text; 3+3+3 = 9 against 4+4+1 = 9 gives the draw
               // text.
               int total_moi=m_point_r1+m_point_r2+m_point_r3;
                int total_lui=l_point_r1+l_point_r2+l_point_r3;
                if(total_moi>total_lui){
                    message="Bravo "+moi_pseudo+" !!! vous êtes le vainqueur de ce « UN CONTRE UN »";
                }else if(total_moi==total_lui){
                    message="OUFFF "+moi_pseudo+" !!! il n'y aucun vainqueur de ce « UN CONTRE UN »";
                }else if(total_lui>total_moi){
                    message="Desolé "+moi_pseudo+", "+lui_pseudo+" est le vainqueur de ce « UN CONTRE UN »";
                }
               message_presente_round.setText(""+""+message);
               message_presente_round.setVisibility(View.VISIBLE);
               maj_tour_courant(3);
               numero_presente_round.setText("3");

           }
        }else if(init==0){
            // Nobody has played yet and the opponent opens round 1: the opponent's marker is shown
            // and the local player gets the waiting message with no start button.
            if(tour_r1==0&&tour_r2==0&&tour_r3==0&&l_tour_r1==0&&l_tour_r2==0&&l_tour_r3==0){
                //round 1
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.VISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText("----");
                ton_tour_presente_round1.setText("A "+lui_pseudo);
                mon_tour_presente_round2.setText("----");
                ton_tour_presente_round2.setText("----");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(1);
                numero_presente_round.setText("1");

            }else  if(tour_r1==0&&tour_r2==0&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==0&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.VISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText("A vous");
                ton_tour_presente_round1.setText(""+l_point_r1);
                mon_tour_presente_round2.setText("----");
                ton_tour_presente_round2.setText("----");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round3.setText("----");


                commencer_presente_round.setVisibility(View.VISIBLE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.GONE);
                message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(1);
                numero_presente_round.setText("1");
            }else  if(tour_r1==1&&tour_r2==0&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==0&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.VISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText("----");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText("A "+lui_pseudo);
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(2);
                numero_presente_round.setText("2");

            }else  if(tour_r1==1&&tour_r2==0&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.VISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText("A vous");
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText("----");

                commencer_presente_round.setVisibility(View.VISIBLE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.GONE);
                message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(2);
                numero_presente_round.setText("2");

            }else  if(tour_r1==1&&tour_r2==1&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==0){
                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.VISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText("----");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText("A "+lui_pseudo);

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                message_presente_round.setText(""+""+"Vous n'avez pas la main pour le moment. Merci de patienter");
                maj_tour_courant(3);
                numero_presente_round.setText("3");

            }else  if(tour_r1==1&&tour_r2==1&&tour_r3==0&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==1){

                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.VISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText("A vous");
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText(""+l_point_r3);

                commencer_presente_round.setVisibility(View.VISIBLE);
                cont_progress_presente_round.setVisibility(View.GONE);
                String message="Il ne reste que le jeu de "+m_pseudo +" pour connaître le vainqueur de ce « UN CONTRE UN ». Merci de patienter";
                message_presente_round.setText(""+""+message);
                message_presente_round.setVisibility(View.GONE);
                maj_tour_courant(3);
                numero_presente_round.setText("3");

            }else  if(tour_r1==1&&tour_r2==1&&tour_r3==1&&l_tour_r1==1&&l_tour_r2==1&&l_tour_r3==1){

                pos_round1.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round2.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                pos_round3.setBackgroundResource(R.drawable.cont_round_uncontreun_n);
                moi_pos_round1.setVisibility(View.INVISIBLE);
                moi_pos_round2.setVisibility(View.INVISIBLE);
                moi_pos_round3.setVisibility(View.INVISIBLE);
                lui_pos_round1.setVisibility(View.INVISIBLE);
                lui_pos_round2.setVisibility(View.INVISIBLE);
                lui_pos_round3.setVisibility(View.INVISIBLE);
                mon_tour_presente_round1.setText(""+m_point_r1);
                mon_tour_presente_round2.setText(""+m_point_r2);
                mon_tour_presente_round3.setText(""+m_point_r3);
                ton_tour_presente_round1.setText(""+l_point_r1);
                ton_tour_presente_round2.setText(""+l_point_r2);
                ton_tour_presente_round3.setText(""+l_point_r3);

                commencer_presente_round.setVisibility(View.GONE);
                cont_progress_presente_round.setVisibility(View.GONE);
                message_presente_round.setVisibility(View.VISIBLE);
                String message="Bravo "+moi_pseudo+" !!! vous êtes le vainqueur de ce « UN CONTRE UN »";
                int total_moi=m_point_r1+m_point_r2+m_point_r3;
                int total_lui=l_point_r1+l_point_r2+l_point_r3;
                if(total_moi>total_lui){
                    message="Bravo "+moi_pseudo+" !!! vous êtes le vainqueur de ce « UN CONTRE UN »";
                }else if(total_moi==total_lui){
                    message="OUFFF "+moi_pseudo+" !!! il n'y aucun vainqueur de ce « UN CONTRE UN »";
                }else if(total_lui>total_moi){
                    message="Desolé "+moi_pseudo+", "+lui_pseudo+" est le vainqueur de ce « UN CONTRE UN »";
                }
                message_presente_round.setText(""+""+message);
                maj_tour_courant(3);
                numero_presente_round.setText("3");
            }
        }
    }

    /**
     * Fills both headers from the loaded fields. Picasso is called only when a photo value is not
     * the "vide" sentinel; otherwise the avatar keeps whatever its layout shows. The five
     * animations restart on every call, so they replay on each return to the screen.
     */
    public void affiche(){
        moi_pseudo_presente_round.setText(""+moi_pseudo);
        lui_pseudo_presente_round.setText(""+lui_pseudo);

        if(!moi_photo.equals("vide")){
            Picasso.get().load(moi_photo).into(moi_photo_presente_round);
        }
        if(!lui_photo.equals("vide")){
            Picasso.get().load(lui_photo).into(lui_photo_presente_round);
        }
        // Each player's photo block has its own animation resource, while the board and the footer
        // share one appear animation.
        c_moi_photo_presente_round.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_mphoto_ucu));
        c_lui_photo_presente_round.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_lphoto_ucu));
        flash_presente_round.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_flash_ucu));
        c_tableau_presente_round.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_apparaitre));
        cont_pieds_presente_round.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_apparaitre));
    }

    /**
     * Opens the quiz screen with a scene transition that pairs both avatars and both names with
     * fixed transition names; the quiz layout has to use the same names for the views to animate
     * across. This screen stays in the back stack, so onResume redraws it when the quiz closes.
     */
    public void commencer_uncontreun(){
            startActivity(new Intent(Presente_round.this, Qcm_uncontreun.class),
            ActivityOptions.makeSceneTransitionAnimation(Presente_round.this,
            new Pair<View, String>(moi_photo_presente_round, "moi_photo_trans"),
                    new Pair<View, String>(lui_photo_presente_round, "lui_photo_trans"),
            new Pair<View, String>(moi_pseudo_presente_round, "moi_pseudo_trans"),
            new Pair<View, String>(lui_pseudo_presente_round, "lui_pseudo_trans")).toBundle());

    }

    public void Minuteur(int i)
    {
        // The total is i * 1000 ms with a 1000 ms tick. With i = 4 that is 4000 ms and about four
        // ticks before onFinish. A resume shows the start button again while a countdown may still
        // run, so that countdown is cancelled first and the quiz opens only once.
        if (this.countdowntime != null) {
            this.countdowntime.cancel();
        }
        // The duration is an int product, so i = 4 gives 4000 ms and the tick interval is one
        // second.
        this.countdowntime = new CountDownTimer(i * 1000, 1000L) {
            // Runs once when the full duration elapses without a cancel; the cancels in the return
            // arrow, onBackPressed and Minuteur exist to keep this from firing after leaving or
            // twice.
            public void onFinish()
            {
                commencer_uncontreun();

            }

            // The first tick arrives right after start, so the sound plays and the text updates
            // immediately rather than one second later.
            public void onTick(long millisUntilFinished)
            {
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // toSeconds truncates, so a remaining 3998 ms shows as 3 and the display counts
                // down from just under the full duration.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                deminuteur_presente_round.setText(""+seconds);

                sono.playClickMinuteur();

            }
        }.start();
    }

    /**
     * Reloads from preferences each time the screen becomes visible, so scores and flags stored
     * while the quiz screen was open appear here. Here affiche runs before initialisation_tableau;
     * both only read fields that initialisation_donnees has already filled, so their order does
     * not change what is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initialisation_donnees();
        affiche();
        initialisation_tableau();

    }

    /**
     * Mirrors the return arrow: a pending countdown is cancelled before the screen closes so its
     * onFinish cannot open the quiz afterwards.
     */
    @Override
    public void onBackPressed() {
        if (countdowntime != null) {
            countdowntime.cancel();
        }
        finish();

    }
}
