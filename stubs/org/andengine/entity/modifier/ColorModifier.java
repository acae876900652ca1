/* Stand-in for AndEngine's ColorModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.adt.color.Color;

public class ColorModifier extends EntityModifier {
	private final Color mFrom, mTo;

	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
		super(pDuration, null);
		mFrom = new Color(pFromColor);
		mTo = new Color(pToColor);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.getColor().set(between(mFrom.getRed(), mTo.getRed(), pPercentage),
				between(mFrom.getGreen(), mTo.getGreen(), pPercentage),
				between(mFrom.getBlue(), mTo.getBlue(), pPercentage),
				between(mFrom.getAlpha(), mTo.getAlpha(), pPercentage));
	}
}
