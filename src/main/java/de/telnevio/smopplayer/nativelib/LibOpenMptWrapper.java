/*
 * Exposes the native openmpt library through the ChipPlayer interface. load() turns module bytes
 * into a native handle, read() renders frames into left and right float buffers and records
 * whether the song ended, and unload() destroys the handle. Every handle-based query passes
 * through getModuleHandle(). When no module is usable, that method reports the failure through
 * ErrorUtil.fail and otherwise yields 0. All reads and writes of the state fields happen under the
 * lock object.
 */
package de.telnevio.smopplayer.nativelib;

import java.util.List;

import unnamed.ChipPlayer;
import unnamed.ErrorUtil;
import unnamed.InterpolationMode;
import unnamed.MathUtil;
import unnamed.PatternRowData;
import unnamed.StringPrefixes;
import unnamed.StringUtil;

public final class LibOpenMptWrapper implements ChipPlayer
{
	/**
	 * Monitor that serializes native calls and every change to handle, ended, loaded and
	 * disposing.
	 */
	public final Object lock;
	/**
	 * Sample rate given to the native renderer on every read().
	 */
	public final int mixRate;
	public long handle;
	public boolean ended;
	public boolean loaded;
	public boolean disposing;

	static
	{
		System.loadLibrary("openmpt");
	}

	public LibOpenMptWrapper(int mixRate)
	{
		this.mixRate = mixRate;
		this.lock = new Object();
	}

	/**
	 * Not synchronized itself, so callers must hold the lock. It returns the handle only when a
	 * module is loaded, not being disposed and nonzero. Otherwise it passes the message to
	 * ErrorUtil.fail and, if that returns, gives 0.
	 */
	public long getModuleHandle()
	{
		if (this.loaded && !this.disposing && this.handle != 0L)
		{
			return this.handle;
		}

		ErrorUtil.fail("Module not loaded");

		return 0L;
	}

	@Override
	public void load(byte[] moduleData)
	{
		synchronized (this.lock)
		{
			// Any earlier module is destroyed first. The finally zeroes the handle even when
			// destroy throws. The exception then propagates with loaded unchanged, and later
			// queries still fail because the handle is 0.
			if (this.loaded || this.disposing)
			{
				if (this.handle != 0L)
				{
					try
					{
						this.destroyModuleNative(this.handle);
					}
					finally
					{
						this.handle = 0L;
					}
				}
			}

			// Empty strings are passed for the log file path and the private data. A zero handle
			// leaves loaded false instead of throwing, so later queries take the not-loaded
			// failure path.
			this.handle = createModuleNative(moduleData, "", "");
			this.loaded = this.handle != 0L;
			this.disposing = false;
			this.ended = false;
		}
	}

	@Override
	public int read(float[] left, float[] right, int frames)
	{
		synchronized (this.lock)
		{
			int framesRead = this.readNative(this.getModuleHandle(), this.mixRate, frames, left, right);

			// The end flag comes only from the last read. A read returning 0 frames marks the song
			// as ended until the next read returns frames or a module is loaded.
			this.ended = framesRead == 0;

			return framesRead;
		}
	}

	@Override
	public void unload()
	{
		synchronized (this.lock)
		{
			// Returns early when nothing is loaded or a release is already running.
			if (!this.loaded || this.disposing)
			{
				return;
			}

			this.disposing = true;
			this.loaded = false;

			// The finally zeroes the handle and clears disposing even when destroy throws. loaded
			// is already false by then, so a second unload() returns early.
			try
			{
				if (this.handle != 0L)
				{
					this.destroyModuleNative(this.handle);
				}
			}
			finally
			{
				this.handle = 0L;
				this.disposing = false;
			}
		}
	}

	@Override
	public int getPatternCount()
	{
		synchronized (this.lock)
		{
			return this.getPatternCountNative(this.getModuleHandle());
		}
	}

	@Override
	public int getCurrentSongPosition()
	{
		synchronized (this.lock)
		{
			return this.getCurrentSongPositionNative(this.getModuleHandle());
		}
	}

	@Override
	public int getCurrentRow()
	{
		synchronized (this.lock)
		{
			return this.getCurrentRowNative(this.getModuleHandle());
		}
	}

	@Override
	public int getPatternNumRows(int pattern)
	{
		synchronized (this.lock)
		{
			return this.getPatternNumRowsNative(this.getModuleHandle(), pattern);
		}
	}

	@Override
	public void setChannelMuted(int channel, boolean muted)
	{
		synchronized (this.lock)
		{
			this.setChannelMuteStatusNative(this.getModuleHandle(), channel, muted);
		}
	}

	@Override
	public boolean isChannelMuted(int channel)
	{
		synchronized (this.lock)
		{
			return this.getChannelMuteStatusNative(this.getModuleHandle(), channel);
		}
	}

	@Override
	public boolean selectSubsong(int index)
	{
		synchronized (this.lock)
		{
			long handle = this.getModuleHandle();

			int count = this.getNumSubsongsNative(handle);

			// Index -1 is allowed along with 0 to count-1, and anything else returns false without
			// a native call. Example: with 3 subsongs, -1, 0, 1 and 2 reach native code, but 3 and
			// -2 do not.
			if (index < -1 || index >= count)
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
			// Always moves to row 0 of the given position, and the returned double is ignored.
			this.setSongPositionNative(this.getModuleHandle(), index, 0);
		}
	}

	@Override
	public void setRepeat(boolean repeat)
	{
		synchronized (this.lock)
		{
			// true maps to a repeat count of -1, and false maps to 0.
			this.setRepeatCountNative(this.getModuleHandle(), repeat ? -1 : 0);
		}
	}

	@Override
	public void setLinearInterpolation(InterpolationMode interpolation)
	{
		synchronized (this.lock)
		{
			long handle = this.getModuleHandle();

			// Values above 100 select the Amiga resampler emulation instead of a filter length
			if (interpolation.value > 100)
			{
				this.setCtlBooleanNative(handle, "render.resampler.emulate_amiga", true);
				// Ordinal 5 selects the a1200 type; every other mode whose value is above 100
				// selects a500.
				this.setCtlTextNative(handle, "render.resampler.emulate_amiga_type", (interpolation.ordinal() == 5 ? "a1200" : "a500"));
			}
			else
			{
				// Amiga emulation is switched off explicitly, so it does not stay on from an
				// earlier call. The mode's value is then written as render parameter 3.
				this.setCtlBooleanNative(handle, "render.resampler.emulate_amiga", false);
				this.setRenderParamNative(handle, 3, interpolation.value);
			}
		}
	}

	@Override
	public boolean isEnded()
	{
		synchronized (this.lock)
		{
			// Reports the flag from the last read(), cleared by load(). It does not ask the native side.
			return this.ended;
		}
	}

	@Override
	public float getChannelPan(int channel)
	{
		synchronized (this.lock)
		{
			long handle = this.getModuleHandle();

			// A pan clearly away from centre is returned as it is. A pan within 0.01 of zero falls
			// back to the balance of the left and right VU levels, each floored at 0.
			float pan = MathUtil.clamp(this.getChannelPanningNative(handle, channel), -1.0F, 1.0F);

			if (Math.abs(pan) > 0.01F)
			{
				return pan;
			}

			float leftVu = this.getCurrentChannelVuLeftNative(handle, channel);

			if (leftVu < 0.0F)
			{
				leftVu = 0.0F;
			}

			float rightVu = this.getCurrentChannelVuRightNative(handle, channel);

			if (rightVu < 0.0F)
			{
				rightVu = 0.0F;
			}

			// Example: left 0.2 and right 0.6 give (0.6 - 0.2) / 0.8 = 0.5. A sum of at most
			// 0.0001 returns 0 instead of dividing by a near-zero total.
			float total = leftVu + rightVu;

			if (total <= 0.0001F)
			{
				return 0.0F;
			}

			return MathUtil.clamp((rightVu - leftVu) / total, -1.0F, 1.0F);
		}
	}

	@Override
	public float getChannelVu(int channel)
	{
		synchronized (this.lock)
		{
			return this.getCurrentChannelVuNative(this.getModuleHandle(), channel);
		}
	}

	@Override
	public float[] getChannelSamples(int channel)
	{
		synchronized (this.lock)
		{
			return this.getCurrentChannelSampleDataNative(this.getModuleHandle(), channel);
		}
	}

	@Override
	public PatternRowData getPatternRow(int pattern, int row, int channel)
	{
		synchronized (this.lock)
		{
			String data = this.getPatternRowChannelDataNative(this.getModuleHandle(), pattern, row, channel);

			// Same semicolon split as the HVL player: note, instrument, volume and effect, with a
			// dot for any missing column.
			List<String> split = StringUtil.split(data, new String[] {";"}, 0, 6);

			String note = split.size() > 0 ? split.get(0) : ".";
			String inst = 1 < split.size() ? split.get(1) : ".";
			String vol = 2 < split.size() ? split.get(2) : ".";
			String effect = 3 < split.size() ? split.get(3) : ".";

			// The volume column goes through StringPrefixes.replace, which turns ? into v.
			vol = StringPrefixes.replace(vol, "?", "v");

			return new PatternRowData(note, inst, vol, effect);
		}
	}

	@Override
	public void setRenderParam(int value)
	{
		synchronized (this.lock)
		{
			// Writes render parameter 2 directly, while setLinearInterpolation() uses parameter 3.
			this.setRenderParamNative(this.getModuleHandle(), 2, value);
		}
	}

	@Override
	public int getSongLength()
	{
		synchronized (this.lock)
		{
			return this.getSongLengthNative(this.getModuleHandle());
		}
	}

	@Override
	public int getCurrentPattern()
	{
		synchronized (this.lock)
		{
			return this.getCurrentPatternNative(this.getModuleHandle());
		}
	}

	@Override
	public String getTracker()
	{
		// Tracker, type and title are all looked up by metadata key through getMetadata(), which
		// does the locking.
		return this.getMetadata("tracker");
	}

	@Override
	public String getType()
	{
		return this.getMetadata("type");
	}

	@Override
	public long getHandle()
	{
		synchronized (this.lock)
		{
			return this.handle;
		}
	}

	@Override
	public String getTitle()
	{
		return this.getMetadata("title");
	}

	@Override
	public String getMetadata(String key)
	{
		synchronized (this.lock)
		{
			return this.getMetadataNative(this.getModuleHandle(), key);
		}
	}

	@Override
	public int getNumSubsongs()
	{
		synchronized (this.lock)
		{
			return this.getNumSubsongsNative(this.getModuleHandle());
		}
	}

	@Override
	public String getSubsongName(int index)
	{
		synchronized (this.lock)
		{
			String name = this.getSubsongNameNative(this.getModuleHandle(), index);

			// A null native name becomes a one-based label; for example, index 0 gives Subsong 1.
			if (name == null)
			{
				name = "Subsong " + (index + 1);
			}

			return name;
		}
	}

	@Override
	public String[] getInstrumentNames()
	{
		synchronized (this.lock)
		{
			return this.getInstrumentNamesNative(this.getModuleHandle());
		}
	}

	@Override
	public String[] getSampleNames()
	{
		synchronized (this.lock)
		{
			return this.getSampleNamesNative(this.getModuleHandle());
		}
	}

	@Override
	public int getChannelCount()
	{
		synchronized (this.lock)
		{
			return this.getChannelCountNative(this.getModuleHandle());
		}
	}

	/**
	 * A 0 result is what load() records as not loaded.
	 */
	private native long createModuleNative(byte[] moduleData, String logFilePath, String privateData);

	private native void destroyModuleNative(long handle);

	/**
	 * Returns the number of frames rendered; read() treats 0 as the end of the song.
	 */
	private native int readNative(long handle, int sampleRate, int frames, float[] leftChannel, float[] rightChannel);

	private native int getCurrentSongPositionNative(long handle);

	private native int getCurrentRowNative(long handle);

	private native int getCurrentPatternNative(long handle);

	private native int getPatternCountNative(long handle);

	private native int getPatternNumRowsNative(long handle, int pattern);

	private native int getSongLengthNative(long handle);

	private native double setSongPositionNative(long handle, int position, int row);

	private native String getPatternRowChannelDataNative(long handle, int pattern, int row, int channel);

	private native float[] getCurrentChannelSampleDataNative(long handle, int channel);

	private native void setRenderParamNative(long handle, int parameter, int value);

	private native void setCtlBooleanNative(long handle, String ctl, boolean value);

	private native void setCtlTextNative(long handle, String ctl, String value);

	private native void setChannelMuteStatusNative(long handle, int channel, boolean mute);

	private native boolean getChannelMuteStatusNative(long handle, int channel);

	private native String getMetadataNative(long handle, String key);

	private native int getNumSubsongsNative(long handle);

	private native boolean selectSubsongNative(long handle, int subsong);

	private native String getSubsongNameNative(long handle, int index);

	private native String[] getInstrumentNamesNative(long handle);

	private native String[] getSampleNamesNative(long handle);

	private native int getChannelCountNative(long handle);

	private native float getCurrentChannelVuNative(long handle, int channel);

	private native void setRepeatCountNative(long handle, int count);

	private native float getChannelPanningNative(long handle, int channel);

	private native float getCurrentChannelVuLeftNative(long handle, int channel);

	private native float getCurrentChannelVuRightNative(long handle, int channel);
}
