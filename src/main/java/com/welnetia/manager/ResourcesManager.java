/*
 * Keeps one shared instance that holds the engine, activity, camera, vertex buffer manager and
 * context, plus every texture region, font, music track and sound of the game. prepareManager
 * stores the shared objects first and then runs loadGraphics, loadFonts and loadAudio in that
 * order. Each loader reads engine or context, so those must be set before any loader runs. Images
 * come from gfx/ and audio from mfx/ in the assets, and each texture is loaded as soon as it is
 * made. Scenes, GameData and SFXManager read the public fields directly.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Typeface;

import com.rennorex.activity.GameActivity;
import com.rennorex.activity.ShakeCamera;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The engine, activity, camera and vertex buffer manager that every scene shares, and all the
 * art, fonts, music and sounds, loaded from the assets once, when the game starts.
 */
public class ResourcesManager {
	/**
	 * Built when the class loads, so getInstance never returns null, but every field stays null
	 * until prepareManager has run.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * BaseScene copies these four fields when each scene is constructed, so a scene built before
	 * prepareManager would hold nulls.
	 */
	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;

	// Splash and menu
	public ITextureRegion mSplashRegion, mMenuBackgroundRegion, mPlayRegion;
	// Game
	public ITextureRegion mGameBackgroundRegion, mGameMidground2Region, mGameMidgroundRegion;
	public ITextureRegion mBuilding1Region, mBuilding2Region, mBuilding3Region, mBuilding4Region,
			mBuilding5Region, mBuilding6Region, mBuilding7Region, mBuilding8Region, mBuilding9Region;
	public ITextureRegion mRoof1Region, mWindow1Region, mGlassRegion, mB1Region;
	public ITextureRegion mFix1Region, mFix2Region, mFix3Region, mAdhandleRegion;
	public ITextureRegion mAd1Region, mAd2Region, mAd3Region, mAd4Region;
	public ITextureRegion mTailRegion, mPlaneRegion, mBoardMenu, mRestartMenu, mExitMenu, mADRegion;
	/**
	 * These three are split into tiles by extractTiledFromTexture; every other region covers its
	 * whole texture.
	 */
	public ITiledTextureRegion mBirdRegion, mPlayerRegion, gameoverMenuRegion;
	/**
	 * font uses size 28 on a 256 x 256 texture and fontbig uses size 64 on a 512 x 512 texture;
	 * the texture size limits how many glyphs fit.
	 */
	public Font font, fontbig;
	public Music mMusic, mRunMusic;
	public Sound mJumpSound, mDieSound, mPlaneSound;

	/**
	 * Supplies the asset manager for textures and the context for the audio factories.
	 */
	private Context context;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Call this once, before any scene is built. If an asset is missing, the IOException stops
	 * loading part way and leaves the later fields null.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera,
			Context context, VertexBufferObjectManager vbom) throws IOException {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().context = context;
		getInstance().vbom = vbom;
		getInstance().loadGraphics();
		getInstance().loadFonts();
		getInstance().loadAudio();
	}

	/**
	 * Each region() call loads a separate texture, so no two images share a texture.
	 */
	private void loadGraphics() throws IOException {
		mSplashRegion = region("splash.png");
		mMenuBackgroundRegion = region("menu_background.png");
		mPlayRegion = region("menu_play.png");

		mGameBackgroundRegion = region("game_background.png");
		mGameMidground2Region = region("game_midground2.png");
		mGameMidgroundRegion = region("game_midground.png");
		mBuilding1Region = region("building1.png");
		mBuilding2Region = region("building2.png");
		mBuilding3Region = region("building3.png");
		mBuilding4Region = region("building4.png");
		mBuilding5Region = region("building5.png");
		mBuilding6Region = region("building6.png");
		mBuilding7Region = region("building7.png");
		mBuilding8Region = region("building8.png");
		mBuilding9Region = region("building9.png");
		mRoof1Region = region("roof1.png");
		mWindow1Region = region("window1.png");
		mGlassRegion = region("glass.png");
		mB1Region = region("b1.png");
		mFix1Region = region("fix1.png");
		mFix2Region = region("fix2.png");
		mFix3Region = region("fix3.png");
		mAdhandleRegion = region("adhandle.png");
		mAd1Region = region("ad1.png");
		mAd2Region = region("ad2.png");
		mAd3Region = region("ad3.png");
		mAd4Region = region("ad4.png");
		mTailRegion = region("tail.png");
		mPlaneRegion = region("plane.png");
		mBoardMenu = region("board_menu.png");
		mRestartMenu = region("restart.png");
		mExitMenu = region("exit.png");
		mADRegion = region("ad_board.png");
		// Birds sit on tile 3 and fly on tiles 0-2. The runner has 27 tiles: run 0-8, jump 9-14,
		// roll 15-26. The game-over sign blinks between its two tiles.
		mBirdRegion = TextureRegionFactory.extractTiledFromTexture(texture("bird.png"), 4, 1);
		// Nine columns by three rows give 27 tiles, and each tile is one ninth of the sheet's
		// width.
		mPlayerRegion = TextureRegionFactory.extractTiledFromTexture(texture("player.png"), 9, 3);
		gameoverMenuRegion = TextureRegionFactory.extractTiledFromTexture(texture("gameover.png"), 2, 1);
	}

	/**
	 * Each font is loaded right after it is made, so text can use it immediately.
	 */
	private void loadFonts() {
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28);
		font.load();
		fontbig = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64);
		fontbig.load();
	}

	/**
	 * Each factory gets its base path before its first create call, because the path is prefixed
	 * to every asset name. Both music tracks loop until they are paused.
	 */
	private void loadAudio() throws IOException {
		MusicFactory.setAssetBasePath("mfx/");
		mMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "music.wav");
		mMusic.setLooping(true);
		mRunMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "run.wav");
		mRunMusic.setLooping(true);
		SoundFactory.setAssetBasePath("mfx/");
		mJumpSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "jump.wav");
		mDieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "die.wav");
		mPlaneSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "plane.wav");
	}

	/**
	 * Wraps the whole loaded texture in a single region.
	 */
	private ITextureRegion region(String file) throws IOException {
		return TextureRegionFactory.extractFromTexture(texture(file));
	}

	/**
	 * Prefixes gfx/ to the name and loads the texture at once, so a missing file throws
	 * IOException here.
	 */
	private AssetBitmapTexture texture(String file) throws IOException {
		final AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(),
				context.getAssets(), "gfx/" + file);
		texture.load();
		return texture;
	}
}
