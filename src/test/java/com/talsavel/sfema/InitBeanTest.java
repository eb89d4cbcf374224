/*
 * Checks InitBean against a database opened through DataBaseHelper, whose onCreate has already
 * seeded the sections and chapter before each test. The seed tests read rows back, then check that
 * reseeding and reinserting a taken _id change nothing, with the insert returning -1. The
 * favorites tests compare the table with the favorites helper's space-separated list, which
 * depends on favoritesData starting empty.
 */
package com.talsavel.sfema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitBeanTest {

	private SQLiteDatabase db;

	@Before
	public void open()
	{
		db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	@Test
	public void initializeActSeedsEachSectionOnceUnderItsNumber()
	{
		Cursor c = db.rawQuery("SELECT _id, sectionNo, chapterNo FROM actData", null);
		assertEquals(27, c.getCount());
		while (c.moveToNext())
		{
			// Each section's _id equals its sectionNo text, so row 5 holds section "5".
			assertEquals(String.valueOf(c.getInt(0)), c.getString(1));
			assertEquals("1", c.getString(2));
		}
		c.close();
		// Running the seed again must leave the count at 27, not 54.
		InitBean.initializeAct(db, "actData");
		assertEquals(27, DatabaseUtils.queryNumEntries(db, "actData"));
		assertEquals(-1, InitBean.insertIntoAct(db, "actData", 5, "5", "1", "x", "y"));
	}

	@Test
	public void initializeChaptersActSeedsTheOneChapter()
	{
		Cursor c = db.rawQuery("SELECT _id, romanChapter, chapterNo, sectionsCovered, chapterTitle FROM chaptersData", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		assertEquals("Chapter I", c.getString(1));
		assertEquals("1", c.getString(2));
		assertEquals("Sections 1 to 27", c.getString(3));
		assertEquals("EVERYTHING", c.getString(4));
		c.close();
		assertEquals(-1, InitBean.insertIntoChaptersAct(db, "chaptersData", 1, "Chapter I", "1", "x", "y"));
	}

	@Test
	public void insertIntoFavoritesAddsAnIdOnce()
	{
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		assertEquals("12", favorites());
	}

	@Test
	public void deleteFromFavoritesRemovesOnlyThatId()
	{
		InitBean.insertIntoFavorites(db, "favoritesData", 5);
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		InitBean.deleteFromFavorites(db, "favoritesData", 5);
		assertEquals("12", favorites());
		// Deleting an id that was never added must not be an error.
		InitBean.deleteFromFavorites(db, "favoritesData", 7);
		assertEquals("12", favorites());
	}

	@Test
	public void deleteAllFromFavoritesEmptiesTheTableAndKeepsIt()
	{
		InitBean.insertIntoFavorites(db, "favoritesData", 5);
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		InitBean.deleteAllFromFavorites(db);
		assertEquals("", favorites());
		InitBean.insertIntoFavorites(db, "favoritesData", 3);
		assertEquals("3", favorites());
	}

	@Test
	public void favoritesErrorPaths()
	{
		// A bare in-memory database has no favoritesData table, yet both deletes must return
		// without throwing. A table with an extra note column must make the insert throw.
		SQLiteDatabase other = SQLiteDatabase.create(null);
		InitBean.deleteFromFavorites(other, "favoritesData", 5);
		InitBean.deleteAllFromFavorites(other);
		other.execSQL("CREATE TABLE favoritesData (_id INTEGER PRIMARY KEY, articleID INTEGER, note TEXT)");
		assertThrows(SQLException.class, () -> InitBean.insertIntoFavorites(other, "favoritesData", 5));
		other.close();
	}

	// The ids in favoritesData, in order, separated by spaces.
	private String favorites()
	{
		Cursor c = db.rawQuery("SELECT _id, articleID FROM favoritesData ORDER BY _id", null);
		StringBuilder ids = new StringBuilder();
		while (c.moveToNext())
		{
			// Every favorite row must store the article id as both _id and articleID.
			assertEquals(c.getInt(0), c.getInt(1));
			ids.append(ids.length() == 0 ? "" : " ").append(c.getInt(0));
		}
		c.close();
		return ids.toString();
	}
}
