/* Stand-in for AndEngine's FixedStepPhysicsWorld: steps the World at a fixed rate, then copies the bodies onto their entities. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
}
