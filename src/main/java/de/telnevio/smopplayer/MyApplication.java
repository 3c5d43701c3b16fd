/*
 * Holds three application-wide values, each a LazyValue over an AppComponentFactory that receives
 * this application and a distinct selector: 0 for playback, 1 for settings storage, 2 for player
 * settings.
 */
package de.telnevio.smopplayer;

import android.app.Application;

import unnamed.AppComponentFactory;
import unnamed.LazyValue;

public final class MyApplication extends Application
{
	public static final int STABILITY = 0;

	public final LazyValue playbackController;
	public final LazyValue settingsRepository;
	public final LazyValue playerSettings;

	public MyApplication()
	{
		this.playbackController = new LazyValue(new AppComponentFactory(this, 0));
		this.settingsRepository = new LazyValue(new AppComponentFactory(this, 1));
		this.playerSettings = new LazyValue(new AppComponentFactory(this, 2));
	}
}
