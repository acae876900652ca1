/* Stand-in for AndEngine's SpriteParticleSystem: keeps its emitter, initializers, modifiers and spawn switch; nothing renders, so it spawns nothing. */
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Rates, particle maximum and texture region are ignored in this stub; AndEngine's system uses
 * them to spawn sprites up to that maximum.
 */
public class SpriteParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
	private final ArrayList<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<IParticleModifier<Sprite>>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mParticleEmitter = pParticleEmitter;
	}

	public boolean isParticlesSpawnEnabled() { return mParticlesSpawnEnabled; }
	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) { mParticlesSpawnEnabled = pParticlesSpawnEnabled; }
	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) { mParticleInitializers.add(pParticleInitializer); }
	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) { mParticleModifiers.add(pParticleModifier); }
}
