/* Stand-in for AndEngine's Sound. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
