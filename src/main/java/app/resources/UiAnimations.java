/*
 * Plays preset sounds from GameAssets.INSTANCE, each only when SaveData.instance.soundOn is true,
 * passing fixed volume, pitch and centered pan to Sound.play. The sounds must have been fetched by
 * loadSounds first. The hit sound reuses the button sound at a lower pitch of 0.7 and a higher
 * volume of 0.7, and the firework call plays two sounds together.
 */
package app.resources;

import game.core.SaveData;

public abstract class UiAnimations
{
    public static void playButtonSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.buttonSound.play(0.5f, 1.1f, 0.0f);
        }
    }
    
    public static void playHitSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.buttonSound.play(0.7f, 0.7f, 0.0f);
        }
    }
    
    public static void playLifeSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.lifeSound.play(0.5f, 0.9f, 0.0f);
        }
    }
    
    public static void playFallSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.fallSound.play(0.06f, 1.8f, 0.0f);
        }
    }
    
    public static void playFireworkSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.fireworkSound.play(0.55f, 1.9f, 0.0f);
            GameAssets.INSTANCE.congratulationsSound.play(0.55f, 0.85f, 0.0f);
        }
    }
    
    public static void playLoseSound() {
        if (SaveData.instance.soundOn) {
            GameAssets.INSTANCE.loseSound.play(0.1f, 1.8f, 0.0f);
        }
    }
}
