/*
 * Runs one round of an endless side-scrolling runner: a Box2D world holding a player, a stream of
 * generated buildings, windows, glass, birds and items, plus a HUD with the score and a slide-in
 * board. createScene builds the pools, layers, physics, player and HUD, then registers one frame
 * handler. Each frame that handler advances the slow-motion and smoke timers, updates the score
 * every 200 ms and recycles objects left behind every 500 ms. It also appends a random building
 * pattern when the generation cursor is less than 500 px ahead, and sets the player's on-roof
 * flag. Placement routines chain off lastbuildingx and lastbuildingy, the right and top edges of
 * the last building that moved them, so patterns join end to end. Sprites come from static pools,
 * wait in a buffer list before joining their working list, and go back to the pool picked by their
 * type code.
 */
package com.welnetia.scene;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.BirdPool;
import com.welnetia.tiledmap.BirdSprite;
import com.welnetia.tiledmap.BuildingPool;
import com.welnetia.tiledmap.BuildingSprite;
import com.welnetia.tiledmap.GlassPool;
import com.welnetia.tiledmap.GlassSprite;
import com.welnetia.tiledmap.ItemSprite;
import com.welnetia.tiledmap.ItemSpritePool;
import com.welnetia.tiledmap.ObjectPool;
import com.welnetia.tiledmap.Player;
import com.welnetia.tiledmap.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Scene that owns the run: its two layers, the physics world, every pool and object list, and the
 * HUD; it listens for scene touches itself.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
		IOnAreaTouchListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final short WALL = 0x01;
	/**
	 * Collision category bits: WALL is 1, PLAYER 2, GLASSBODY 4, each its own bit so masks can
	 * combine them; MASK (7) has all three set.
	 */
	private static final short PLAYER = 0x0002;
	private static final short MASK = 0x07;
	/**
	 * Box2D lets two fixtures touch only if each one's category bit is in the other's mask. Player
	 * (category 2, mask 1) against wall (category 1, mask 7): 2 & 7 and 1 & 1 are both nonzero, so
	 * they collide. Player against glass (category 4, mask 1): 2 & 1 is 0, so the runner passes
	 * through glass pieces.
	 */
	private static final short MASK_PLAYER = WALL;
	private static final short GLASSBODY = 0x0004;
	/**
	 * Glass pieces hit walls (4 & 7 and 1 & 1 are nonzero) but pass through each other, since 4 &
	 * 1 is 0.
	 */
	private static final short MASK_GLASSBODY = WALL;
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group index.
	 * Used by wall buildings, roof caps and the loose boxes.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10f, 0.1f, 0.3f, false, WALL, MASK,
					(short) 0);
	/**
	 * Player fixture: no bounce, no friction, and a mask that admits only walls.
	 */
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1f, 0f, 0.0f, false, PLAYER, MASK_PLAYER,
					(short) 0);                                                     // 玩家 
	/**
	 * Heavy, bouncy, low-friction fixture for the glass column and the burst pieces.
	 */
	public static final FixtureDef OBJECT_GLASSBODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(40f, 0.7f, 0.1f, false, GLASSBODY, MASK_GLASSBODY,
					(short) 0);
	/**
	 * Light platform fixture for building type 3, in the same wall category and mask as
	 * STATIC_FIXTURE_DEF.
	 */
	public static final FixtureDef PLAT_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.1f, 0.1f, 0.3f, false, WALL, MASK, (short) 0);    // 平台
	// ===========================================================
	// Fields
	// ===========================================================
	private HUD hud;

	/**
	 * The pools are static, so one set is shared by every instance of the scene; init replaces
	 * them each time a scene is built. A sprite must go back to the pool it came from, which
	 * removeBuilding and removeItem pick by its type code.
	 */
	private static BuildingPool BUILDING1_POOL, BUILDING2_POOL,BUILDING3_POOL, BUILDING4_POOL,
			BUILDING5_POOL,BUILDING6_POOL, BUILDING7_POOL,BUILDING8_POOL, BUILDING9_POOL,ROOF_POOL;
	private static BirdPool BIRD_POOL;
	private static GlassPool GLASS_POOL;
	private static ItemSpritePool ITEM1_POOL, ITEM2_POOL,ITEM3_POOL, ITEM4_POOL,
			ITEM5_POOL,ITEM6_POOL, ITEM7_POOL,ITEM8_POOL;
	/**
	 * WINDOW_POOL feeds addWindow; BODYB1_POOL feeds the pieces made by addExplodeObjectGlass.
	 */
	private static ObjectPool WINDOW_POOL, BODYB1_POOL;
	private AnimatedSprite gameoverMenu;
	private Sprite boardMenu,mPlaneSprite,restartMenu,exitMenu;
	/**
	 * Maps set as body user data, each holding a single "type" entry, so code that receives a body
	 * can tell player, wall and roof apart.
	 */
	private static HashMap<String, String> userData, userDataWall,userDataRoof;
	/**
	 * Smoke trail: ppe is the emission point and initialv the starting velocity, both public so
	 * other code can steer them; the frame handler turns spawning off once mudTime runs out.
	 */
	public PointParticleEmitter ppe;
	public SpriteParticleSystem particleSystem;
	public VelocityParticleInitializer<Sprite> initialv;
	
	private Text mScoreText,mHighScoreText;
	private TMXTiledMap mTMXTiledMap;
	public FixedStepPhysicsWorld mPhysicsWorld;
	public Player player;
	public Vector2 mContactVector;
	/**
	 * ismenushowed tracks the HUD board; isgameover blocks repeat game-over handling and the back
	 * key; isrunmusicplaying keeps run music from being restarted or re-paused every frame;
	 * isplaneshowed limits the plane fly-by to once per scene.
	 */
	private boolean ismenushowed,isgameover,isrunmusicplaying,isplaneshowed;
	/**
	 * lastbuildingx and lastbuildingy form the generation cursor. slowmotion climbs by 0.002 per
	 * frame while isSlowMotionActive is set.
	 */
	private float camcenterX, camcenterY,lastbuildingx,lastbuildingy,slowmotion;
	/**
	 * Seconds of smoke left, counted down by frame time; at zero or below, spawning is switched
	 * off.
	 */
	public float mudTime;
	private static boolean isSlowMotionActive;
	/**
	 * Each object kind has three lists: new sprites land in the buffer, move into the main list on
	 * the next 500 ms pass, and go through the to-remove list before being recycled.
	 */
	public ArrayList<BuildingSprite> buildings;
	private ArrayList<BuildingSprite> buildingsToRemove,buildingsBuffer;
	/**
	 * Startup glass column from initObjectGlass, shapes and bodies at matching indexes.
	 */
	private ArrayList<Shell> GlassObjects;
	public ArrayList<Shell> windows;
	private ArrayList<Shell> windowsToRemove,windowsBuffer;
	public ArrayList<ItemSprite> items;
	private ArrayList<ItemSprite> itemsToRemove,itemsBuffer;
	private ArrayList<Body> GlassBodys;
	public ArrayList<BirdSprite> birds;
	private ArrayList<BirdSprite> birdsToRemove,birdsBuffer;
	public ArrayList<GlassSprite> glasses;
	private ArrayList<GlassSprite> glassesToRemove,glassesBuffer;
	private Random mRandom;
	private Entity firstlayer,lastlayer;
	public ParallaxLayer mBackground;
	/**
	 * Wall-clock millisecond stamps for the 500 ms recycle pass and the 200 ms score update.
	 */
	private long mTime,mScoreTime;
	private int mLevel = 0, mChapter = 0;
	private ContactListener mContactListener;

	@Override	
	public void createScene() {
		// Order matters: init creates the pools and lists every later step uses, the physics world
		// must exist before initObjectGlass, makeFirstPage and createPlayer make bodies in it, and
		// the player must exist before the frame handler reads its position.
		init();
		firstlayer = new Entity();
		// Other parts of the scene reach these two layers with getFirstChild and getLastChild until
		// the pools attach their first sprites to the scene, after which only lastlayer names the
		// last layer. The debug renderer is attached to the scene after everything that uses them.
		attachChild(firstlayer);
		lastlayer = new Entity();
		attachChild(lastlayer);
		this.camcenterX = resourcesManager.camera.getCenterX();
		this.camcenterY = resourcesManager.camera.getCenterY();
		createBackground();
		// Steps 60 times a second with downward gravity, body sleeping off, and 8 velocity and 3
		// position iterations per step.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -43.14926f), false , 8, 3);
		// The glass column is built far out of view at (-4000, -4000) so bombGlass can move it in
		// later.
		initObjectGlass(-4000f,-4000f);
		makeFirstPage();
		// The camera may scroll right almost without limit but its view stays between heights 0
		// and 800.
		resourcesManager.camera.setBounds(0, 0, 100000000000000f, 800f);
		resourcesManager.camera.setBoundsEnabled(true);
		createPlayer();
		initPSystem();
		createHUD();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		// Registered on the scene, so physics stops stepping whenever the scene ignores updates
		// while the board is shown.
		registerUpdateHandler(mPhysicsWorld);
		if (resourcesManager.activity.DEBUG){
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);}
		// Contacts in the world are reported to WorldContact, which is handed this scene.
		mContactListener =	 new WorldContact(resourcesManager.activity,this);
		mPhysicsWorld.setContactListener(mContactListener);
		// Both stamps start now, so the first score update and recycle pass come 200 ms and 500 ms
		// into the run.
		mTime = System.currentTimeMillis();	
		mScoreTime = System.currentTimeMillis();

		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				  // Slow motion ends on its own: from 0.5, as bombGlass sets it, 250 frames of
				  // +0.002 bring it to 1.0.
				  if (isSlowMotionActive) {
					  slowmotion = slowmotion +0.002f;
			                if (slowmotion >= 1.0f) {
			                    isSlowMotionActive = false;
			                }
				  }
				  // With mudTime starting at 0.01, a single frame of normal length drives it to
				  // zero or below, so spawning turns off on the next frame unless mudTime is
				  // raised.
				  if (mudTime > 0){
					  mudTime = mudTime - pSecondsElapsed;  // 烟雾效果
				  } else {
					  particleSystem.setParticlesSpawnEnabled(false);
				  }
				  // The isgameover guard in checkIfGameOver keeps the die sound and the board from
				  // firing twice.
				  checkIfGameOver();
				  if (System.currentTimeMillis() - mScoreTime > 200){
						mScoreTime = System.currentTimeMillis();
						// Score is the player's x in pixels divided by 10 and truncated: x = 12345
						// gives 1234, shown as "1234m".
						GameData.getInstance().score = (int) (player.getX()/10);
						mScoreText.setText(String.valueOf(GameData.getInstance().score) + "m");
						if (GameData.getInstance().score > GameData.getInstance().bestscore){
				    		   // Checked before bestscore is overwritten, so the plane flies the
				    		   // first time a run passes an earlier best above 500; isplaneshowed
				    		   // keeps it to once per scene.
				    		   if (!isplaneshowed && GameData.getInstance().bestscore > 500){
				    			   isplaneshowed = true;
				    			   showPlane();
				    		   }
							   GameData.getInstance().bestscore = GameData.getInstance().score ;
				    		   mHighScoreText.setText("Best: " + String.valueOf(GameData.getInstance().bestscore)+ "m");
						}
				  }
				  
				  // At most one recycle pass every 500 ms; new sprites wait in their buffers until
				  // this pass moves them in.
				  if (System.currentTimeMillis() - mTime > 500){
						mTime = System.currentTimeMillis();
						updateBuildings();
						updateWindows();
						updateBirds();
						updateGlasses();
						updateItems();
				    }

					// Generates ahead of the player: once the cursor is less than 500 px ahead,
					// one whole pattern is appended, which pushes the cursor well ahead again.
					if (lastbuildingx - player.getX() < 500) {
						// nextInt(15) yields 0 to 14; values 1 to 14 pick types 2 to 15 and 0
						// falls to the default, type 1, so each pattern has a 1 in 15 chance.
						switch (mRandom.nextInt(15)) {
						case 1: {
							addBuildType2();
							break;
						}
						case 2: {
							addBuildType3();
							break;
						}
						case 3: {
							addBuildType4();
							break;
						}
						case 4: {
							addBuildType5();
							break;
						}
						case 5: {
							addBuildType6();
							break;
						}
						case 6: {
							addBuildType7();
							break;
						}
						case 7: {
							addBuildType8();
							break;
						}
						case 8: {
							addBuildType9();
							break;
						}
						case 9: {
							addBuildType10();
							break;
						}
						case 10: {
							addBuildType11();
							break;
						}
						case 11: {
							addBuildType12();
							break;
						}
						case 12: {
							addBuildType13();
							break;
						}
						case 13: {
							addBuildType14();
							break;
						}
						case 14: {
							addBuildType15();
							break;
						}
						default:{
							addBuildType1();
						}
						}
					}
				
				// Only types below 4 count as standing surfaces: 0 for the invisible roof caps,
				// and 1, 2 and 3. Buildings still in buildingsBuffer are not tested until the next
				// recycle pass moves them in.
				for (int i = 0; i < buildings.size(); i++) {
					if (buildings.get(i).getType() < 4) {
					    // Overlap is tested against the player's foot rectangle, not the whole
					    // sprite.
					    if (buildings.get(i).collidesWith(player.fakefootRectangle)){
					    	player.isonroof = true;
					    	 if (!isrunmusicplaying){
							    	isrunmusicplaying = true;
							    	SFXManager.playRunMusic();
							    }
					    	
					    	// The first touching building ends this frame's update.
					    	return;
					    }
					}
				}
				// No building touches the runner's foot: it is off the roof.
				player.isonroof = false;
				if(isrunmusicplaying){
					isrunmusicplaying = false;
					SFXManager.pauseRunMusic();
				}

				}
		});

	}
	
	/**
	 * Resets every per-run flag and timer and builds fresh lists and pools; the static fields,
	 * pools, user-data maps and isSlowMotionActive included, are overwritten here, so a new scene
	 * starts from new values.
	 */
	private void init() {
		ismenushowed = false;
		isgameover = false;
		isrunmusicplaying = false;
		isplaneshowed = false;
		isSlowMotionActive = false;
		slowmotion = 0.3f;
		lastbuildingx = 0;
		lastbuildingy = 0;
		mudTime = 0.01f;
		mRandom = new Random();
		userData = new HashMap<String, String>();
		userDataWall = new HashMap<String, String>();
		userDataRoof = new HashMap<String, String>();
		// Type tags given to building bodies: wall for the main blocks, roof for caps and
		// platforms.
		userDataWall.put("type", "wall");
		userDataRoof.put("type", "roof");
	
		GlassObjects = new ArrayList<Shell>();
		GlassBodys = new ArrayList<Body>();
		buildings = new ArrayList<BuildingSprite>();
		buildingsBuffer = new ArrayList<BuildingSprite>();
		buildingsToRemove = new ArrayList<BuildingSprite>();
		
		windows = new ArrayList<Shell>();
		windowsBuffer = new ArrayList<Shell>();
		windowsToRemove = new ArrayList<Shell>();
		
		birds = new ArrayList<BirdSprite>();
		birdsBuffer = new ArrayList<BirdSprite>();
		birdsToRemove = new ArrayList<BirdSprite>();

		glasses = new ArrayList<GlassSprite>();
		glassesBuffer = new ArrayList<GlassSprite>();
		glassesToRemove = new ArrayList<GlassSprite>();
		
		items = new ArrayList<ItemSprite>();
		itemsBuffer = new ArrayList<ItemSprite>();
		itemsToRemove = new ArrayList<ItemSprite>();
		

		// One pool per texture region, so the pool chosen decides which picture a sprite shows.
		BODYB1_POOL = new ObjectPool(
				ResourcesManager.getInstance().mB1Region, ResourcesManager.getInstance().activity,
				this);
		WINDOW_POOL = new ObjectPool(
				ResourcesManager.getInstance().mWindow1Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING1_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding1Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING4_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding4Region, ResourcesManager.getInstance().activity,
				this);

		BUILDING2_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding2Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING3_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding3Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING5_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding5Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING6_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding6Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING7_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding7Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING8_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding8Region, ResourcesManager.getInstance().activity,
				this);
		BUILDING9_POOL = new BuildingPool(
				ResourcesManager.getInstance().mBuilding9Region, ResourcesManager.getInstance().activity,
				this);
        ITEM1_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix1Region, ResourcesManager.getInstance().activity,
				this);
        ITEM2_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix2Region, ResourcesManager.getInstance().activity,
				this);
        ITEM3_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix3Region, ResourcesManager.getInstance().activity,
				this);
        ITEM4_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAdhandleRegion, ResourcesManager.getInstance().activity,
				this);
        //ads
        ITEM5_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd1Region, ResourcesManager.getInstance().activity,
				this);
        ITEM6_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd2Region, ResourcesManager.getInstance().activity,
				this);
        ITEM7_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd3Region, ResourcesManager.getInstance().activity,
				this);
        ITEM8_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd4Region, ResourcesManager.getInstance().activity,
				this);
        
		// Pool for the roof caps put on types 4, 6 and 7; they are recycled under type code 0.
		ROOF_POOL = new BuildingPool(
				ResourcesManager.getInstance().mRoof1Region, ResourcesManager.getInstance().activity,
				this);
		BIRD_POOL = new BirdPool(ResourcesManager.getInstance().mBirdRegion, ResourcesManager.getInstance().activity,
				this);
		GLASS_POOL = new GlassPool(ResourcesManager.getInstance().mGlassRegion, ResourcesManager.getInstance().activity,
				this);

	}

	@Override
	public void disposeScene() {

		// The world is removed from both the engine and the scene before its connectors are
		// cleared and it is disposed, so no update can step it afterwards; nulling the field makes
		// a second call skip this block.
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}

		// Then the scene graph, modifiers, handlers and touch areas are dropped before the scene
		// itself is disposed.
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	


	@Override
	public void onBackKeyPressed() {
		// Back toggles the pause board during play; after game over it does nothing, leaving only
		// the board's buttons.
		if (!isgameover) {
			if (ismenushowed) hideMenu(); else showMenu();
		}
	}

	
	private void exitGameScene(){
		// Saves, clears engine-level handlers such as pending timers from addExplodeObjectGlass
		// and showMenuGameover, parks the HUD off screen, stops the chase and re-centres the
		// camera at (240, 400) before the menu takes over.
		ResourcesManager.getInstance().activity.savePreferences();
		resourcesManager.engine.clearUpdateHandlers();
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(240, 400);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}	
	
	private void createHUD() {
		// Builds the board with its buttons, the score and best texts and an ad board sprite, then
		// installs the HUD on the camera. The board starts with its top edge 300 px below y = 0,
		// out of view.
		hud = new HUD();
		// The plane sprite is attached first, so it is drawn beneath the board and texts.
		initPlane();
		boardMenu = new Sprite(0, 0,
				ResourcesManager.getInstance().mBoardMenu, vbom);
		boardMenu.setPosition(boardMenu.getWidth() * .5f,
				(-boardMenu.getHeight() * .5f) - 300);
		hud.attachChild(boardMenu);
		// Game-over animation sits inside the board, 120 px up from its bottom, and shows only
		// when showMenuGameover makes it visible.
		gameoverMenu = new AnimatedSprite(boardMenu.getWidth()*.5f, 120,
				ResourcesManager.getInstance().gameoverMenuRegion, vbom);
		boardMenu.attachChild(gameoverMenu);

		// Both buttons grow on touch down and act on touch up; returning true claims the touch.
		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				// Hides the banner, slides the board away and leaves for the menu.
				if (pSceneTouchEvent.isActionUp()) {
					ResourcesManager.getInstance().activity.hideBannerAds();
					setScale(1f);
					hideMenu();
					exitGameScene();
				}
				return true;
			}
		};
		// Buttons sit at a quarter and three quarters of the board's width, at half its height, in
		// the board's own coordinates.
		exitMenu.setPosition(boardMenu.getWidth()*.25f,boardMenu.getHeight()* .5f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);

		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				// Restart goes through resetGame, which reloads the game scene.
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					ResourcesManager.getInstance().activity.hideBannerAds();
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth()*.75f,boardMenu.getHeight()* .5f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);

		// Texts hold at most 14 characters, enough for "Best: " plus a seven-digit score and "m".
		mHighScoreText = new Text(0, 0,
				ResourcesManager.getInstance().font, "0", 14, vbom);
		// Anchored on its left edge, so the text grows rightward from x = 10.
		mHighScoreText.setAnchorCenterX(0f);
		mHighScoreText.setPosition(10,10);
		hud.attachChild(mHighScoreText);
		mHighScoreText.setText("Best: " + String.valueOf(GameData.getInstance().bestscore) + "m");
		
		mScoreText = new Text(0, 0,
				ResourcesManager.getInstance().fontbig, "0", 14, vbom);
		mScoreText.setPosition(240,600);
		hud.attachChild(mScoreText);
		final Sprite adboardSprite = new Sprite(240,743, ResourcesManager.getInstance().mADRegion, vbom);
		hud.attachChild(adboardSprite); 

		resourcesManager.camera.setHUD(hud);
	}

	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Area touches are not handled at this level; returning false leaves the event unhandled
		// here.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,	TouchEvent pSceneTouchEvent) {
		// Any touch down makes the player jump; moves and ups are taken without effect.
		if (pSceneTouchEvent.isActionDown()){
			player.jump();
		}
		return true;
	}

	private void createBackground() {
		// Three parallax sprites, a far background and two midground strips, go into the first
		// layer so they are drawn behind everything in the last layer.
		mBackground = new ParallaxLayer(240, 400);
		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0, 0,
			new Sprite(240, 450, resourcesManager.mGameBackgroundRegion, vbom),true, false, false));
		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0, 0.1f,
			new Sprite(800, 220, resourcesManager.mGameMidground2Region, vbom),true, false, false));
		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0.1f, 0.1f,
			new Sprite(400, 100,resourcesManager.mGameMidgroundRegion, vbom),true, false, false));
		getFirstChild().attachChild(mBackground);
	}
	
	 public void GameOver() {
		    // The flag stops checkIfGameOver and the back key from acting again.
		    isgameover = true;
		    resourcesManager.activity.savePreferences();
		    showMenuGameover();
		  }
	
	public void resetGame() {
		// Saves, clears engine-level handlers including pending timers, empties the lists and
		// zeroes the score, then asks SceneManager to load the game scene again.
		resourcesManager.activity.savePreferences();
		resourcesManager.engine.clearUpdateHandlers();
		buildings.clear();
		buildingsBuffer.clear();
		buildingsToRemove.clear();
		GlassBodys.clear();
		GlassObjects.clear();
		windows.clear();
		windowsBuffer.clear();
		windowsToRemove.clear();
		glasses.clear();
		glassesBuffer.clear();
		glassesToRemove.clear();
		items.clear();
		itemsBuffer.clear();
		itemsToRemove.clear();
		GameData.getInstance().score = 0;
		SceneManager.getInstance().loadGameScene(engine);
	}

	private void showMenu() {
		// setIgnoreUpdate(true) freezes the scene, its physics and frame handler included; the
		// board lives on the HUD, so its bouncing slide to (240, 400) still runs.
		gameoverMenu.setVisible(false);
		ismenushowed = true;
		setIgnoreUpdate(true);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, 240,
				-boardMenu.getHeight() * .5f, 240, 400, EaseBounceOut
						.getInstance()));
	}

	private void showMenuGameover() {
		gameoverMenu.setVisible(true);
		// Loops the game-over frames at 500 ms each.
		gameoverMenu.animate(500, true);
		ismenushowed = true;
		setIgnoreUpdate(true);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, 240,
				-boardMenu.getHeight() * .5f, 240, 400, EaseBounceOut
						.getInstance()));
		// Runs of 1500 m or more get an interstitial after half a second, through an engine timer
		// that still runs while the scene is frozen and unregisters itself after firing once;
		// shorter runs get a banner.
		if (GameData.getInstance().score >= 1500){
			resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
			{                      
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{ 
					ResourcesManager.getInstance().activity.showInterstitialAds();
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
			}));
			
		} else {
			ResourcesManager.getInstance().activity.showBannerAds();
		}
	}

	private void hideMenu() {
		// Resumes scene updates and slides the board back to its hidden spot 300 px below the
		// view.
		ismenushowed = false;
		setIgnoreUpdate(false);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1, 240, 400, 240, -boardMenu.getHeight() * .5f - 300, EaseStrongOut
						.getInstance()));
	}

	private void checkIfGameOver() {
		// The player dies once below y = -50, under the bottom of the camera bounds; the flag
		// makes this happen once.
		if (player.getY() < -50 && !isgameover) {
			SFXManager.playsDieSound(1, 1);
			GameOver();
		}
	}

	private void createPlayer() {
		// The camera follows the player's fakeRectangle, not the sprite, and the shared userData
		// map tags the player's body. A z index of -1 ranks the player before siblings left at 0
		// when lastlayer is sorted.
		this.player = new Player(10,300 , ResourcesManager.getInstance().mPlayerRegion, vbom, mPhysicsWorld, this) {
				};
		resourcesManager.camera.setChaseEntity(player.fakeRectangle);
		userData.put("type", "player");
		player.getBody().setUserData(userData);
		lastlayer.attachChild(player);
		player.setZIndex(-1);
		lastlayer.sortChildren();
	}
	
	public void resetPlayerMovements() {
        // Ends slow motion, then picks a landing response: a y velocity of -20 m/s or lower starts
        // a roll; otherwise movement is reset unless a roll is already playing.
        isSlowMotionActive = false;
		if(player.getBody().getLinearVelocity().y <= -20){
			player.roll();
		} else if (!player.isRolling()) {
			player.resetMovements();
		
		}
	}
	
	private void initPSystem() {	
		// Emits 20 particles a second with at most 50 alive, from (0, 0) until ppe is moved. Each
		// gets alpha blending, the shared initialv velocity (zero until changed), 400 px/s² of
		// downward pull, a random rotation and a one-second life, shrinking from scale 0.6 to 0.3
		// and, in its last 0.3 s, fading from alpha 1 to 0.6.
		ppe = new PointParticleEmitter(0, 0);
		particleSystem = new SpriteParticleSystem(ppe, 20, 20, 50, ResourcesManager.getInstance().mTailRegion, ResourcesManager.getInstance().vbom);

		initialv = new VelocityParticleInitializer<Sprite>(0, 0, 0, 0);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		particleSystem.addParticleInitializer(initialv);
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -400));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.6f, 0.3f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(.7f, 1, 1, .6f));	
		lastlayer.attachChild(particleSystem);
	}
	
	private void initPlane(){
		// Parked far outside the view at (-10000, 10000) until showPlane moves it.
		mPlaneSprite = new Sprite(-10000, 10000, ResourcesManager.getInstance().mPlaneRegion, vbom);
		hud.attachChild(mPlaneSprite);
	}
	
	private void showPlane(){
		// Plays the sound and flies the sprite along y = 600 for 5 seconds, from just past the
		// left edge to x = 680; old modifiers are cleared first so a repeat starts clean.
		SFXManager.playsPlaneSound(1, 1);
		mPlaneSprite.clearEntityModifiers();
		mPlaneSprite.registerEntityModifier(new MoveModifier(5 ,-mPlaneSprite.getWidth()*.5f, 600, 680 ,600 ));
	}

	private void initObjectGlass(float xx, float yy) {
		// Builds a one-wide, sixteen-high column of static glass boxes 6 px apart going down from
		// (xx, yy); for (-4000, -4000) the lowest box sits at y = -4090. Shapes and bodies are
		// stored in the same order, which addObjectGlass relies on.
		int x = 1;
		int y = 16;
		float dx = 6f;
		float dy = 6f;
		HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "bodyobject");

		for (int j = 0; j < y; j++) {
			for (int i = 0; i < x; i++) {
				final Shell box = new Shell(i * dx + xx , yy - j * dy, ResourcesManager.getInstance().mB1Region,
						vbom);
				
				getLastChild().attachChild(box);
				GlassObjects.add(box);
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						box, BodyDef.BodyType.StaticBody, OBJECT_GLASSBODY_FIXTURE_DEF);
				body.setUserData(userData);
				// Damping only matters once addObjectGlass makes the bodies dynamic.
				body.setLinearDamping(5.5f);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						box, body, true, true));
				GlassBodys.add(body);

			}
		}

	}

	public void addObjectGlass(float xx, float yy) {
		// Wakes the startup column: each body becomes dynamic, stops, and moves to (xx, yy - i ×
		// 6) in pixels, converted to meters. With the default 32 px per meter, body 3 at yy = 320
		// lands at 302 px, 9.4375 m.
		float dy = 6f;
		for (int i = 0 ; i < GlassBodys.size();i++){
			GlassBodys.get(i).setType(BodyDef.BodyType.DynamicBody);
			GlassBodys.get(i).setLinearVelocity(0f, 0f);
			GlassBodys.get(i).setTransform(xx / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (yy - i * dy) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		}
	}
	
	// ===慢慢碎掉身体===================
	public void addExplodeObjectGlass(float xx, float yy) {
		// Spawns a column of twelve pooled pieces 6 px apart below (xx, yy), each with a random
		// angle and a heavily damped dynamic body. An engine timer then, after eight seconds,
		// unregisters each piece's connector, destroys its body and returns the sprite to
		// BODYB1_POOL.
		float pieceLifeSeconds = 8;
		int x = 1;
		int y = 12;
		float dx = 6f;
		float dy = 6f;
		HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "bodyobject");
		// This burst's own pieces. GlassObjects and GlassBodys keep the startup glass for bombGlass.
		final ArrayList<Shell> explodeObjects = new ArrayList<Shell>();
		final ArrayList<Body> explodeBodys = new ArrayList<Body>();

		for (int j = 0; j < y; j++) {
			for (int i = 0; i < x; i++) {
				final Shell box = BODYB1_POOL.ObtainSprite(i * dx + xx, yy - j * dy);
				// Set before the body is made, so the box body starts at the same 0 to 359 degree
				// angle.
				box.setRotation(mRandom.nextInt(360));
				explodeObjects.add(box);
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						box, BodyDef.BodyType.DynamicBody, OBJECT_GLASSBODY_FIXTURE_DEF);
				body.setUserData(userData);
				body.setLinearDamping(16.5f);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						box, body, true, true));
				explodeBodys.add(body);
			}
		}
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(
				pieceLifeSeconds, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// explodeObjects and explodeBodys are filled in lockstep, so index i in one
						// matches index i in the other. Any add or remove must keep that
						// alignment, or the wrong body is destroyed for a shape.
						for (int i = 0; i < explodeObjects.size(); i++) {
							final PhysicsConnector facePhysicsConnector = mPhysicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(explodeObjects.get(i));
							// A piece whose connector is no longer registered is left as it is.
							if (facePhysicsConnector != null) {
								mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
								mPhysicsWorld.destroyBody(explodeBodys.get(i));	
								BODYB1_POOL.recyclePoolItem(explodeObjects.get(i));
								}
							}
						explodeBodys.clear();
						explodeObjects.clear();
						ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	// ==============爆炸===============
	private float getDistance(Vector2 src, Vector2 des) {
		// Straight-line distance between two points, here in meters.
		return (float) Math.sqrt((des.x - src.x) * (des.x - src.x)
				+ (des.y - src.y) * (des.y - src.y));
	}

	/**
	 * Pushes every body but the player's away from a point given in pixels, with force falling off
	 * linearly with distance in meters. Static bodies, such as most buildings, do not respond to
	 * impulses.
	 */
	public void launchBomb(float touchX, float touchY, float maxForce,
			float maxDistance) {
		
		boolean doSuction = true;
		Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
		while (allMyBodies.hasNext()) {
			Body b = allMyBodies.next();
			if (b!=player.getBody()){
				// The point is converted to meters to match body positions.
				Vector2 b2TouchPosition = new Vector2(touchX / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, touchY / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
				Vector2 b2BodyPosition = new Vector2(b.getPosition().x,	b.getPosition().y);
	
				if (doSuction) {
					float distance = getDistance(b2BodyPosition,	b2TouchPosition);
					// Distances past maxDistance are clamped just inside it, so strength stays
					// positive. With bombGlass's maxDistance 12 and maxForce 15, a body 3 m away
					// gets strength 0.75 and force 11.25; one 30 m away gets 0.01 / 12, about
					// 0.0008, and force about 0.0125.
					if (distance > maxDistance) {
						distance = (float) (maxDistance - 0.01);
					}
					distance = Math.abs(distance);
					float strength = (maxDistance - distance) / maxDistance;
					float force = strength * maxForce;
					// atan2 gives the direction from body to point; its absolute value lies in 0
					// to π, so the sine is never negative, and after dividing by -1 the vertical
					// push is zero or downward while the horizontal push points away from the
					// point.
					float angle = (float) Math.atan2(b2TouchPosition.y- b2BodyPosition.y, b2TouchPosition.x- b2BodyPosition.x);
					angle = Math.abs(angle);
					// Random spin impulse of -10 to 9.
					b.applyAngularImpulse(mRandom.nextInt(20) - 10, true);
					b.applyLinearImpulse((float) Math.cos(angle) * force/-1,
							(float) Math.sin(angle) * force/-1, b.getPosition().x, b.getPosition().y, true);
				} else {
					float distance = getDistance(b2BodyPosition, b2TouchPosition);
					if (distance > maxDistance)	distance = (float) (maxDistance - 0.01);
					float strength = (maxDistance - distance) / maxDistance;
					float force = strength * maxForce;
					float angle = (float) Math.atan2(b2BodyPosition.y- b2TouchPosition.y, b2BodyPosition.x- b2TouchPosition.x);
					b.applyLinearImpulse((float) Math.cos(angle) * force/-1,
							(float) Math.sin(angle) * force, b.getPosition().x, b.getPosition().y, true);
				}
			}
		}
	}

//	====================慢动作==================
	public void bombGlass(float x, float y) {
		// Starts slow motion at 0.5, drops the startup glass column at (x, y), and fires a blast
		// centred 20 px left of and 60 px below it, reaching 12 m with force up to 15.
		isSlowMotionActive = true;
		slowmotion = 0.5f;
		addObjectGlass(x, y);
		launchBomb(x -20 , y - 60, 15, 12);
	}

	// ==================== item ================
	private void addItem(int type,float x, float y) {
		
		// Places one item at a fixed offset from (x, y), usually the cursor, and queues it in
		// itemsBuffer with the type code removeItem uses to pick its pool. Codes other than 2, 3
		// and 4 give item 1.
		switch (type) {
		case 2:{
			final ItemSprite item = ITEM2_POOL.ObtainSprite(x+30f, y - 86f);
			item.setType(2);
			itemsBuffer.add(item);
			break;}
		case 3:{
			final ItemSprite item = ITEM3_POOL.ObtainSprite(x-62f,y-142f);
			item.setType(3);
			itemsBuffer.add(item);
			break;}
		case 4:{
			final ItemSprite item = ITEM4_POOL.ObtainSprite(x+44f,y+101f);
			item.setType(4);
			itemsBuffer.add(item);
			// Item 4 carries a random ad sprite 13 px above its own centre.
			addsubItem(item.getX(),item.getY()+13f);
			break;}
		default:{
			final ItemSprite item = ITEM1_POOL.ObtainSprite(x+30f, y - 85f);
			item.setType(1);
			itemsBuffer.add(item);
			break;}
		}
	}
	
	private void addsubItem(float x, float y){
		
		// nextInt(4) gives 0 to 3; 1 to 3 pick ads 6 to 8 and 0 picks ad 5, each with a 1 in 4
		// chance.
		switch (mRandom.nextInt(4)) {
		case 1:{
			final ItemSprite itemad = ITEM6_POOL.ObtainSprite(x, y);
			itemad.setType(6);
			itemsBuffer.add(itemad);
			break;}
		case 2:{
			final ItemSprite itemad = ITEM7_POOL.ObtainSprite(x, y);
			itemad.setType(7);
			itemsBuffer.add(itemad);
			break;}
		case 3:{
			final ItemSprite itemad = ITEM8_POOL.ObtainSprite(x, y);
			itemad.setType(8);
			itemsBuffer.add(itemad);
			break;}
		default:{
			final ItemSprite itemad = ITEM5_POOL.ObtainSprite(x, y);
			itemad.setType(5);
			itemsBuffer.add(itemad);
			break;}
		}
	}

	// ===================== 房子 ===============
	private void addBuildings(int type,float x, float y) {

		// Places one building with its left edge at x and top edge at y, as sprites are positioned
		// by their centres: a sprite 128 wide and 512 tall placed for (0, 200) is centred at (64,
		// -56). Types 2 to 7 then move the cursor to that building's right and top edges, 128 and
		// 200 here; types 1, 8 and 9 leave it alone. Unknown types fall to the default, type 1.
		switch (type) {
		case 2: {
			final BuildingSprite item = BUILDING2_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(2);
			buildingsBuffer.add(item);
			// A pooled sprite keeps its body between uses, so a body is made only the first time;
			// each use then moves it with setTransform, pixels converted to meters.
			if (item.body == null) {
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataRoof);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;
		}
		case 3: {
			final BuildingSprite item = BUILDING3_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(3);
			buildingsBuffer.add(item);
			if (item.body == null) {
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, PLAT_FIXTURE_DEF);
				body.setUserData(userDataRoof);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;
		}
		case 4: {
			final BuildingSprite item = BUILDING4_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(4);
			buildingsBuffer.add(item);
			if (item.body == null) {
				// createBoxBody sizes the body from the sprite's scaled size, so with scale 0.99
				// in effect the wall body is 1% shorter than the sprite; the scale then goes back
				// to 1 for drawing.
				item.setScaleY(0f);
				item.setScaleY(0.99f);
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				item.setScaleY(1f);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			
			// ====================== 加配件=======================
			final BuildingSprite roof = ROOF_POOL.ObtainSprite(x, y);
			// Invisible roof cap on the same left and top edges, tagged roof and given type 0 so
			// it counts as a standing surface and returns to ROOF_POOL.
			roof.setVisible(false);
			roof.setPosition(roof.getWidth() * 0.5f + x,
					y - roof.getHeight() * 0.5f);
			roof.setType(0);
			buildingsBuffer.add(roof);
			if (roof.body == null) {
				final Body bodyroof = PhysicsFactory.createBoxBody(mPhysicsWorld,
						roof, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				bodyroof.setUserData(userDataRoof);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						roof, bodyroof, true, true));
				roof.body = bodyroof;
			}
			roof.body.setTransform(((roof.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - roof.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			// The cursor follows the building, not its cap.
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;
		}
		case 5: {
			final BuildingSprite item = BUILDING5_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(5);
			buildingsBuffer.add(item);
			if (item.body == null) {
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			// Type 5 is tilted: its body turns -20 degrees and the connector carries that angle to
			// the sprite.
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (float) Math
							.toRadians(-20));
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;
		}
		case 6: {
			final BuildingSprite item = BUILDING6_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(6);
			buildingsBuffer.add(item);
			if (item.body == null) {
				item.setScaleY(0f);
				item.setScaleY(0.99f);
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				item.setScaleY(1f);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			// ====================== 加配件=======================
			final BuildingSprite roof = ROOF_POOL.ObtainSprite(x, y);
			roof.setVisible(false);
			roof.setPosition(roof.getWidth() * 0.5f + x,
					y - roof.getHeight() * 0.5f);
			roof.setType(0);
			buildingsBuffer.add(roof);
			if (roof.body == null) {
				final Body bodyroof = PhysicsFactory.createBoxBody(mPhysicsWorld,
						roof, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				bodyroof.setUserData(userDataRoof);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						roof, bodyroof, true, true));
				roof.body = bodyroof;
			}
			roof.body.setTransform(((roof.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - roof.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;

		}
		
		case 7: {
			final BuildingSprite item = BUILDING7_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(7);
			buildingsBuffer.add(item);
			if (item.body == null) {
				item.setScaleY(0f);
				item.setScaleY(0.99f);
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				item.setScaleY(1f);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			// ====================== 加配件=======================
			final BuildingSprite roof = ROOF_POOL.ObtainSprite(x, y);
			roof.setVisible(false);
			roof.setPosition(roof.getWidth() * 0.5f + x,
					y - roof.getHeight() * 0.5f);
			roof.setType(0);
			buildingsBuffer.add(roof);
			if (roof.body == null) {
				final Body bodyroof = PhysicsFactory.createBoxBody(mPhysicsWorld,
						roof, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
				bodyroof.setUserData(userDataRoof);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						roof, bodyroof, true, true));
				roof.body = bodyroof;
			}
			roof.body.setTransform(((roof.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - roof.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			lastbuildingx = item.getX() + item.getWidth() * 0.5f;
			lastbuildingy = item.getY() + item.getHeight() * 0.5f;
			break;
		}
		case 8: {
			final BuildingSprite item = BUILDING8_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(8);
			buildingsBuffer.add(item);
			if (item.body == null) {
				// Types 8, 9 and 1 are dynamic boxes that fall and can be pushed; they do not move
				// the cursor, so later pieces are placed as if they were absent.
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.DynamicBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			break;
		}
		case 9: {
			final BuildingSprite item = BUILDING9_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(9);
			buildingsBuffer.add(item);
			if (item.body == null) {
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.DynamicBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			break;
		}
		default: {
			final BuildingSprite item = BUILDING1_POOL.ObtainSprite(x, y);
			item.setPosition(item.getWidth() * 0.5f + x,
					y - item.getHeight() * 0.5f);
			item.setType(1);
			buildingsBuffer.add(item);
			if (item.body == null) {
				final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld,
						item, BodyDef.BodyType.DynamicBody, STATIC_FIXTURE_DEF);
				body.setUserData(userDataWall);
				mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
						item, body, true, true));
				item.body = body;
			}
			item.body.setTransform(((item.getWidth() * 0.5f) + x) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
					(y - item.getHeight() * 0.5f) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
			break;
		}
		
		}
	}

	private void removeBuilding(BuildingSprite item) {
		// Returns a building to the pool for its type code, 0 being roof caps; codes outside 0 to
		// 9 are not recycled.
		switch (item.getType()) {
		case 0:ROOF_POOL.recyclePoolItem(item);
			break;
		case 1:BUILDING1_POOL.recyclePoolItem(item);
			break;
		case 2:BUILDING2_POOL.recyclePoolItem(item);			
			break;
		case 3:BUILDING3_POOL.recyclePoolItem(item);
			break;
		case 4:BUILDING4_POOL.recyclePoolItem(item);
		break;
		case 5:BUILDING5_POOL.recyclePoolItem(item);
		break;
		case 6:BUILDING6_POOL.recyclePoolItem(item);
		break;
		case 7:BUILDING7_POOL.recyclePoolItem(item);
		break;
		case 8:BUILDING8_POOL.recyclePoolItem(item);
		break;
		case 9:BUILDING9_POOL.recyclePoolItem(item);
		break;
		}

	}

	private void updateBuildings() {
		// Moves buffered buildings in, then recycles each one whose centre is more than 240 px
		// left of the player: with the player at 1000, a building centred at 750 goes. A separate
		// removal list is used because removing from buildings while iterating it would throw
		// ConcurrentModificationException.
		if (buildingsBuffer.size() > 0) {
			buildings.addAll(buildingsBuffer);
			buildingsBuffer.clear();
		}
		if (buildings.size() > 0) {
			for (final BuildingSprite f : buildings) {
				if (f.getX() < player.getX() - 240)	buildingsToRemove.add(f);
			}
		}
		
		if (buildingsToRemove.size() > 0) {
			for (final BuildingSprite f : buildingsToRemove) {
				buildings.remove(f);
				removeBuilding(f);
			}
			buildingsToRemove.clear();
		}
	}
	
	private void addWindow(float x,float y) {
		// Left edge at x and top edge at y, like addBuildings, but the cursor does not move.
		final Shell item = WINDOW_POOL.ObtainSprite(x, y);
		item.setPosition(item.getWidth() * 0.5f + x , y - item.getHeight() * 0.5f );
		windowsBuffer.add(item);
	}

	private void updateWindows() {
		// Same buffer, cutoff and recycle steps as updateBuildings, for windows.
		if (windowsBuffer.size() > 0) {
			windows.addAll(windowsBuffer);
			windowsBuffer.clear();
		}
		if (windows.size() > 0) {
			for (final Shell f : windows) {
				if (f.getX() < player.getX() - 240)	windowsToRemove.add(f);
			}
		}
		
		if (windowsToRemove.size() > 0) {
			for (final Shell f : windowsToRemove) {
				windows.remove(f);
				WINDOW_POOL.recyclePoolItem(f);
			}
			windowsToRemove.clear();
		}
	}


	private void addBirds(float x,float y) {
		// Adds 3 to 12 birds, 5 px above the cursor's top; bird i sits 6 + k × i px left of its
		// right edge, with k drawn anew from 4 to 13 for each bird, so the line is uneven.
		int num = mRandom.nextInt(10)+3;
		for (int i = 0; i< num;i++){
			addOneBird(lastbuildingx-6f-(mRandom.nextInt(10)+4)*i,lastbuildingy+5f);
		}
	}
	
	private void addOneBird(float x,float y) {
		final BirdSprite bird = BIRD_POOL.ObtainSprite(x, y);
		bird.setCurrentTileIndex(3);
		birdsBuffer.add(bird);	
	}
	
	private void updateBirds() {
		// Same three-step pass for birds.
		if (birdsBuffer.size() > 0) {
			birds.addAll(birdsBuffer);
			birdsBuffer.clear();
		}
		if (birds.size() > 0) {
			for (final BirdSprite f : birds) {
				if (f.getX() < player.getX() - 240)	birdsToRemove.add(f);
			}
		}
		
		if (birdsToRemove.size() > 0) {
			for (final BirdSprite f : birdsToRemove) {
				birds.remove(f);
				BIRD_POOL.recyclePoolItem(f);
			}
			birdsToRemove.clear();
		}
	}

	// ============================================保险杠============================
	
	private void addGlass(float x,float y) {
		// Unlike buildings, glass is placed by its right edge at x and bottom edge at y.
		final GlassSprite glass = GLASS_POOL.ObtainSprite(x, y);
		glass.setPosition(x - glass.getWidth()*0.5f, glass.getHeight()*0.5f + y);
		glassesBuffer.add(glass);
	}

	private void updateGlasses() {
		// Same three-step pass for glass panes.
		if (glassesBuffer.size() > 0) {
			glasses.addAll(glassesBuffer);
			glassesBuffer.clear();
		}
		if (glasses.size() > 0) {
			for (final GlassSprite f : glasses) {
				if (f.getX() < player.getX() - 240)	glassesToRemove.add(f);
			}
		}
		
		if (glassesToRemove.size() > 0) {
			for (final GlassSprite f : glassesToRemove) {
				glasses.remove(f);
				GLASS_POOL.recyclePoolItem(f);
			}
			glassesToRemove.clear();
		}
	}
	
	
	// ===========================================物品=================================
	private void removeItem(ItemSprite item) {
		// Codes 1 to 8 match the pools used by addItem and addsubItem; other codes are not
		// recycled.
		switch (item.getType()) {
		case 1:ITEM1_POOL.recyclePoolItem(item);
			break;
		case 2:ITEM2_POOL.recyclePoolItem(item);			
			break;
		case 3:ITEM3_POOL.recyclePoolItem(item);
			break;
		case 4:ITEM4_POOL.recyclePoolItem(item);
		break;
		case 5:ITEM5_POOL.recyclePoolItem(item);
		break;
		case 6:ITEM6_POOL.recyclePoolItem(item);
		break;
		case 7:ITEM7_POOL.recyclePoolItem(item);
		break;
		case 8:ITEM8_POOL.recyclePoolItem(item);
		break;
		}
	}

	private void updateItems() {
		// Same three-step pass for items; each item's type code routes it back through removeItem.
		if (itemsBuffer.size() > 0) {
			items.addAll(itemsBuffer);
			itemsBuffer.clear();
		}
		if (items.size() > 0) {
			for (final ItemSprite f : items) {
				if (f.getX() < player.getX() - 240)	itemsToRemove.add(f);
			}
		}
		
		if (itemsToRemove.size() > 0) {
			for (final ItemSprite f : itemsToRemove) {
				items.remove(f);
				removeItem(f);
			}
			itemsToRemove.clear();
		}
	}
	
	public void makeFirstPage() {
        // Opening stretch from the origin: three type-4 buildings topped at y = 200 and butted
        // together, birds, a type-5 pattern, three raised steps 80 px apart and an item, each
        // piece reading the cursor left by the one before.
        addBuildings(4, 0, 200);
        addBuildings(4, lastbuildingx , lastbuildingy);
        addBuildings(4, lastbuildingx , lastbuildingy);
        addBirds(lastbuildingx , lastbuildingy);
        addBuildType5();
        addBuildings(7, lastbuildingx + 80, lastbuildingy + 50);
        addBuildings(4, lastbuildingx + 80, lastbuildingy + 50);
        addBuildings(6, lastbuildingx + 80, lastbuildingy + 50);
        addItem(2, lastbuildingx , lastbuildingy);
	}
	
	private void makeBuildingWithWindow(float x, float y){
		// Builds 2 to 4 columns 128 px apart, each a type-4 building topped 605 px above y, a
		// window topped 93 px above y and a type-4 building topped at y. The lower one is added
		// last so the cursor ends on the lower roof. After the last column a glass pane stands
		// with its right edge at x + columns × 128 and its bottom at y.
		int num = mRandom.nextInt(3)+2;
		for (int i = 0; i < num; i++){
			addBuildings(4,i*128 + x,512 + y+93);
			addWindow(i*128 + x,y+93);
			if (i == num-1){
				addGlass(i*128 + x + 128, y);
			}
			addBuildings(4,i*128 + x,y);
		}
	}
	
	private void makeBuildingWithWindowDoubleGlass(float x, float y){
		int num = mRandom.nextInt(3)+2;
		// A second pane at the entry, right edge 8 px past x.
		addGlass(8 + x, y);
		for (int i = 0; i < num; i++){
			addBuildings(4,i*128 + x,512 + y+93);
			addWindow(i*128 + x,y+93);
			if (i == num-1){
				addGlass(i*128 + x + 128, y);
			}
			addBuildings(4,i*128 + x,y);
		}
	}
	
	private void makeBuildingWithDoubleWindow(float x, float y){
		// Each column stacks a type 4 topped 783 px above y, a window topped 271 above y, a type-2
		// building topped 178 above y and a type 4 topped at y; the closing glass sits 178 above
		// y, and the lowest roof is added last so the cursor ends there.
		int num = mRandom.nextInt(3)+2;
		for (int i = 0; i < num; i++){
			addBuildings(4,i*128 + x,512 + y+93+50+128);
			addWindow(i*128 + x,y+93+50+128);
			if (i == num-1){
				addGlass(i*128 + x + 128, y+50+128);
			}
			addBuildings(2,i*128 + x,y+50+128);
			addBuildings(4,i*128 + x,y);
		}
	}
	
	private void makeBuildingLmode(float x, float y){
		// A type-7 step, then a type-4 building dropped 350 px below the cursor, then a window
		// block from its right edge.
		addBuildings(7, x, y);
		addBuildings(4, lastbuildingx, lastbuildingy - 350f);
		makeBuildingWithWindow(lastbuildingx, lastbuildingy);
	}

	private void makeBuildingStair(float x, float y){
		// Climbs with each building 70 or 80 px past the last one's right edge and 50 px higher,
		// with items at two landings, then runs flat, drops 400 px after a 180 px gap and runs
		// flat again.
		addBuildings(4, x, y);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 50f);
		addItem(1, lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(7, lastbuildingx + 70f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(7, lastbuildingx + 70f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 50f);
		addItem(4, lastbuildingx , lastbuildingy);
		
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBirds(lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx + 180f, lastbuildingy - 400f);
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx , lastbuildingy);
	}
	
	private void makeBuildingLine(float x, float y){
		// Lays 3 or 4 raised platform spans (type 3, tops 57 px above y) over a row of type-6
		// buildings at y, placed from x in 128 px steps rather than from the cursor; birds come
		// with the second-to-last span, and the lower building is added last so the cursor ends on
		// the lower row.
		int num = mRandom.nextInt(2)+3;
		addBuildings(6, x, y);
		addBuildings(6, 128 + x, y);
		for (int i = 1; i <= num; i++){
			addBuildings(3, (i+1)*128 + x,37+y+20f);
			if (i == num-1){
				addBirds(lastbuildingx,lastbuildingy);
			}
			addBuildings(6, (i+1)*128 + x,y);	
		}
	}
	
	private void makeBuildingDoublePipe(float x, float y){
        	// After the line, a type-4 building topped 121 px below y (37 + 20 - 128 - 50), then a
        	// double-window block starting 20 px back from its right edge.
        	makeBuildingLine(x,y);
        	addBuildings(4, lastbuildingx, 37 + y+20f-128-50f);
			makeBuildingWithDoubleWindow(lastbuildingx-20f, lastbuildingy);
	}
	
	

// =========================== 房子类型 ===================
	private void addBuildType1() {
		// Like most patterns, opens with a gap after the cursor, 50 px here, and a low run topped
		// at y = 100 before climbing with items and birds into an L block.
		addBuildings(4, lastbuildingx + 50f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(7, lastbuildingx+70f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx+90f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(7, lastbuildingx + 85f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addItem(2, lastbuildingx , lastbuildingy);
		addBuildings(6, lastbuildingx+60f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx+60f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBirds(lastbuildingx , lastbuildingy);
		makeBuildingLmode(lastbuildingx , lastbuildingy);
	}
	
	private void addBuildType2() {
		// Low run, four steps, then the double pipe from the last step's top.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+76f, lastbuildingy + 50f);
		addBuildings(7, lastbuildingx + 85f, lastbuildingy + 60f);
		addBuildings(7, lastbuildingx + 85f, lastbuildingy + 55f);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 50f);
		makeBuildingDoublePipe(lastbuildingx, lastbuildingy);
	}
	private void addBuildType3() {
		// Low run with an ad-bearing item over its first building, two steps, an item, a short
		// climb, then a window block with glass at both ends 150 px ahead and 100 px lower, and a
		// final step.
		addBuildings(4, lastbuildingx+60f, 100f);
		addItem(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+85f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx + 85f, lastbuildingy + 60f);
		addItem(2, lastbuildingx , lastbuildingy);
		addBuildings(7, lastbuildingx+80f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx+30f, lastbuildingy + 50f);
		makeBuildingWithWindowDoubleGlass(lastbuildingx + 150f, lastbuildingy - 100f);
		addBuildings(4, lastbuildingx+80f, lastbuildingy + 40f);
	}
	private void addBuildType4() {
		// Low run, then the stair pattern 40 px ahead, also starting at y = 100.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		makeBuildingStair(lastbuildingx + 40f, 100f);
	}
	private void addBuildType5() {
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+80f, lastbuildingy + 55f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 55f);
		makeBuildingLine(lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(6, lastbuildingx, lastbuildingy);
	}
	private void addBuildType6() {
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 70f);
		addBuildings(7, lastbuildingx + 80f, lastbuildingy + 70f);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addItem(1, lastbuildingx , lastbuildingy);
		addBirds(lastbuildingx , lastbuildingy);
	}
	private void addBuildType7() {
		// Low run, three steps, then 3 to 8 platforms each 2 px past the last at the same top;
		// birds come after the second-to-last.
		int num = mRandom.nextInt(6)+3;
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 60f);
		addBuildings(7, lastbuildingx + 85f, lastbuildingy + 60f);
		addBuildings(7, lastbuildingx + 70f, lastbuildingy + 60f);
		for (int i = 0; i < num; i++) {
			addBuildings(3, lastbuildingx+2f, lastbuildingy);
			if (i == num-2){
				addBirds(lastbuildingx,lastbuildingy);
			}
		}
	}
	private void addBuildType8() {
		// Low run, two steps, then a window block with glass at both ends 80 px ahead.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(7, lastbuildingx+80f, lastbuildingy + 50f);
		addBuildings(6, lastbuildingx+80f, lastbuildingy + 40f);
		makeBuildingWithWindowDoubleGlass(lastbuildingx + 80f, lastbuildingy);
	}
	private void addBuildType9() {
		// Climbs three times with an item and birds, then descends in three 70 px drops.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 50f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 40f);
		addBuildings(7, lastbuildingx+70f, lastbuildingy + 70f);
		addItem(3, lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 70f);
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBirds(lastbuildingx , lastbuildingy);
		addBuildings(4, lastbuildingx , lastbuildingy-70f);
		addBuildings(4, lastbuildingx, lastbuildingy-70f);
		addBuildings(4, lastbuildingx, lastbuildingy-70f);
	}
	
	private void addrandomBox(float x,float y){
		// nextInt(3): 1 gives type 8, 2 gives type 9, 0 gives type 1, each a loose dynamic box.
		switch (mRandom.nextInt(3)) {		
		case 1:{
			addBuildings(8, x, y);
			break;}
		case 2:{
			addBuildings(9, x, y);
			break;}
		default:{
			addBuildings(1, x, y);
		break;}
		}
	}
	
	private void addBuildType10() {
		// Boxes are dropped 60 and 50 px back from a roof's right edge, 20 px above it, and fall
		// onto it; they leave the cursor where the roof put it.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(7, lastbuildingx+80f, lastbuildingy + 50f);
		addBuildings(6, lastbuildingx+80f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addrandomBox(lastbuildingx-60f, lastbuildingy+20f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy);
		addrandomBox(lastbuildingx-50f, lastbuildingy+20f);
	}
	private void addBuildType11() {
		
		// Long climb with two items, then a tilted type-5 building 110 px ahead and 300 px lower,
		// and a low run topped at y = 80.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+84f, lastbuildingy + 70f);
		addBuildings(7, lastbuildingx + 84f, lastbuildingy + 70f);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addBuildings(4, lastbuildingx+84f, lastbuildingy + 70f);
		addItem(2, lastbuildingx , lastbuildingy);
		addBuildings(7, lastbuildingx + 80f, lastbuildingy + 70f);
		addBuildings(4, lastbuildingx + 70f, lastbuildingy + 70f);
		addItem(1, lastbuildingx , lastbuildingy);
		addBuildings(6, lastbuildingx + 80f, lastbuildingy + 70f);
		addBuildings(5, lastbuildingx + 110f, lastbuildingy - 300f);
		addBuildings(4, lastbuildingx+10f, 80f);
		addBuildings(4, lastbuildingx , 80f);
	}
	private void addBuildType12() {
		// Two platforms reach back over the last step: the first starts 20 px inside its right
		// edge, 30 px higher.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx + 80f, lastbuildingy + 70f);
		addBuildings(3, lastbuildingx - 20f, lastbuildingy + 30f);
		addBuildings(3, lastbuildingx + 2f, lastbuildingy );
		addBuildings(4, lastbuildingx-10f, lastbuildingy - 30f);
	}
	private void addBuildType13() {
		// Opens with type-6 instead of type-4 buildings, and lays a platform 50 px back over the
		// last roof.
		addBuildings(6, lastbuildingx + 60f, 100f);
		addBuildings(6, lastbuildingx , 100f);
		addBuildings(6, lastbuildingx , 100f);
		addBuildings(7, lastbuildingx + 80f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx+80f, lastbuildingy + 70f);
		addBuildings(4, lastbuildingx , lastbuildingy);
		addBuildings(3, lastbuildingx - 50f, lastbuildingy + 22f);
		addBuildings(4, lastbuildingx, lastbuildingy+70f);
	}
	private void addBuildType14() {
		// Four low buildings, a step with an ad-bearing item, 2 to 5 type-6 buildings butted
		// together, and a final step.
		int num = mRandom.nextInt(4)+2;
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx, 100f);
		addBuildings(4, lastbuildingx + 40f, lastbuildingy + 60f);
		addItem(4, lastbuildingx , lastbuildingy);
		for (int i = 0; i < num; i++) {
			addBuildings(6, lastbuildingx , lastbuildingy);
		}
		addBuildings(4, lastbuildingx+50f, lastbuildingy + 60f);
	}
	private void addBuildType15() {
		// Climb with an item, then two window blocks with glass at both ends, 140 and 120 px ahead
		// of the cursor and 70 and 50 px lower.
		addBuildings(4, lastbuildingx + 60f, 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx , 100f);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 60f);
		addBuildings(7, lastbuildingx + 80f, lastbuildingy + 60f);
		addBuildings(4, lastbuildingx+70f, lastbuildingy + 60f);
		addItem(1, lastbuildingx , lastbuildingy);
		addBuildings(6, lastbuildingx + 40f, lastbuildingy + 50f);
		makeBuildingWithWindowDoubleGlass(lastbuildingx + 140f, lastbuildingy - 70f);
		addBuildings(4, lastbuildingx + 50f, lastbuildingy + 20f);
		addBuildings(4, lastbuildingx, lastbuildingy);
		addBuildings(4, lastbuildingx, lastbuildingy);
		makeBuildingWithWindowDoubleGlass(lastbuildingx + 120f, lastbuildingy - 50f);
	}

}
