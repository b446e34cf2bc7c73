/*
 * Plays a SoundPool sample by its id once, at normal rate, with equal left and right volume,
 * unless sound is switched off.
 */
package com.zalvevik.framework.implementation;

import android.media.SoundPool;

import com.zalvevik.framework.Sound;

public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		if (AndroidAudio.soundOn)
			soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
