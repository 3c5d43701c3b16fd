package de.telnevio.smopplayer;

import android.app.Application;

import unnamed.AppComponentFactory;
import unnamed.LazyValue;

/**
 * Holds three components, each created from the same factory class with its own index.
 */
public final class MyApplication extends Application
{
	public static final int STABILITY = 0;

	public final LazyValue primaryComponent;
	public final LazyValue secondaryComponent;
	public final LazyValue tertiaryComponent;

	public MyApplication()
	{
		// Each component wraps a factory bound to this application and a distinct index 0, 1 or 2.
		this.primaryComponent = new LazyValue(new AppComponentFactory(this, 0));
		this.secondaryComponent = new LazyValue(new AppComponentFactory(this, 1));
		this.tertiaryComponent = new LazyValue(new AppComponentFactory(this, 2));
	}
}
