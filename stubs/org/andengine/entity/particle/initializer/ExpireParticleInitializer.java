/* Stand-in for AndEngine's ExpireParticleInitializer: kept by its particle system; nothing spawns. */
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
