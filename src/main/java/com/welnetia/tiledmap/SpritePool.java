package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.rennorex.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Sprites stay attached to the scene for their whole life. A recycled sprite is hidden, parked and
 * stops updating instead of being detached.
 */
public class SpritePool extends GenericPool<Sprite> {
	  private ITextureRegion mTextureRegion;
	  private BaseScene mScene;
	  protected final GameActivity mParent;
	 
	  public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent,GameScene pScene) {
	    mTextureRegion = pTextureRegion;
	    mParent = pParent;
	    mScene = pScene;
	  }
	  public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent, MainMenuScene pScene) {
		    mTextureRegion = pTextureRegion;
		    mParent = pParent;
		    mScene = pScene;
	}
	 
	  //---------------------------------------------
	  // METHODS
	  //---------------------------------------------
	  
	  // 返回对象池对象时执行
	  @Override
	  public synchronized Sprite obtainPoolItem() {
	    Sprite mBullet = super.obtainPoolItem();
	    // reset() runs on every obtain, for new and recycled sprites alike, which clears state
	    // left from earlier use.
	    mBullet.reset();
	    
	    return mBullet;
	  }
	   
	  // 回收对象池对象时执行
	  @Override
	  public synchronized void recyclePoolItem(Sprite mBullet) {
		  mBullet.setVisible(false);
		  mBullet.setPosition(0, 700);
		  mBullet.setIgnoreUpdate(true);
		  super.recyclePoolItem(mBullet);
	  }
	 

	  
	  // 创建新的精灵对象
	  @Override
	  protected Sprite onAllocatePoolItem() {
	    Sprite mBullet = newSprite( 0, 480, mTextureRegion, ResourcesManager.getInstance().vbom);
	    // Each sprite is attached to the scene only once, when it is first allocated.
	    mScene.attachChild(mBullet);
	    mBullet.setZIndex(1);
	    mBullet.setVisible(true);
	   
	    return mBullet;
	  }

	  // The typed pools make their own kind of sprite here.
	  protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		  return new Sprite(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	  }
	  public Sprite ObtainSprite(float px,float py) {
		  final Sprite mBullet = this.obtainPoolItem();
		  // Updates must be switched back on because recyclePoolItem switched them off.
		  mBullet.setIgnoreUpdate(false);//设置更新模式
		  mBullet.setVisible(true);
		  mBullet.setPosition(px, py);
		  return mBullet;
	 }

	}
