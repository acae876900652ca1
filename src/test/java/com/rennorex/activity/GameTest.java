/*
 * Tests the whole game from launch through GameTestCase helpers. The helpers launch the activity,
 * advance frames, send taps and back presses, and read fields or call methods of the scene by
 * name. Most tests reach a run with startRun and let 600 pass, so the runner is on a roof before
 * anything is checked. The shared ResourcesManager instance is read directly for the camera,
 * regions and sounds. The stored best is checked through storedBest.
 */
package com.rennorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;
import com.welnetia.tiledmap.BirdSprite;
import com.welnetia.tiledmap.BuildingSprite;
import com.welnetia.tiledmap.GlassSprite;
import com.welnetia.tiledmap.Player;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.List;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** What a player sees and does, each from the launcher entry. */
public class GameTest extends GameTestCase {
	/**
	 * This is the same single instance that prepareManager fills, so RM shows the game's live
	 * camera, regions and sounds.
	 */
	private static final ResourcesManager RM = ResourcesManager.getInstance();

	/**
	 * Checks the engine type, the 480 x 800 camera, the portrait lock and keep-screen-on. It also
	 * checks that the banner is the second child of the render view's parent with top gravity, so
	 * it is drawn over the game.
	 */
	@Test
	public void launchShowsThePortraitWorldUnderTheBanner() {
		launch();
		assertTrue(RM.engine instanceof LimitedFPSEngine);
		assertEquals("Rooftop Runner", activity.getString(R.string.app_name));
		assertEquals(480, RM.camera.getWidth(), 0);
		assertEquals(800, RM.camera.getHeight(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		final ViewGroup frame = (ViewGroup) surface().getParent();
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(GameActivity.adView, frame.getChildAt(1));
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) GameActivity.adView.getLayoutParams()).gravity);
	}

	@Test
	public void splashShowsWithMusicOnceResourcesAreReady() {
		launch();
		assertTrue(scene() instanceof SplashScene);
		assertTrue(RM.mMusic.isPlaying());
		// A tile width of 64 and 27 tiles follow from splitting player.png nine by three in
		// loadGraphics.
		assertEquals(64, RM.mPlayerRegion.getWidth(), 0);
		assertEquals(27, RM.mPlayerRegion.getTileCount());
	}

	/**
	 * The splash is still up after 50 and the menu has replaced it by 150 in total, so the splash
	 * delay lies between those two points.
	 */
	@Test
	public void menuFollowsTheSplash() {
		launch();
		frames(50);
		assertTrue(scene() instanceof SplashScene);
		frames(100);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void playButtonStartsARun() {
		launch();
		frames(200);
		// This tap in the lower left misses the centred play button, so the menu must stay; the
		// centre tap then hits the button, and its release loads the game scene.
		tap(0.1f, 0.9f);
		assertTrue(scene() instanceof MainMenuScene);
		tap(0.5f, 0.5f);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void runnerRunsWithTheCameraBackgroundAndNewRoofs() {
		final GameScene game = startRun();
		frames(1000);
		final Player player = game.player;
		final float x = player.getX();
		frames(1000);
		// 6.8 metres at 32 px per metre is the distance expected over the second 1000, within 8
		// px.
		assertEquals(6.8f * 32, player.getX() - x, 8);
		assertEquals(player.fakeRectangle.getSceneX(), RM.camera.getCenterX(), 0.01f);
		// The background must stay 240 px left of the camera centre, which is half the world
		// width.
		assertEquals(RM.camera.getCenterX() - 240, game.mBackground.getX(), 8);
		final BuildingSprite first = game.buildings.get(0);
		final float end = field(game, "lastbuildingx");
		// Placing the runner 300 px before the last building must add roofs beyond it and recycle
		// the first building, which leaves the list and is hidden.
		moveRunner(game, end - 300, 600);
		frames(600);
		assertTrue((float) field(game, "lastbuildingx") > end + 300);
		assertFalse(game.buildings.contains(first));
		assertFalse(first.isVisible());
	}

	@Test
	public void tapJumpsWithItsSound() {
		final GameScene game = startRun();
		frames(600);
		assertTrue(game.player.isonroof);
		tap(0.5f, 0.5f);
		// After the tap, the upward velocity must be exactly 15, and the jump sound must be
		// playing.
		assertEquals(15, game.player.getBody().getLinearVelocity().y, 0);
		assertTrue(game.player.isJumping());
		assertTrue(RM.mJumpSound.isPlaying());
	}

	@Test
	public void landingRunsAgainWithDustAndRunMusic() {
		final GameScene game = startRun();
		frames(600);
		final Player player = game.player;
		tap(0.5f, 0.5f);
		frames(200);
		assertFalse(player.isonroof);
		// The run music must be paused while the runner is in the air.
		assertFalse(RM.mRunMusic.isPlaying());
		final Object contact = game.mContactVector;
		// WorldContact assigns a new vector on each player-roof contact, so a changed reference
		// marks the next landing.
		while (game.mContactVector == contact) {
			frames(16);
		}
		assertFalse(player.isJumping());
		assertTrue(player.isonroof);
		assertTrue(RM.mRunMusic.isPlaying());
		assertTrue(game.particleSystem.isParticlesSpawnEnabled());
		assertTrue(game.mudTime > 0);
		// A landing point of 200 px puts the contact on the roof top in this layout.
		assertEquals(200, game.mContactVector.y, 1);
		// Tiles 0 to 8 are the running frames of the runner sheet.
		assertTrue(player.getCurrentTileIndex() <= 8);
	}

	@Test
	public void runningIntoGlassShattersItInSlowMotion() {
		final GameScene game = startRun();
		frames(600);
		// An earlier burst whose 8 s timer runs out while the run is paused leaves the startup glass.
		call(game, "addExplodeObjectGlass", 0, -4000);
		back();
		frames(8100);
		back();
		// The pane is placed 100 px ahead of the runner, so its hand should reach it within 40
		// steps of 16.
		call(game, "addGlass", game.player.getX() + 100, 200);
		final List<GlassSprite> panes = field(game, "glassesBuffer");
		final GlassSprite pane = panes.get(0);
		for (int frame = 0; frame < 40 && pane.isVisible(); frame++) {
			frames(16);
		}
		assertFalse(pane.isVisible());
		// isSlowMotionActive is static, so it is read from the class rather than from the scene.
		assertTrue((boolean) field(GameScene.class, "isSlowMotionActive"));
		frames(300);
		final List<Body> pieces = field(game, "GlassBodys");
		// The burst must leave 16 dynamic shard bodies, each within 3 m of the pane's x once that
		// x is converted at 32 px per metre.
		assertEquals(16, pieces.size());
		for (final Body piece : pieces) {
			assertEquals(BodyDef.BodyType.DynamicBody, piece.getType());
			assertEquals(pane.getX() / 32, piece.getPosition().x, 3);
		}
	}

	@Test
	public void birdsFlyOffAsTheRunnerNears() {
		final GameScene game = startRun();
		frames(600);
		// The bird is placed 250 px ahead on tile 3, its sitting tile. After 800, its fly
		// animation must show a tile below 3, and its move modifier must have raised it above y
		// 250.
		call(game, "addOneBird", game.player.getX() + 250, 205);
		final List<BirdSprite> buffer = field(game, "birdsBuffer");
		final BirdSprite bird = buffer.get(buffer.size() - 1);
		assertEquals(3, bird.getCurrentTileIndex());
		frames(800);
		assertTrue(bird.getCurrentTileIndex() < 3);
		assertTrue(bird.getY() > 250);
	}

	@Test
	public void hudShowsTheDistanceAndTheBest() {
		final GameScene game = startRun();
		frames(1000);
		final int score = GameData.getInstance().score;
		// The score counts one metre per 10 px of the runner's x, within 5.
		assertEquals((int) (game.player.getX() / 10), score, 5);
		assertEquals(score + "m", ((Text) field(game, "mScoreText")).getText().toString());
		// On a first run the best equals the score, so both texts show the same number.
		assertEquals("Best: " + score + "m", ((Text) field(game, "mHighScoreText")).getText().toString());
		assertEquals(score, GameData.getInstance().bestscore);
	}

	/**
	 * Back stops scene updates, so the runner's x must not move while the board slides to y 400. A
	 * second back resumes updates and moves the board past y -300.
	 */
	@Test
	public void backSlidesThePauseBoardInAndOut() {
		final GameScene game = startRun();
		frames(600);
		back();
		assertTrue(game.isIgnoreUpdate());
		final float x = game.player.getX();
		frames(1100);
		final Entity board = field(game, "boardMenu");
		assertEquals(400, board.getY(), 0.1f);
		assertEquals(x, game.player.getX(), 0);
		back();
		frames(1100);
		assertFalse(game.isIgnoreUpdate());
		assertTrue(board.getY() < -300);
		assertTrue(game.player.getX() > x);
	}

	/**
	 * Dropping the runner to y -100 must end the run within 32: the die sound plays, updates
	 * freeze and the stored best is above zero. The banner, hidden before the fall, must show
	 * again with the board.
	 */
	@Test
	public void fallingEndsTheRunWithTheBoardAndBanner() {
		final GameScene game = startRun();
		frames(600);
		activity.hideBannerAds();
		moveRunner(game, game.player.getX(), -100);
		frames(32);
		assertTrue(RM.mDieSound.isPlaying());
		assertTrue(game.isIgnoreUpdate());
		assertTrue(storedBest() > 0);
		frames(1100);
		assertEquals(400, ((Entity) field(game, "boardMenu")).getY(), 0.1f);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
	}

	@Test
	public void restartButtonStartsAFreshRun() {
		final GameScene game = startRun();
		frames(600);
		moveRunner(game, game.player.getX(), -100);
		frames(1100);
		// Restart sits on the right side of the board. Tapping it must build a new GameScene, hide
		// the banner and reset the score to zero.
		tap(0.75f, 0.5f);
		frames(16);
		assertNotSame(game, scene());
		assertTrue(scene() instanceof GameScene);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertEquals(0, GameData.getInstance().score);
	}

	@Test
	public void exitButtonGoesBackToTheMenu() {
		final GameScene game = startRun();
		frames(600);
		moveRunner(game, game.player.getX(), -100);
		frames(1100);
		// The best is changed just before the tap, so the final check proves that exit writes it
		// to preferences.
		GameData.getInstance().bestscore = 4321;
		tap(0.25f, 0.5f);
		frames(16);
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertEquals(4321, storedBest());
		// Leaving the run must put the camera back at the world centre, 240, 400.
		assertEquals(240, RM.camera.getCenterX(), 0);
		assertEquals(400, RM.camera.getCenterY(), 0);
	}

	@Test
	public void bestIsReadBackAndSavedOnBack() {
		// This value is written before GameData is read, so the HUD shows it only if the best is
		// loaded from preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE).edit()
				.putInt("bestscore", 321).commit();
		final GameScene game = startRun();
		assertEquals("Best: 321m", ((Text) field(game, "mHighScoreText")).getText().toString());
		GameData.getInstance().bestscore = 654;
		back();
		assertEquals(654, storedBest());
	}

	/**
	 * Pausing the activity must save the best, stop both tracks and unregister the accelerometer
	 * listener. Resuming must start both tracks and register the listener again.
	 */
	@Test
	public void pauseSavesAndStopsAndResumeStartsAgain() {
		final ShadowSensorManager sensors = accelerometer();
		startRun();
		GameData.getInstance().bestscore = 77;
		controller.pause();
		assertEquals(77, storedBest());
		assertFalse(RM.mMusic.isPlaying());
		assertFalse(RM.mRunMusic.isPlaying());
		assertTrue(sensors.getListeners().isEmpty());
		controller.resume();
		assertTrue(RM.mMusic.isPlaying());
		assertTrue(RM.mRunMusic.isPlaying());
		assertFalse(sensors.getListeners().isEmpty());
	}

	@Test
	public void bannerShowsAndHidesAndTheInterstitialShowsOnlyOnceLoaded() {
		launch();
		activity.hideBannerAds();
		frames(0);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		activity.showBannerAds();
		frames(0);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		GameData.getInstance().isfulladshowed = false;
		// This request comes before the interstitial has loaded, so the flag must stay false.
		// After 200 it has loaded, and each later request sets the flag again once it is cleared.
		activity.showInterstitialAds();
		frames(0);
		assertFalse(GameData.getInstance().isfulladshowed);
		frames(200);
		activity.showInterstitialAds();
		frames(0);
		assertTrue(GameData.getInstance().isfulladshowed);
		GameData.getInstance().isfulladshowed = false;
		activity.showInterstitialAds();
		frames(0);
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	@Test
	public void backOnTheMenuLeavesTheGame() {
		launch();
		frames(200);
		back();
		assertTrue(activity.isFinishing());
	}

	/**
	 * reset must rebuild from the splash with the music playing, even though the music was paused,
	 * and then reach the menu as on launch.
	 */
	@Test
	public void resetShowsTheSplashAndItsMusicAgain() throws Exception {
		startRun();
		RM.mMusic.pause();
		activity.reset();
		assertTrue(scene() instanceof SplashScene);
		assertTrue(RM.mMusic.isPlaying());
		frames(200);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void accelerometerReadingsReachTheGame() {
		final ShadowSensorManager sensors = accelerometer();
		launch();
		final SensorEvent event = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] { 1.5f, -2.5f, 9.8f }).build();
		sensors.sendSensorEventToListeners(event);
		// Only the x and y of the reading are checked against activity.gravity.
		assertEquals(1.5f, activity.gravity.x, 0);
		assertEquals(-2.5f, activity.gravity.y, 0);
	}

	/**
	 * Each test calls this before launching the activity, so the game finds an accelerometer to
	 * register with.
	 */
	private static ShadowSensorManager accelerometer() {
		final ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return sensors;
	}
}
