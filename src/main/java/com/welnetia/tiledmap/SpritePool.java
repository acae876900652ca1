/*
 * Recycles sprites for one scene, so they are reused instead of created and destroyed. A new
 * sprite is attached to the scene at allocation, and after that it is only hidden or shown, never
 * detached. Recycling hides it, moves it to (0, 700) and stops its updates; ObtainSprite resets
 * it, turns updates back on, shows it and places it. Subclasses can override newSprite to supply
 * their own Sprite subclass.
 */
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

public class SpritePool extends GenericPool<Sprite> {
	  private ITextureRegion mTextureRegion;
	  /**
	   * The scene that new sprites are attached to; either constructor sets it.
	   */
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
	    Sprite sprite = super.obtainPoolItem();
	    sprite.reset();
	    
	    return sprite;
	  }
	   
	  // 回收对象池对象时执行
	  @Override
	  public synchronized void recyclePoolItem(Sprite sprite) {
		  // The sprite stays attached to the scene, so it is hidden and excluded from updates
		  // instead.
		  sprite.setVisible(false);
		  sprite.setPosition(0, 700);
		  sprite.setIgnoreUpdate(true);
		  super.recyclePoolItem(sprite);
	  }
	 

	  
	  // 创建新的精灵对象
	  @Override
	  protected Sprite onAllocatePoolItem() {
	    Sprite sprite = newSprite( 0, 480, mTextureRegion, ResourcesManager.getInstance().vbom);
	    mScene.attachChild(sprite);
	    // A z-index takes effect only when the scene next sorts its children.
	    sprite.setZIndex(1);
	    sprite.setVisible(true);
	   
	    return sprite;
	  }

	  // The typed pools make their own kind of sprite here.
	  protected Sprite newSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		  return new Sprite(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	  }
	  /**
	   * Undoes what recycling did: it turns updates back on, shows the sprite and places it at the
	   * given point.
	   */
	  public Sprite ObtainSprite(float px,float py) {
		  final Sprite sprite = this.obtainPoolItem();
		  sprite.setIgnoreUpdate(false);//设置更新模式
		  sprite.setVisible(true);
		  sprite.setPosition(px, py);
		  return sprite;
	 }

	}
