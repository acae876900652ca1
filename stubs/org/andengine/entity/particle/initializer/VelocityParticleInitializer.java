/* Stand-in for AndEngine's VelocityParticleInitializer: kept by its particle system; nothing spawns. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
