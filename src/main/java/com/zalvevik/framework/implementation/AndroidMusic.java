/*
 * Plays one asset track with a MediaPlayer that the constructor prepares. isPrepared tracks
 * whether the player can start. stop and the completion callback clear it, and play prepares again
 * first when it is false.
 */
package com.zalvevik.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zalvevik.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			// The player already has its data source, so the asset descriptor is closed here.
			assetDescriptor.close();
			mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.setOnCompletionListener(this);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	/**
	 * Does nothing while music is switched off in the settings.
	 */
	@Override
	public void play() {
		if (!AndroidAudio.musicOn || mediaPlayer.isPlaying())
			return;
		try {
			synchronized (this) {
				if (!isPrepared)
					mediaPlayer.prepare();
				isPrepared = true;
				mediaPlayer.start();
			}
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stop() {
		// isPrepared is only cleared when a playing track was stopped, because stop is only called
		// on the player then.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			synchronized (this) {
				isPrepared = false;
			}
		}
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		synchronized (this) {
			isPrepared = false;
		}
	}
}
