/* Stand-in for AndEngine's AccelerationParticleInitializer: kept by its particle system; nothing spawns. */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
