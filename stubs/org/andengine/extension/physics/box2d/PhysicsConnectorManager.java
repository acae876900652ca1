/* Stand-in for AndEngine's PhysicsConnectorManager. */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate(pSecondsElapsed);
		}
	}

	public PhysicsConnector findPhysicsConnectorByShape(final Entity pShape) {
		for (final PhysicsConnector physicsConnector : this) {
			if (physicsConnector.mShape == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}
}
