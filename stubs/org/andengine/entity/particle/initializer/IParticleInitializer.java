/* Stand-in for AndEngine's IParticleInitializer: the settings a new particle would get. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
