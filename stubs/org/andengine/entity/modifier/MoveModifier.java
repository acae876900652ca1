/* Stand-in for AndEngine's MoveModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setPosition(between(mFromX, mToX, pPercentage), between(mFromY, mToY, pPercentage));
	}
}
