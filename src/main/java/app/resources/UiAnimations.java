package app.resources;

import com.badlogic.gdx.audio.Sound;

import game.core.SaveData;

public abstract class UiAnimations
{
    /**
     * Every helper plays only while sound is on, and needs GameAssets.INSTANCE.loadSounds() to
     * have filled its sound fields first.
     */
    public static void animateButton() {
        if (SaveData.instance.soundOn) {
            final Sound buttonSound = GameAssets.INSTANCE.buttonSound;
            buttonSound.play(0.5f, 1.1f, 0.0f);
        }
    }
    
    public static void animateButtonPress() {
        if (SaveData.instance.soundOn) {
            final Sound buttonSound = GameAssets.INSTANCE.buttonSound;
            buttonSound.play(0.7f, 0.7f, 0.0f);
        }
    }
    
    public static void animateLife() {
        if (SaveData.instance.soundOn) {
            final Sound lifeSound = GameAssets.INSTANCE.lifeSound;
            lifeSound.play(0.5f, 0.9f, 0.0f);
        }
    }
    
    public static void animateFall() {
        if (SaveData.instance.soundOn) {
            final Sound fallSound = GameAssets.INSTANCE.fallSound;
            fallSound.play(0.06f, 1.8f, 0.0f);
        }
    }
    
    /**
     * Plays two sounds at once, each with its own settings.
     */
    public static void animateFirework() {
        if (SaveData.instance.soundOn) {
            final Sound fireworkSound = GameAssets.INSTANCE.fireworkSound;
            fireworkSound.play(0.55f, 1.9f, 0.0f);
            final Sound congratulationsSound = GameAssets.INSTANCE.congratulationsSound;
            congratulationsSound.play(0.55f, 0.85f, 0.0f);
        }
    }
    
    public static void animateLose() {
        if (SaveData.instance.soundOn) {
            final Sound loseSound = GameAssets.INSTANCE.loseSound;
            loseSound.play(0.1f, 1.8f, 0.0f);
        }
    }
}
