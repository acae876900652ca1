/* Stand-in for AndEngine's FontManager: nothing renders, so it holds nothing. */
package org.andengine.opengl.font;

public class FontManager {
}
