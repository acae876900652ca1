/* Stand-in for AndEngine's TextureManager: nothing renders, so it holds nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
