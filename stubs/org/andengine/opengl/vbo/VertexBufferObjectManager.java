/* Stand-in for AndEngine's VertexBufferObjectManager: nothing renders, so it holds nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
