/*
 * Owns two libGDX particle systems and five effects. Rebound, small rebound, tail and bubbles live
 * in the main system, and fireworks have their own. load must run once, with the camera, before
 * render or any start or colour call. It builds the batches, loads four effect files and adds
 * positioned copies to the systems. render updates and draws both systems each frame, and the
 * start, stop and colour methods change the effects in place.
 */
package app.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.DepthTestAttribute;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffect;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffectLoader;
import com.badlogic.gdx.graphics.g3d.particles.ParticleShader;
import com.badlogic.gdx.graphics.g3d.particles.ParticleSystem;
import com.badlogic.gdx.graphics.g3d.particles.batches.BillboardParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.ModelInstanceParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.ParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.influencers.ColorInfluencer;
import com.badlogic.gdx.graphics.g3d.particles.influencers.ModelInfluencer;
import com.badlogic.gdx.graphics.g3d.particles.values.GradientColorValue;
import com.badlogic.gdx.utils.Array;

import app.assets.AssetStore;

import com.badlogic.gdx.math.Vector3;

public class ParticleManager {

    /**
     * Each effect is a copy of a loaded asset, and both rebound effects come from the same file.
     */
    private ParticleEffect reboundEffect, smallReboundEffect, tailEffect, bubbleEffect, fireworkEffect;
    private ParticleSystem mainParticles, fireworkParticles;
    private AssetStore particleAssets;

    /**
     * Guards the tail's down and up moves so repeated start or stop calls do not shift it twice.
     */
    private boolean tailActive;

    /**
     * The last offset passed to startRebound; retractRebound moves the rebound back by this
     * amount.
     */
    private float currentOffset;

    public ParticleManager() {

    }

    /**
     * Disposes the effect copies and the loaded assets; the particle systems are left as they are.
     */
    public void disposeEffects() {
        // All fields are set only by load, so calling this first throws.
        smallReboundEffect.dispose();
        reboundEffect.dispose();
        tailEffect.dispose();
        bubbleEffect.dispose();
        fireworkEffect.dispose();
        particleAssets.dispose();
    }

    public void load(Camera camera) {
        mainParticles = new ParticleSystem();
        fireworkParticles = new ParticleSystem();

        // Standard alpha blending, plus a less-or-equal depth test with depth writes on. Both
        // billboard batches share these, and the tail models get the same blending.
        BlendingAttribute blendingAttribute = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        DepthTestAttribute depthTestAttribute = new DepthTestAttribute(GL20.GL_LEQUAL, true);

        // Screen-aligned billboards with a capacity of 100, bound to the camera so they face it.
        BillboardParticleBatch billboardBatch = new BillboardParticleBatch(ParticleShader.AlignMode.Screen, true, 100, blendingAttribute, depthTestAttribute);
        billboardBatch.setCamera(camera);
        mainParticles.add(billboardBatch);
        ModelInstanceParticleBatch modelInstanceParticleBatch = new ModelInstanceParticleBatch();
        mainParticles.add(modelInstanceParticleBatch);
        // A second billboard batch, so fireworks get their own buffer inside their own system.
        billboardBatch = new BillboardParticleBatch(ParticleShader.AlignMode.Screen, true, 100, blendingAttribute, depthTestAttribute);
        billboardBatch.setCamera(camera);
        fireworkParticles.add(billboardBatch);

        particleAssets = new AssetStore();
        // Each load parameter carries one system's batches, so a loaded effect binds to those
        // batches. The first three files go to the main system and fireworks to its own.
        Array<ParticleBatch<?>> bufferedParticleBatchArray = mainParticles.getBatches();
        ParticleEffectLoader.ParticleEffectLoadParameter effectLoadParam = new ParticleEffectLoader.ParticleEffectLoadParameter(bufferedParticleBatchArray);

        bufferedParticleBatchArray = fireworkParticles.getBatches();
        ParticleEffectLoader.ParticleEffectLoadParameter fireworkLoadParam = new ParticleEffectLoader.ParticleEffectLoadParameter(bufferedParticleBatchArray);

        // The rebound file is queued once and copied twice below.
        particleAssets.queue("particles/rebound_mini.pfx", ParticleEffect.class, effectLoadParam);
        particleAssets.queue("particles/tail.pfx", ParticleEffect.class, effectLoadParam);
        particleAssets.queue("particles/bubbles.pfx", ParticleEffect.class, effectLoadParam);
        particleAssets.queue("particles/firework2.pfx", ParticleEffect.class, fireworkLoadParam);
        // Loading finishes here, before the assets are read below.
        particleAssets.finishLoading();

        // After init, the rebound is moved to z 0.75 at full scale; startRebound later shifts it
        // along y.
        reboundEffect = ((ParticleEffect) particleAssets.get("particles/rebound_mini.pfx")).copy();
        reboundEffect.init();
        reboundEffect.translate(new Vector3(0f, 0f, 0.75f));
        reboundEffect.scale(1f, 1f, 1f);
        mainParticles.add(reboundEffect);

        // Same file as the rebound, scaled to a fifth.
        smallReboundEffect = ((ParticleEffect) particleAssets.get("particles/rebound_mini.pfx")).copy();
        smallReboundEffect.init();
        smallReboundEffect.translate(new Vector3(0f, 0f, 0.75f));
        smallReboundEffect.scale(0.2f, 0.2f, 0.2f);
        mainParticles.add(smallReboundEffect);

        // The tail starts at y 3. startTail moves it down 2.91 to y 0.09, and stopTail moves it
        // back.
        tailEffect = ((ParticleEffect) particleAssets.get("particles/tail.pfx")).copy();
        tailEffect.translate(new Vector3(0f, 3f, 0.75f));
        // Both tail controllers' model materials get the shared blending, and their peak alphas
        // become 0.5 and 0.35. This is all done before the tail's init.
        tailEffect.getControllers().get(0).findInfluencer(ModelInfluencer.Single.class).models.first().getMaterial("initialShadingGroup").set(blendingAttribute);
        tailEffect.getControllers().get(1).findInfluencer(ModelInfluencer.Single.class).models.first().getMaterial("initialShadingGroup").set(blendingAttribute);
        tailEffect.getControllers().get(0).findInfluencer(ColorInfluencer.Single.class).alphaValue.setHigh(0.5f);
        tailEffect.getControllers().get(1).findInfluencer(ColorInfluencer.Single.class).alphaValue.setHigh(0.35f);
        tailEffect.init();
        mainParticles.add(tailEffect);

        // Bubbles sit below and behind the other effects at double size.
        bubbleEffect = ((ParticleEffect) particleAssets.get("particles/bubbles.pfx")).copy();
        bubbleEffect.init();
        bubbleEffect.translate(new Vector3(0, -10f, -5f));
        bubbleEffect.scale(2f, 2f, 2f);
        mainParticles.add(bubbleEffect);

        // The firework is placed at y -5 at double size and added to its own system.
        fireworkEffect = ((ParticleEffect) particleAssets.get("particles/firework2.pfx")).copy();
        fireworkEffect.init();
        fireworkEffect.translate(new Vector3(0, -5f, 1f));
        fireworkEffect.scale(2f, 2f, 2f);
        fireworkParticles.add(fireworkEffect);
    }

    public void render(ModelBatch modelBatch, Environment environment) {
        // Each system is updated, drawn into its batches, then handed to the model batch.
        // ModelBatch.render needs the caller to have begun the model batch.
        mainParticles.update();
        mainParticles.begin();
        mainParticles.draw();
        mainParticles.end();
        modelBatch.render(mainParticles, environment);

        fireworkParticles.update();
        fireworkParticles.begin();
        fireworkParticles.draw();
        fireworkParticles.end();
        modelBatch.render(fireworkParticles, environment);
    }

    public void setReboundColor(Color color) {
        // Builds a single-colour gradient from the colour's RGB, dropping alpha. The same instance
        // goes to the first controller of both rebound effects.
        GradientColorValue gradientColorValue = new GradientColorValue();
        gradientColorValue.setColors(new float[]{ color.r, color.g, color.b });
        reboundEffect.getControllers().get(0).findInfluencer(ColorInfluencer.Single.class).colorValue = gradientColorValue;
        smallReboundEffect.getControllers().get(0).findInfluencer(ColorInfluencer.Single.class).colorValue = gradientColorValue;
    }

    /**
     * The same single-colour gradient is shared by both tail controllers.
     */
    public void setTailColor(Color color) {
        GradientColorValue gradientColorValue = new GradientColorValue();
        gradientColorValue.setColors(new float[] { color.r, color.g, color.b });
        tailEffect.getControllers().get(0).findInfluencer(ColorInfluencer.Single.class).colorValue = gradientColorValue;
        tailEffect.getControllers().get(1).findInfluencer(ColorInfluencer.Single.class).colorValue = gradientColorValue;
    }

    public void startRebound(float position) {
        // Only the latest offset is remembered. Each call must be followed by retractRebound
        // before the next, because translate is relative; for example, startRebound(2) then
        // retractRebound moves up 2 and back down 2.
        currentOffset = position;
        reboundEffect.translate(new Vector3(0, position, 0));
        reboundEffect.start();
    }

    public void startTail() {
        // Only the first start after a stop moves the tail down 2.91, resets it and starts it.
        // Later calls do nothing until stopTail.
        if(!tailActive) {
            tailEffect.translate(new Vector3(0f, -2.91f, 0f));
            tailEffect.reset();
            tailEffect.start();
            tailActive = true;
        }
    }

    public void stopTail() {
        if(tailActive) {
            // Moves the tail back up by the same 2.91, restoring its load position, then resets
            // and ends it.
            tailEffect.translate(new Vector3(0f, 2.91f, 0f));
            tailEffect.reset();
            tailEffect.end();
            tailActive = false;
        }
    }

    public void retractRebound() {
        // Undoes the last startRebound's shift by translating by its negative.
        reboundEffect.translate(new Vector3(0f, -currentOffset, 0f));
    }

    public void startFirework() {
        fireworkEffect.start();
    }

    public void startSmallRebound() {
        smallReboundEffect.start();
    }
}
