/* Stand-in for AndEngine's Box2D extension PhysicsWorld: hands the physics to gdx-box2d's World. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * This stub is abstract and has no onUpdate of its own, while AndEngine's PhysicsWorld is concrete
 * and steps the world by each frame's elapsed time.
 */
public abstract class PhysicsWorld implements IUpdateHandler {
	protected final World mWorld;
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	protected final int mVelocityIterations, mPositionIterations;

	protected PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations,
			final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void reset() {
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.add(pPhysicsConnector); }
	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.remove(pPhysicsConnector); }
	public void clearPhysicsConnectors() { mPhysicsConnectorManager.clear(); }
	public void setContactListener(final ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }
	public Body createBody(final BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
	public void destroyBody(final Body pBody) { mWorld.destroyBody(pBody); }
	public void dispose() { mWorld.dispose(); }

	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return bodies.iterator();
	}
}
