/* Stand-in for AndEngine's TMX extension: no map is loaded, so it is an empty type. */
package org.andengine.extension.tmx;

public class TMXTiledMap {
}
