/*
 * Wraps one SoundPool that loads five raw sounds and plays them at fixed volumes. All state is
 * static, so each new instance replaces the pool and sound ids for every caller, and the
 * constructor must run before any play method. Only the background sound keeps its stream id,
 * which lets it be paused, resumed and stopped.
 */
package ci.zkjbcorporation.quizsgfp;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class sonorisation {

    private static SoundPool soundPool;
    private static int hitSound;
    private static int overSound;
    private static int bg_Sound;
    private static int click4Sound;
    private static int bg_minuteur;
    // play() returns a stream id; pause, resume and stop act on that stream, not on the sound id.
    private static int bg_stream;



    public sonorisation(Context context){
        // At most six streams play at once, on the music stream.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // load returns at once and decodes in the background, so a play call made before loading
        // ends may be silent.
        hitSound = soundPool.load(context, R.raw.son_victory, 1);
        overSound = soundPool.load(context, R.raw.son_echec, 2);
        bg_Sound =soundPool.load(context, R.raw.bg3, 3);
        click4Sound =soundPool.load(context, R.raw.clicksonx, 6);
        bg_minuteur =soundPool.load(context, R.raw.miniteur, 1);


    }


    public void playBgSound(){
        float volume=0.3f;
        // Loop 0 plays once and rate 1 keeps normal speed. A second call overwrites bg_stream,
        // after which the earlier stream can no longer be paused or stopped here.
        bg_stream = soundPool.play(bg_Sound, volume, volume, 3, 0, 1);
    }
    public void pauseBgSound(){
        soundPool.pause(bg_stream);
    }
    public void resumeBgSound(){
        soundPool.resume(bg_stream);
    }
    public void stopBgSound(){
        soundPool.stop(bg_stream);
    }
    public void playHitSound(){
        float volume1=0.6f;
        // The return value is dropped, so this sound cannot be paused or stopped once started.
        soundPool.play(hitSound, volume1, volume1, 1, 0, 1);
    }
    public void playOverSound(){
        float volume=0.6f;
        soundPool.play(overSound, volume, volume, 1, 0, 1);
    }
    public void playClickSound(){
        float vclick=0.3f;
        soundPool.play(click4Sound, vclick, vclick, 1, 0, 1);
    }
    public void playClickMinuteur(){
        float volume=0.6f;
        soundPool.play(bg_minuteur, volume, volume, 1, 0, 1);
    }
}
