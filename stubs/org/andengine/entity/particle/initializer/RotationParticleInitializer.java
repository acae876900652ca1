/* Stand-in for AndEngine's RotationParticleInitializer: kept by its particle system; nothing spawns. */
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
