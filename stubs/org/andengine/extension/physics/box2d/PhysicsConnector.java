/* Stand-in for AndEngine's PhysicsConnector: copies its body's position (32 px to the metre) and, where asked, its angle onto its entity. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnector implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
	final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mShape.setRotation(-mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}

	@Override
	public void reset() {
	}
}
