/*
 * An abstract runner sprite driven by a dynamic Box2D body; a PhysicsConnector copies the body's
 * position, but not its rotation, back onto the sprite. On every frame, onManagedUpdate scrolls
 * the parallax background and forces the horizontal speed from the score tier. jump, rollBackJump
 * and roll change jumpCount and the jumping and rolling flags and swap animations. The bonus
 * setters and the movement actions report to a single registered IPlayerListener. Three invisible
 * rectangles ride along as children at fixed offsets.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public abstract class Player extends AnimatedSprite {
	/**
	 * Collision categories are single bits: WALL 1, PLAYER 2, GLASSBODY 4, and MASK is all three.
	 * Box2D lets two fixtures collide only if each one's mask contains the other's category. For
	 * example, the player (category 2, mask 1) and a glass body (category 4, mask 1) give 1&4 = 0,
	 * so they pass through each other, while a wall (mask 7) and the player do collide.
	 */
	private static final short GLASSBODY = 4;
	private static final short MASK = 1 | 2 | 4;
	private static final short MASK_GLASSBODY = 1;
	private static final short MASK_PLAYER = 1;
	private static final short PLAYER = 2;
	private static final short WALL = 1;

	/**
	 * Frame durations in milliseconds, matched one to one with the frame indices below: 6×40 +
	 * 3×20 = 300 ms per run loop.
	 */
	public static final long[] PLAYER_ANIMATE_RUN = { 40, 20, 40, 40, 40, 20,
			40, 40, 20 };
	public static final int[] PLAYER_ANIMATE_RUN_FRAMES = { 0, 1, 2, 3, 4, 5,
			6, 7, 8 };
	public static final long[] PLAYER_ANIMATE_JUMP = { 50, 100, 150, 150, 150,
			150 };
	public static final int[] PLAYER_ANIMATE_JUMP_FRAMES = { 9, 10, 11, 12, 13,
			14 };
	public static final long[] PLAYER_ANIMATE_ROLL = { 50, 50, 50, 50, 50, 50,
			50, 50, 50, 50, 50, 50 };
	public static final int[] PLAYER_ANIMATE_ROLL_FRAMES = { 15, 16, 17, 18,
			19, 20, 21, 22, 23, 24, 25, 26 };
	/**
	 * Holds frame 12 for 10 ms, then for 2100 ms.
	 */
	public static final long[] PLAYER_ANIMATE_DANCE = { 10, 2100 };
	public static final int[] PLAYER_ANIMATE_DANCE_FRAMES = { 12, 12 };
	/**
	 * The arguments are density, elasticity, friction, isSensor, category, mask and group; group 0
	 * leaves collision to category and mask.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10.0f, 0.1f, 0.3f, false, WALL, MASK,
					(short) 0);
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.0f, 0.0f, false, PLAYER, WALL,
					(short) 0);
	public static final FixtureDef OBJECT_GLASSBODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(20.0f, 0.4f, 0.5f, false, GLASSBODY,
					MASK_GLASSBODY, (short) 0);

	private Body body;
	private boolean hasLife;
	/**
	 * Counts jumps since the last reset. jump() needs it at 0, rollBackJump sets it to 2, and the
	 * start of a roll clears it.
	 */
	private int jumpCount;
	private JumpMode jumpMode;
	private boolean jumping;
	private IPlayerListener listener;
	private boolean rolling;
	private float speed;
	private boolean swapped;
	private GameScene mScene;
	/**
	 * Public and set from outside this class; jump() does nothing while it is false.
	 */
	public boolean isonroof;
	
	/**
	 * Child rectangles, so their coordinates are relative to the sprite and they move with it: one
	 * 40x160 box at 100 past the right edge, one 8x20 at the right edge, and one 6x6 at the
	 * horizontal centre at y 0.
	 */
	public Rectangle fakeRectangle;
	public Rectangle fakehandRectangle;
	public Rectangle fakefootRectangle;
	
	/**
	 * The body is created from the sprite's starting position, and resetMovements starts the
	 * looping run animation.
	 */
	public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld physicWorld,GameScene pScene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		createPhysics(physicWorld);
		resetMovements();
		
		mScene = pScene;
		isonroof = false;
		
		fakeRectangle = new Rectangle(getWidth() + 100,getHeight() * 0.5f, 40, 160,pVertexBufferObjectManager);
		fakeRectangle.setVisible(false);
		attachChild(fakeRectangle);
		
		fakehandRectangle = new Rectangle(getWidth() - 6,getHeight() * 0.5f, 8, 20,pVertexBufferObjectManager);
		fakehandRectangle.setVisible(false);
		attachChild(fakehandRectangle);
		
		fakefootRectangle = new Rectangle(getWidth() * 0.5f, 0, 6, 6,pVertexBufferObjectManager);
		fakefootRectangle.setVisible(false);
		attachChild(fakefootRectangle);
	}

	/**
	 * The box is 16 narrower and 6 shorter than the sprite. Fixed rotation keeps it upright, to
	 * match a connector that copies position only.
	 */
	private void createPhysics(PhysicsWorld physicWorld) {
		body = PhysicsFactory.createBoxBody(physicWorld, getX(), getY(),
				getWidth()-16, getHeight()-6, BodyDef.BodyType.DynamicBody, PLAYER_FIXTURE_DEF);
		body.setFixedRotation(true);

		physicWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false));
	}

	private void increaseJumpLevel() {
		jumpCount++;
	}

	public void resetMovements() {
		jumping = false;
		rolling = false;
		jumpCount = 0;
		run();
	}

	/**
	 * Allows one jump per reset. After doJump, jumpCount is 1, so further calls are ignored until
	 * resetMovements runs or a roll starts.
	 */
	public void jump() {
		if ((jumpCount < 1) && isonroof) {
			doJump();
		}
	}

	private void doJump() {
		jumping = true;
		rolling = false;
		SFXManager.playsJumpSound(1, 1);
		animate(PLAYER_ANIMATE_JUMP, PLAYER_ANIMATE_JUMP_FRAMES, false);
		// The x velocity is zeroed here, but the next onManagedUpdate puts back the tier speed, so
		// only the vertical 15 lasts.
		body.setLinearVelocity(0, 15);
		increaseJumpLevel();
		if (listener != null) {
			listener.onJump();
		}
	}

	public float getSpeed() {
		return speed;
	}

	/**
	 * Like setJumpMode, getLife and setSwapped, this stores its value and then notifies onBonus.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;

		if (listener != null) {
			listener.onBonus();
		}
	}

	public void setJumpMode(JumpMode jumpMode) {
		this.jumpMode = jumpMode;

		if (listener != null) {
			listener.onBonus();
		}
	}

	public JumpMode getJumpMode() {
		return jumpMode;
	}

	public void getLife() {
		hasLife = true;

		if (listener != null) {
			listener.onBonus();
		}
	}

	public boolean hasLife() {
		return hasLife;
	}

	public void setSwapped() {
		swapped = true;

		if (listener != null) {
			listener.onBonus();
		}
	}

	public boolean isSwapped() {
		return swapped;
	}

	/**
	 * Sets jumpCount to 2 so jump() is refused, launches at 22 instead of 15, and loops the roll
	 * animation. rolling stays true until resetMovements.
	 */
	public void rollBackJump() {
		jumpCount = 2;

		jumping = true;
		rolling = true;
		animate(PLAYER_ANIMATE_ROLL, PLAYER_ANIMATE_ROLL_FRAMES, true);
		body.setLinearVelocity(0, 22);

		if (listener != null) {
			listener.onRollBackJump();
		}
	}

	/**
	 * Ignored while already rolling. The one-shot roll lasts 12 × 50 = 600 ms. At its start,
	 * jumpCount is cleared, so jump() works again mid-roll. When it ends, resetMovements restores
	 * running, and it already calls run().
	 */
	public void roll() {
		if (!rolling) {
			animate(PLAYER_ANIMATE_ROLL, PLAYER_ANIMATE_ROLL_FRAMES,
					false, new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {
							rolling = true;
							jumpCount = 0;
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							resetMovements();
							run();
						}
					});

			if (listener != null) {
				listener.onRoll();
			}
		}
	}

	public void run() {
		animate(PLAYER_ANIMATE_RUN, PLAYER_ANIMATE_RUN_FRAMES, true);
	}

	public Body getBody() {
		return body;
	}

	public boolean isJumping() {
		return jumping;
	}

	public boolean isRolling() {
		return rolling;
	}

	public void registerPlayerListener(IPlayerListener listener) {
		this.listener = listener;
	}

	public void unregisterPlayerListener() {
		this.listener = null;
	}

	public void changeColor(Color color) {
		clearEntityModifiers();
		registerEntityModifier(new ColorModifier(0.5f, getColor(), color));
	}

	/**
	 * The background parallax follows the sprite's x and the camera's centre y. The x speed is
	 * chosen from the score: ≤1500 gives 6.8, ≤3000 gives 7.8, ≤4500 gives 8.8, and above that 9.6
	 * (a score of 3200 gives 8.8). The vertical velocity is always kept. The speed is set only
	 * when it differs, checked by an exact float compare.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
	
		mScene.mBackground.setParallaxValue(getX(), ResourcesManager.getInstance().camera.getCenterY());
		if (GameData.getInstance().score<=1500) {
			if (body.getLinearVelocity().x!=6.8f) {
				body.setLinearVelocity(6.8f
						, body.getLinearVelocity().y);
			
			}
		}else if (GameData.getInstance().score<=3000) {
			if (body.getLinearVelocity().x!=7.8f) {
				body.setLinearVelocity(7.8f
						, body.getLinearVelocity().y);
	
			}
		}else if (GameData.getInstance().score<=4500) {
			if (body.getLinearVelocity().x!=8.8f) {
				body.setLinearVelocity(8.8f
						, body.getLinearVelocity().y);
	
			}
		}else{
			if (body.getLinearVelocity().x!=9.6f) {
				body.setLinearVelocity(9.6f
						, body.getLinearVelocity().y);
	
			}
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public enum JumpMode {
		DOUBLE, INFINITE
	}
}
