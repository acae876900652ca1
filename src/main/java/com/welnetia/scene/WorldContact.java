/*
 * Listens for Box2D contacts in the game scene. It reads a type tag from each body's map user data
 * and reacts only when a player and a roof begin to touch, in either order. It then resets the
 * runner's moves, converts the first contact point from metres to pixels, moves the particle
 * emitter there, turns spawning on and sets the scene's mudTime to DUST_SECONDS.
 */
package com.welnetia.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.rennorex.activity.GameActivity;

import java.util.Map;

import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * Lands the runner: when its body touches a roof it runs again, or rolls after a fast fall, and
 * dust rises at the contact point for a short while.
 */
public class WorldContact implements ContactListener {
	private static final float DUST_SECONDS = 0.2f;
	private final GameScene mScene;

	public WorldContact(GameActivity pActivity, GameScene pScene) {
		mScene = pScene;
	}

	@Override
	public void beginContact(Contact contact) {
		final String typeA = getType(contact.getFixtureA().getBody());
		final String typeB = getType(contact.getFixtureB().getBody());
		// The pair is tested both ways because Box2D may report either body as fixture A.
		if (("player".equals(typeA) && "roof".equals(typeB)) || ("roof".equals(typeA) && "player".equals(typeB))) {
			mScene.resetPlayerMovements();
			final Vector2 point = contact.getWorldManifold().getPoints()[0];
			// Box2D positions are in metres, and the default ratio is 32 pixels per metre, so a
			// contact at y 6.25 m becomes 200 px.
			mScene.mContactVector = new Vector2(point.x * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, point.y * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
			mScene.ppe.setCenter(mScene.mContactVector.x, mScene.mContactVector.y);
			mScene.particleSystem.setParticlesSpawnEnabled(true);
			mScene.mudTime = DUST_SECONDS;
		}
	}

	/**
	 * Returns null when the user data is not a Map or has no type entry, so such bodies never
	 * match.
	 */
	private static String getType(Body body) {
		final Object userData = body.getUserData();
		return userData instanceof Map ? (String) ((Map<?, ?>) userData).get("type") : null;
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
