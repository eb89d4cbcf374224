/*
 * Opens the database through DataBaseHelper, so the first open runs onCreate and seeds it. It then
 * prints the chapter row and every section in _id order, and runs each favorites call on the same
 * handle, printing the table after each change.
 */
package com.talsavel.sfema;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example: a caller opening the database and using each of InitBean's jobs. */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run()
	{
		SQLiteDatabase db = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		Cursor c = db.rawQuery("SELECT romanChapter, sectionsCovered, chapterTitle FROM chaptersData", null);
		while (c.moveToNext())
			System.out.println(c.getString(0) + ", " + c.getString(1) + ": " + c.getString(2));
		c.close();
		c = db.rawQuery("SELECT sectionNo, sectionName FROM actData ORDER BY _id", null);
		while (c.moveToNext())
			System.out.println("  " + c.getString(0) + ". " + c.getString(1));
		c.close();
		InitBean.insertIntoFavorites(db, "favoritesData", 5);
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		// Adding 12 a second time adds no row, so the first print shows only 5 and 12.
		InitBean.insertIntoFavorites(db, "favoritesData", 12);
		printFavorites(db);
		InitBean.deleteFromFavorites(db, "favoritesData", 5);
		printFavorites(db);
		InitBean.deleteAllFromFavorites(db);
		printFavorites(db);
	}

	/**
	 * Prints the favorites _ids in order on one line, such as "favoritesData: 12" after 5 is
	 * deleted, and just the label once the table is emptied.
	 */
	private static void printFavorites(SQLiteDatabase db)
	{
		Cursor c = db.rawQuery("SELECT _id FROM favoritesData ORDER BY _id", null);
		StringBuilder ids = new StringBuilder("favoritesData:");
		while (c.moveToNext())
			ids.append(' ').append(c.getInt(0));
		c.close();
		System.out.println(ids);
	}
}
