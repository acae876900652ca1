/* Stand-in for AndEngine's SoundManager: nothing plays, so it holds nothing. */
package org.andengine.audio.sound;

public class SoundManager {
}
