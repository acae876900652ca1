package com.welnetia.tiledmap;

/**
 * Told of the runner's moves once registered with Player.registerPlayerListener.
 */
public interface IPlayerListener {
	void onJump();

	void onBonus();

	void onRoll();

	void onRollBackJump();
}
