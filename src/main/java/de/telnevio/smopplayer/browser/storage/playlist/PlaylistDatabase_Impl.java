/*
 * Concrete playlist database: it creates and requires no auto-migrations, tracks invalidation over
 * the playlists and playlist_items tables with empty shadow-table and view maps, opens through
 * PlaylistSchema, and registers the default type converters for PlaylistDao. The DAO comes from
 * one LazyValue that is built with DaoFactory.
 */
package de.telnevio.smopplayer.browser.storage.playlist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassKeys;
import unnamed.DaoFactory;
import unnamed.InvalidationTracker;
import unnamed.LazyValue;
import unnamed.OpenHelper;
import unnamed.PlaylistDao;
import unnamed.PlaylistSchema;
import unnamed.TypeConverters;

public final class PlaylistDatabase_Impl extends PlaylistDatabase
{
	public final LazyValue lazyPlaylistDao;

	public PlaylistDatabase_Impl()
	{
		// Selector 23 and this database go to DaoFactory; playlistDao() reads this same LazyValue
		// on every call instead of building a new DAO.
		this.lazyPlaylistDao = new LazyValue(new DaoFactory(23, this));
	}

	@Override
	public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs)
	{
		return new ArrayList();
	}

	@Override
	public final InvalidationTracker createInvalidationTracker()
	{
		LinkedHashMap shadowTablesMap = new LinkedHashMap();
		LinkedHashMap viewTables = new LinkedHashMap();

		return new InvalidationTracker(this, shadowTablesMap, viewTables, "playlists", "playlist_items");
	}

	@Override
	public final OpenHelper createOpenHelper()
	{
		return new PlaylistSchema(this);
	}

	@Override
	public final Set getRequiredAutoMigrations()
	{
		return new LinkedHashSet();
	}

	@Override
	public final LinkedHashMap getTypeConverters()
	{
		LinkedHashMap result = new LinkedHashMap();

		// The only entry is keyed by the DAO's class key, and its value is the default converter
		// set.
		result.put(ClassKeys.of(PlaylistDao.class), TypeConverters.DEFAULT);

		return result;
	}

	@Override
	public final PlaylistDao playlistDao()
	{
		return (PlaylistDao)this.lazyPlaylistDao.getValue();
	}
}
