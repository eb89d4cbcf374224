package com.talsavel.sfema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens sfema.db and, when it is first made, creates the tables that InitBean writes into and
 * seeds the sections and the chapter.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public DataBaseHelper(Context context)
	{
		super(context, "sfema.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE actData (_id INTEGER PRIMARY KEY, sectionNo TEXT, chapterNo TEXT, sectionName TEXT, sectionContent TEXT)");
		db.execSQL("CREATE TABLE chaptersData (_id INTEGER PRIMARY KEY, romanChapter TEXT, chapterNo TEXT, sectionsCovered TEXT, chapterTitle TEXT)");
		db.execSQL("CREATE TABLE favoritesData (_id INTEGER PRIMARY KEY, articleID INTEGER)");
		InitBean.initializeAct(db, "actData");
		InitBean.initializeChaptersAct(db, "chaptersData");
	}

	// Version 1 is the only schema, so there is nothing to upgrade.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
