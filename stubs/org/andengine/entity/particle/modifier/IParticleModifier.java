/* Stand-in for AndEngine's IParticleModifier: how a particle would change as it lives. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
