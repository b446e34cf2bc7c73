/*
 * Loads assets as Music and Sound. Each track gets its own AndroidMusic built on the asset's file
 * descriptor. Sound effects are loaded into one SoundPool of up to 20 streams, shared by all of
 * them, and wrapped with their id. Both loaders turn an IOException into a RuntimeException that
 * names the file.
 */
package com.zalvevik.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalvevik.framework.Audio;
import com.zalvevik.framework.Music;
import com.zalvevik.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	/**
	 * Switched by the game's settings: with soundOn false no Sound plays, with musicOn false no
	 * Music starts.
	 */
	public static volatile boolean soundOn = true, musicOn = true;
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Makes the volume keys adjust the music stream while this Activity is in front; the
		// SoundPool below plays on that same stream.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music createMusic(String filename) {
		try {
			// The descriptor stays open here; AndroidMusic closes it once the player has taken it
			// as its data source.
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	@Override
	public Sound createSound(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			int soundId = soundPool.load(assetDescriptor, 0);
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
