/*
 * Checks the game's rules on real runs started through GameTestCase, steering them by setting
 * fields, moving the runner's body and calling private methods by reflection. Each test reaches a
 * run with startRun, then lets frames pass so that the scene acts before its state is read.
 */
package com.rennorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.BuildingSprite;
import com.welnetia.tiledmap.ItemSprite;
import com.welnetia.tiledmap.Player;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The rules that the game rests on. */
public class RulesTest extends GameTestCase {
	private static final ResourcesManager RM = ResourcesManager.getInstance();

	/** Stops the 200 ms score tick, so that a score set here stays. */
	private static void holdScore(GameScene game, int score) {
		ReflectionHelpers.setField(game, "mScoreTime", Long.MAX_VALUE);
		GameData.getInstance().score = score;
	}

	@Test
	public void speedTiersFollowTheScore() {
		final GameScene game = startRun();
		frames(600);
		// Each score is held for one 16 ms frame, and the runner's horizontal velocity must then
		// equal the speed at the same index exactly: 1500 gives 6.8 and 1501 gives 7.8, so each
		// step happens just above a multiple of 1500.
		final int[] scores = { 1500, 1501, 3000, 3001, 4500, 4501 };
		final float[] speeds = { 6.8f, 7.8f, 7.8f, 8.8f, 8.8f, 9.6f };
		for (int i = 0; i < scores.length; i++) {
			holdScore(game, scores[i]);
			frames(16);
			assertEquals(speeds[i], game.player.getBody().getLinearVelocity().x, 0);
		}
	}

	@Test
	public void jumpsOnlyFromARoofAndOnceUntilLanding() {
		final GameScene game = startRun();
		final Player player = game.player;
		// A tap straight after startRun must not start a jump; only after 600 ms of frames does a
		// tap give an upward velocity of exactly 15.
		tap(0.5f, 0.5f);
		assertFalse(player.isJumping());
		frames(600);
		tap(0.5f, 0.5f);
		assertEquals(15, player.getBody().getLinearVelocity().y, 0);
		frames(100);
		// With isonroof forced true in mid-air, a refused second tap shows that the jump state,
		// not the roof flag, blocks it.
		player.isonroof = true;
		tap(0.5f, 0.5f);
		assertTrue(player.getBody().getLinearVelocity().y < 15);
		final Object contact = game.mContactVector;
		// Waits for the scene to replace mContactVector, taken as the landing, then one more frame
		// before the jump is tried again.
		while (game.mContactVector == contact) {
			frames(16);
		}
		frames(16);
		tap(0.5f, 0.5f);
		assertEquals(15, player.getBody().getLinearVelocity().y, 0);
	}

	@Test
	public void aFallOf20MetresASecondOrFasterRolls() {
		final GameScene game = startRun();
		frames(600);
		final Player player = game.player;
		// The boundary is a downward speed of 20: -20 must roll (tile 15 or higher) and stop
		// rolling within 700 ms, while -19.9 must not roll and shows tile 8 or lower.
		player.getBody().setLinearVelocity(6.8f, -20f);
		game.resetPlayerMovements();
		frames(16);
		assertTrue(player.isRolling());
		assertTrue(player.getCurrentTileIndex() >= 15);
		frames(700);
		assertFalse(player.isRolling());
		player.getBody().setLinearVelocity(6.8f, -19.9f);
		game.resetPlayerMovements();
		frames(16);
		assertFalse(player.isRolling());
		assertTrue(player.getCurrentTileIndex() <= 8);
	}

	@Test
	public void recycledPiecesComeBackFromThePoolTheirTypeNames() {
		final GameScene game = startRun();
		final List<Entity> seen = new ArrayList<Entity>();
		// On each of four pages the buildings present are recorded and the runner is put 300 short
		// of lastbuildingx, so 600 ms of frames lay more pieces.
		for (int page = 0; page < 4; page++) {
			seen.addAll(game.buildings);
			moveRunner(game, (float) field(game, "lastbuildingx") - 300, 600);
			frames(600);
		}
		// Indexed by getType(): type 0 must have the roof's size and types 1 to 9 the matching
		// building's, and at least one building recorded earlier must still be in the list.
		final ITextureRegion[] buildingRegions = { RM.mRoof1Region, RM.mBuilding1Region, RM.mBuilding2Region,
				RM.mBuilding3Region, RM.mBuilding4Region, RM.mBuilding5Region, RM.mBuilding6Region, RM.mBuilding7Region,
				RM.mBuilding8Region, RM.mBuilding9Region };
		int reused = 0;
		for (final BuildingSprite building : game.buildings) {
			assertSize(buildingRegions[building.getType()], building);
			reused += seen.contains(building) ? 1 : 0;
		}
		assertTrue(reused > 0);
		final ITextureRegion[] itemRegions = { null, RM.mFix1Region, RM.mFix2Region, RM.mFix3Region, RM.mAdhandleRegion,
				RM.mAd1Region, RM.mAd2Region, RM.mAd3Region, RM.mAd4Region };
		for (final ItemSprite item : game.items) {
			assertSize(itemRegions[item.getType()], item);
		}
	}

	private static void assertSize(ITextureRegion region, Entity sprite) {
		assertEquals(region.getWidth(), sprite.getWidth(), 0);
		assertEquals(region.getHeight(), sprite.getHeight(), 0);
	}

	@Test
	public void everyPatternLaysRoofsAhead() {
		final GameScene game = startRun();
		// Calls addBuildType1 to addBuildType15 in turn on one scene; each must push lastbuildingx
		// beyond its value before the call.
		for (int type = 1; type <= 15; type++) {
			final float end = field(game, "lastbuildingx");
			ReflectionHelpers.callInstanceMethod(game, "addBuildType" + type);
			assertTrue("pattern " + type, (float) field(game, "lastbuildingx") > end);
		}
	}

	@Test
	public void thePlaneFliesOnceAndOnlyOverAStoredBestAbove500() {
		final GameScene game = startRun();
		frames(600);
		final Entity plane = field(game, "mPlaneSprite");
		assertTrue(GameData.getInstance().bestscore > 0);
		assertEquals(-10000, plane.getX(), 0);
		// With the best set to 501 and the runner at x 5200, within 300 ms the plane's sound must
		// play and the plane be at y 600 with x between -60 and 680.
		GameData.getInstance().bestscore = 501;
		moveRunner(game, 5200, 600);
		frames(300);
		assertTrue(RM.mPlaneSound.isPlaying());
		final float x = plane.getX();
		assertTrue(x > -60 && x < 680);
		assertEquals(600, plane.getY(), 0);
		// Setting 501 again and moving on must not restart the plane: it keeps moving right, and
		// the best must by then exceed 501.
		GameData.getInstance().bestscore = 501;
		moveRunner(game, 5300, 600);
		frames(300);
		assertTrue(plane.getX() > x);
		assertTrue(GameData.getInstance().bestscore > 501);
	}

	@Test
	public void gameOverChoosesTheBannerUnder1500mAndTheInterstitialFrom1500m() {
		GameScene game = startRun();
		frames(600);
		activity.hideBannerAds();
		GameData.getInstance().isfulladshowed = false;
		holdScore(game, 1499);
		moveRunner(game, game.player.getX(), -100);
		frames(1100);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		assertFalse(GameData.getInstance().isfulladshowed);
		back();
		frames(1100);
		assertTrue(game.isIgnoreUpdate());
		assertEquals(400, ((Entity) field(game, "boardMenu")).getY(), 0.1f);

		// A second run in the same activity: at 1500 the interstitial must not show within 400 ms
		// but must within 600 ms, leaving the banner invisible.
		game = startRun();
		frames(600);
		activity.hideBannerAds();
		holdScore(game, 1500);
		moveRunner(game, game.player.getX(), -100);
		frames(400);
		assertFalse(GameData.getInstance().isfulladshowed);
		frames(200);
		assertTrue(GameData.getInstance().isfulladshowed);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
	}
}
