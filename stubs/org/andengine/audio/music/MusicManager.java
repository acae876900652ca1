/* Stand-in for AndEngine's MusicManager: nothing plays, so it holds nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
