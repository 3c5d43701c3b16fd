/*
 * Base type of the playlist database: a shared volatile instance slot with its lock, a
 * BoundedCache built with capacity 8, and the abstract accessor for the playlist DAO.
 */
package de.telnevio.smopplayer.browser.storage.playlist;

import unnamed.BoundedCache;
import unnamed.PlaylistDao;
import unnamed.Request;

public abstract class PlaylistDatabase extends Request
{
	public static volatile PlaylistDatabase instance;
	public static final BoundedCache cache = new BoundedCache(8);
	/**
	 * Guards the first build of instance.
	 */
	public static final Object lock = new Object();

	public abstract PlaylistDao playlistDao();
}
