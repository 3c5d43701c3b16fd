/*
 * Exposes the native hivelytracker player through the ChipPlayer interface. load() parses module
 * bytes into a native handle, read() renders frames into left and right float buffers, and
 * unload() frees the handle. Every handle-based call holds the lock object and first asks
 * getModuleHandle(). When no tune is usable that method returns null, and the caller returns a
 * neutral default instead of calling native code: 0, an empty string or array, false, or true for
 * isEnded(). The handle, loaded and disposing fields are shared state, and they are changed only
 * under the lock.
 */
package de.telnevio.smopplayer.nativelib;

import java.util.List;

import unnamed.ChipPlayer;
import unnamed.InterpolationMode;
import unnamed.ObjectUtils;
import unnamed.PatternRowData;
import unnamed.StringUtil;

public final class HvlWrapper implements ChipPlayer
{
	/**
	 * Monitor that serializes every native call and every change to handle, loaded and disposing,
	 * so rendering on one thread and load() or unload() on another never interleave.
	 */
	public final Object lock;
	/**
	 * Output sample rate given to the native parser on each load().
	 */
	public final int mixRate;
	/**
	 * Native tune pointer; 0 means no tune is held.
	 */
	public long handle;
	public boolean loaded;
	public boolean disposing;

	static
	{
		// Runs once when the class is initialized, so the native methods below are bound before
		// any instance is used.
		System.loadLibrary("hivelytracker");
	}

	public HvlWrapper(int mixRate)
	{
		this.mixRate = mixRate;
		this.lock = new Object();
	}

	/**
	 * Not synchronized itself, so callers must already hold the lock. It returns the boxed handle
	 * only when a tune is loaded, not being disposed and nonzero. A null result tells the caller
	 * to return its default.
	 */
	public Long getModuleHandle()
	{
		if (!this.loaded || this.disposing || this.handle == 0L)
		{
			return null;
		}

		return this.handle;
	}

	@Override
	public int getChannelCount()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.nativeGetChannelCount(handle);
		}
	}

	@Override
	public int getCurrentSongPosition()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.nativeGetCurrentSongPosition(handle);
		}
	}

	@Override
	public int getCurrentPattern()
	{
		// The current pattern is the current song position, which matches getPatternCount(),
		// because that method counts song positions.
		return this.getCurrentSongPosition();
	}

	@Override
	public int getCurrentRow()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.nativeGetCurrentRow(handle);
		}
	}

	@Override
	public int getNumSubsongs()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.getNumSubsongsNative(handle);
		}
	}

	@Override
	public String getSubsongName(int index)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return "";
			}

			return this.getSubsongNameNative(handle, index);
		}
	}

	@Override
	public String getTracker()
	{
		// This player reports no tracker or type string; getMetadata() answers the type_long key
		// instead.
		return "";
	}

	@Override
	public String getType()
	{
		return "";
	}

	@Override
	public long getHandle()
	{
		// Returns the raw field without the loaded check, so the result is 0 whenever no tune is
		// held.
		synchronized (this.lock)
		{
			return this.handle;
		}
	}

	@Override
	public void load(byte[] moduleData)
	{
		synchronized (this.lock)
		{
			// Any earlier tune is released before parsing. The guard also runs when only a nonzero
			// handle remains.
			if (this.loaded || this.disposing || this.handle != 0L)
			{
				// With no handle left, clearing the loaded flag is the only thing needed.
				if (this.handle == 0L)
				{
					this.loaded = false;
				}
				else
				{
					try
					{
						this.nativeFreeTune(this.handle);
					}
					catch (Throwable e)
					{
						// Failures while releasing the previous tune are ignored
					}

					// The handle is zeroed even when the free threw, so the old pointer is not
					// freed a second time by a later unload().
					this.handle = 0L;
					this.loaded = false;
				}
			}

			// The trailing 1 is the stereoSeparation argument. moduleData must be non-null,
			// because its length is read here.
			long newHandle = this.nativeParseTune(moduleData, moduleData.length, this.mixRate, 1);

			// A zero handle means parsing failed. All state is reset to empty before the exception
			// is thrown, so later queries return their defaults.
			if (newHandle == 0L)
			{
				this.handle = 0L;
				this.loaded = false;
				this.disposing = false;
				throw new IllegalStateException("Could not parse HVL module");
			}

			this.handle = newHandle;
			this.loaded = true;
			this.disposing = false;
		}
	}

	@Override
	public int read(float[] left, float[] right, int frames)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				// With no tune, 0 frames are reported and the buffers are left unchanged.
				return 0;
			}

			return this.nativeDecodeFrame(handle, left, right, frames);
		}
	}

	@Override
	public int getPatternCount()
	{
		// Patterns are counted as song positions, which matches getCurrentPattern().
		return this.getSongLength();
	}

	@Override
	public int getPatternNumRows(int index)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.nativeGetPatternNumRows(handle, index);
		}
	}

	@Override
	public int getSongLength()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0;
			}

			return this.nativeGetSongLength(handle);
		}
	}

	@Override
	public String getTitle()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return "";
			}

			return this.nativeGetSongTitle(handle);
		}
	}

	@Override
	public String getMetadata(String key)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return "";
			}

			// Only the type_long key is answered; any other key, title included, yields an empty
			// string.
			if (!key.equals("type_long"))
			{
				return "";
			}

			String identifier = this.getSongIdentifierNative(handle);
			int version = this.getSongVersionNative(handle);

			String result = "";

			// Example: identifier THX with version 0 gives Abyss' Highest eXperience 1.0 - 1.27,
			// and any other version gives the 2.0+ suffix. HVL gives Hively Tracker, and any other
			// identifier leaves the result empty.
			if (ObjectUtils.areEqual(identifier, "THX"))
			{
				result = "Abyss' Highest eXperience";
				result = result.concat(version == 0 ? " 1.0 - 1.27" : " 2.0+");
			}
			else if (ObjectUtils.areEqual(identifier, "HVL"))
			{
				result = "Hively Tracker";
			}

			return result;
		}
	}

	@Override
	public String[] getSampleNames()
	{
		// Returns a one-element array that holds an empty string, not an empty array.
		return new String[] {""};
	}

	@Override
	public String[] getInstrumentNames()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return new String[0];
			}

			return this.getInstrumentNamesNative(handle);
		}
	}

	@Override
	public void setChannelMuted(int channel, boolean muted)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return;
			}

			this.setChannelMuteStatusNative(handle, channel, muted);
		}
	}

	@Override
	public boolean isChannelMuted(int channel)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return false;
			}

			return this.nativeGetChannelMuteStatus(handle, channel);
		}
	}

	@Override
	public boolean selectSubsong(int index)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return false;
			}

			return this.selectSubsongNative(handle, index);
		}
	}

	@Override
	public void setSongPosition(int index)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return;
			}

			this.setSongPositionNative(handle, index);
		}
	}

	/**
	 * Accepted but ignored by this player, like setRepeat() below.
	 */
	@Override
	public void setRenderParam(int value)
	{

	}

	@Override
	public void setRepeat(boolean repeat)
	{

	}

	@Override
	public void setLinearInterpolation(InterpolationMode interpolation)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return;
			}

			// Every mode except NO_INTERPOLATION switches linear interpolation on, because the
			// native side takes only on or off.
			this.setLinearInterpolationNative(handle, interpolation != InterpolationMode.NO_INTERPOLATION);
		}
	}

	@Override
	public boolean isEnded()
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				// No loaded tune counts as ended.
				return true;
			}

			return this.getSongEndReachedNative(handle);
		}
	}

	@Override
	public float getChannelPan(int channel)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0.0f;
			}

			return this.getChannelPanNative(handle, channel);
		}
	}

	@Override
	public float getChannelVu(int channel)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return 0.0f;
			}

			return this.getCurrentChannelVuNative(handle, channel);
		}
	}

	@Override
	public float[] getChannelSamples(int channel)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				return new float[0];
			}

			return this.getCurrentChannelSampleDataNative(handle, channel);
		}
	}

	@Override
	public PatternRowData getPatternRow(int pattern, int row, int channel)
	{
		synchronized (this.lock)
		{
			Long handle = this.getModuleHandle();

			if (handle == null)
			{
				// Each of the four columns shows a dot when no tune is loaded.
				return new PatternRowData(".", ".", ".", ".");
			}

			String data = this.getPatternRowChannelDataNative(handle, pattern, row, channel);

			// The native text is split on semicolons into note, instrument, volume and effect, and
			// any missing column falls back to a dot. Example: C-4;01 gives note C-4, instrument
			// 01, and dots for volume and effect.
			List<String> split = StringUtil.split(data, new String[] {";"}, 0, 6);

			String note = split.size() > 0 ? split.get(0) : ".";
			String inst = 1 < split.size() ? split.get(1) : ".";
			String vol = 2 < split.size() ? split.get(2) : ".";
			String effect = 3 < split.size() ? split.get(3) : ".";

			return new PatternRowData(note, inst, vol, effect);
		}
	}

	@Override
	public void unload()
	{
		synchronized (this.lock)
		{
			// Returns early when nothing is loaded or a release is already running, so repeated
			// unload() calls do nothing.
			if (!this.loaded || this.disposing)
			{
				return;
			}

			if (this.handle == 0L)
			{
				return;
			}

			// The flags are changed before the native free, so getModuleHandle() already reports
			// no tune while the free runs.
			this.disposing = true;
			this.loaded = false;

			if (this.handle == 0L)
			{
				this.loaded = false;
				this.disposing = false;
				return;
			}

			try
			{
				this.nativeFreeTune(this.handle);
			}
			catch (Throwable t)
			{
				// Failures while releasing the tune are ignored
			}

			// Cleared whether or not the free succeeded, which leaves the wrapper empty and ready
			// for the next load().
			this.handle = 0L;
			this.loaded = false;
			this.disposing = false;
		}
	}

	/**
	 * A return of 0 means the data could not be parsed, and load() turns that into an
	 * IllegalStateException.
	 */
	private native long nativeParseTune(byte[] tuneData, int dataSize, int mixFreq, int stereoSeparation);

	private native int nativeGetCurrentSongPosition(long handle);

	private native int nativeGetCurrentRow(long handle);

	private native void nativeFreeTune(long handle);

	private native int nativeDecodeFrame(long handle, float[] leftChannel, float[] rightChannel, int frames);

	private native int nativeGetChannelCount(long handle);

	private native int nativeGetPatternNumRows(long handle, int pattern);

	private native int nativeGetSongLength(long handle);

	private native String nativeGetSongTitle(long handle);

	/**
	 * setSongPosition() discards this boolean result.
	 */
	private native boolean setSongPositionNative(long handle, int position);

	private native boolean getSongEndReachedNative(long handle);

	private native void setLinearInterpolationNative(long handle, boolean enableLinear);

	private native String getPatternRowChannelDataNative(long handle, int pattern, int row, int channel);

	private native float[] getCurrentChannelSampleDataNative(long handle, int channel);

	private native int getNumSubsongsNative(long handle);

	private native boolean selectSubsongNative(long handle, int subsong);

	private native String getSubsongNameNative(long handle, int subsong);

	private native String getSongIdentifierNative(long handle);
	private native int getSongVersionNative(long handle);

	private native void setChannelMuteStatusNative(long handle, int channel, boolean mute);

	private native String[] getInstrumentNamesNative(long handle);
	private native float getCurrentChannelVuNative(long handle, int channel);
	private native float getChannelPanNative(long handle, int channel);

	private native boolean nativeGetChannelMuteStatus(long handle, int channel);
}
