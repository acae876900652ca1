/* Stand-in for AndEngine's BlendFunctionParticleInitializer: kept by its particle system; nothing spawns. */
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
