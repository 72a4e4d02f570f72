/*
 * Keeps sermon texts, sound entries and user rows in a local SQLite database and maps them to and
 * from Sermon objects. onCreate builds six tables: KHOTBE keyed by number with six language texts;
 * PERSIAN, MAJD and SEDGHI, each keyed by number with one sound text; SOUND keyed by sound_id with
 * three sound texts; and USER keyed by user_id with a model text. Every public method opens the
 * writable database itself and runs one statement. Insert, delete and clear methods then close the
 * database, while load and list methods close only their cursor and return Sermon objects with
 * just the selected columns filled.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SermonDatabase extends SQLiteOpenHelper {
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "GHADIR";

	// Table names
	private static final String KHOTBE = "KHOTBE";
	/**
	 * PERSIAN, MAJD and SEDGHI share one layout, a number key plus a sound column, and differ only
	 * in name.
	 */
	private static final String PERSIAN = "PERSIAN";
	private static final String MAJD= "MAJD";
	private static final String SEDGHI= "SEDGHI";
	private static final String SOUND= "SOUND";
	private static final String USER = "USER";

	// Column names
	private static final String NUMBER = "number";
	private static final String ARABIC = "arabic";
	private static final String PERSIAN_TXT = "persian";
	private static final String ENGLISH = "english";
	private static final String GERMAN = "german";
	private static final String FRENCH = "french";
	private static final String SPANISH = "spanish";



	/**
	 * Columns of the SOUND table, where one row keyed by sound_id carries all three sound strings
	 * side by side.
	 */
	private static final String SOUND_ID = "sound_id";
	private static final String SOUND_PERSIAN = "sound_persian";
	private static final String SOUND_MAJD = "sound_majd";
	private static final String SOUND_SEDGHI = "sound_sedghi";


	private static final String USER_ID = "user_id";
	private static final String USER_MODEL = "model";


	/**
	 * The single text column of PERSIAN, MAJD and SEDGHI, filled from Sermon.sound.
	 */
	private static final String SOUND_TXT = "sound";

	/**
	 * Passes a null cursor factory; the GHADIR file is opened, and onCreate run, only when a
	 * method first calls getWritableDatabase.
	 */
	public SermonDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	// insert khotbe
	public void insertKhotbe(Sermon sermon) {
		// Opens the database for this one insert and closes it again; any language text the Sermon
		// lacks is stored as NULL.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NUMBER, sermon.getNumber());
		values.put(ARABIC, sermon.getArabic());
		values.put(PERSIAN_TXT, sermon.getPersian());
		values.put(ENGLISH, sermon.getEnglish());
		values.put(GERMAN, sermon.getGerman());
		values.put(FRENCH, sermon.getFrench());
		values.put(SPANISH, sermon.getSpanish());

		// number is the primary key, so inserting an existing number fails; insert reports this by
		// returning -1 rather than throwing, and the old row stays.
		db.insert(KHOTBE, null, values);
		db.close();
	}

	/**
	 * A null where clause matches every row, so all KHOTBE rows go while the table itself remains.
	 */
	public void clearKhotbe() {
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete(KHOTBE, null, null);
		db.close();
	}



	/**
	 * Returns at most one Sermon, since number is the primary key, with only arabic set, and an
	 * empty list when no row matches. For number 3 the query ends WHERE number = '3'; SQLite
	 * applies the column's integer affinity to the quoted value, so it still matches row 3.
	 */
	public List<Sermon> loadArabic ( int number ) {

		List db_results = new ArrayList();


		String list_arabic = "SELECT arabic FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		// Query methods close their cursor but not the database, unlike the insert and delete
		// methods.
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_arabic, null);
		// moveToFirst is false on an empty result, so the loop body never runs and the list stays
		// empty.
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setArabic(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;
	}



	/**
	 * Same lookup as loadArabic against the persian column; only the persian field of each result
	 * is set.
	 */
	public List<Sermon> loadPersian( int number ) {


		List db_results = new ArrayList();


		String list_persian = "SELECT persian FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_persian, null);
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setPersian(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;

	}

	/**
	 * Zero or one Sermon with only english set, for the given number.
	 */
	public List<Sermon> loadEnglish ( int number ) {

		List db_results = new ArrayList();


		String list_english = "SELECT english FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_english, null);
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setEnglish(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;
	}

	/**
	 * Same single-column lookup for german; an unknown number gives an empty list.
	 */
	public List<Sermon> loadGerman( int number ) {

		List db_results = new ArrayList();


		String list_german = "SELECT german FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_german, null);
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setGerman(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;


	}

	public List<Sermon> loadFrench ( int number ) {


		List db_results = new ArrayList();

		String list_french = "SELECT french FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_french, null);
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setFrench(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;
	}

	public List<Sermon> loadSpanish ( int number ) {

		List db_results = new ArrayList();


		String list_spanish = "SELECT spanish FROM KHOTBE WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_spanish, null);
		if (uc.moveToFirst()) {
			do {
				Sermon s = new Sermon ();
				s.setSpanish(uc.getString(0));

				db_results.add(s);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;


	}

	//  count khotbe rows
	public ArrayList listKhotbeNumbers() {
		// Returns one Sermon per KHOTBE row holding only its number; callers can use the list size
		// as the row count.
		ArrayList results = new ArrayList();


		// Select All Query
		String selectQuery = "SELECT  * FROM KHOTBE";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Sermon sermon = new Sermon ();
				// Column 0 of SELECT * is number, the first column in the table definition, read
				// as text and parsed back to int; this depends on that column order.
				int number = Integer.parseInt(cursor.getString(0));

				sermon.setNumber(number);

				results.add(sermon);

			} while  (cursor.moveToNext());
		}
		cursor.close();
		return results;



	}
	// Inserting user
	public void insertUser(Sermon sermon) {
		// Stores userId and model only; userId is 0 when never set, and a repeated user_id fails
		// the primary-key insert.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, sermon.getUserId());
		values.put(USER_MODEL, sermon.getModel());

		db.insert(USER, null, values);
		db.close();
	}




	//  ---   sound
	// insert sound
	public void insertPersianSound ( Sermon sermon ) {
		// Writes one number/sound pair into PERSIAN; insertMajdSound and insertSedghiSound do the
		// same for their own tables.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NUMBER, sermon.getNumber());
		values.put(SOUND_TXT, sermon.getSound());

		db.insert(PERSIAN, null, values);
		db.close();
	}
	// delete sound
	public void deletePersianSound ( int number) {

		SQLiteDatabase sq = this.getWritableDatabase();
		// For number 5 the where clause is number= '5'; a number with no row deletes nothing.
		sq.delete(PERSIAN, NUMBER + "= '"+number+"'", null);
		sq.close();

	}

	public void insertMajdSound ( Sermon sermon ) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NUMBER, sermon.getNumber());
		values.put(SOUND_TXT, sermon.getSound());

		db.insert(MAJD, null, values);
		db.close();
	}

	public void deleteMajdSound ( int number) {

		SQLiteDatabase sq = this.getWritableDatabase();
		sq.delete(MAJD, NUMBER + "= '"+number+"'", null);
		sq.close();

	}

	public void insertSedghiSound ( Sermon sermon ) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(NUMBER, sermon.getNumber());
		values.put(SOUND_TXT, sermon.getSound());

		db.insert(SEDGHI, null, values);
		db.close();
	}

	public void deleteSedghiSound ( int number) {

		SQLiteDatabase sq = this.getWritableDatabase();
		sq.delete(SEDGHI, NUMBER + "= '"+number+"'", null);
		sq.close();

	}

	//  count sound number
	public ArrayList listSoundNumbers() {
		// Column 0 of SOUND is sound_id, and its value goes into each Sermon's number field, not
		// soundId.
		ArrayList results = new ArrayList();


		// Select All Query
		String selectQuery = "SELECT  * FROM SOUND" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Sermon sermon = new Sermon ();
				int number = Integer.parseInt(cursor.getString(0));

				sermon.setNumber(number);

				results.add(sermon);

			} while  (cursor.moveToNext());
		}
		cursor.close();
		return results;



	}



	// load sound
	public List<Sermon> loadPersianSound ( int number ) {

		// Returns the sound stored under this number in PERSIAN, as zero or one Sermon with only
		// sound set; the MAJD and SEDGHI loaders below work the same way.
		List db_results = new ArrayList();


		String list_sound = "SELECT sound FROM PERSIAN WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();
				l.setSound(uc.getString(0));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;
	}


	public List<Sermon> loadMajdSound ( int number ) {

		List db_results = new ArrayList();


		String list_sound = "SELECT sound FROM MAJD WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();
				l.setSound(uc.getString(0));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;

	}
	public List<Sermon> loadSedghiSound ( int number ) {

		List db_results = new ArrayList();


		String list_sound = "SELECT sound FROM SEDGHI WHERE number = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();
				l.setSound(uc.getString(0));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;

	}


	//  ---- clearing sound
	public void clearSound() {
		SQLiteDatabase db = this.getWritableDatabase();

		// Empties only the combined SOUND table; rows in PERSIAN, MAJD and SEDGHI are left in
		// place.
		db.delete(SOUND, null, null);
		db.close();
	}



	//  ---  insert sound
	public void insertSound ( Sermon sermon ) {
		// Writes a whole SOUND row at once from one Sermon, so any of the three sound strings left
		// unset is stored as NULL.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(SOUND_ID, sermon.getSoundId());
		values.put(SOUND_PERSIAN, sermon.getSoundPersian());
		values.put(SOUND_MAJD, sermon.getSoundMajd());
		values.put(SOUND_SEDGHI, sermon.getSoundSedghi());

		db.insert(SOUND, null, values);
		db.close();
	}



	//  load sound
	public List<Sermon> loadSoundPersian(int number) {

		// Selects sound_id and sound_persian, so each result has soundId and soundPersian set; the
		// Majd and Sedghi variants put their own column in position 1.
		List db_results = new ArrayList();


		String list_sound = "SELECT sound_id,sound_persian FROM SOUND WHERE sound_id = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();

				l.setSoundId(uc.getInt(0));
				l.setSoundPersian(uc.getString(1));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;



	}

	public List<Sermon> loadSoundMajd(int number) {

		List db_results = new ArrayList();


		String list_sound = "SELECT sound_id,sound_majd FROM SOUND WHERE sound_id = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();

				l.setSoundId(uc.getInt(0));
				l.setSoundMajd(uc.getString(1));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;


	}


	public List<Sermon> loadSoundSedghi(int number) {

		List db_results = new ArrayList();


		String list_sound = "SELECT sound_id,sound_sedghi FROM SOUND WHERE sound_id = "
				+ "'" + number + "'";
		SQLiteDatabase db1 = this.getWritableDatabase();
		Cursor uc = db1.rawQuery(list_sound, null);
		if (uc.moveToFirst()) {
			do {
				Sermon l = new Sermon ();

				l.setSoundId(uc.getInt(0));
				l.setSoundSedghi(uc.getString(1));

				db_results.add(l);

			} while (uc.moveToNext());
		}
		uc.close();
		return db_results;



	}


	//  count user id
	public ArrayList listUserIds() {
		// Each USER row's column 0, user_id, is parsed into a Sermon's userId.
		ArrayList results = new ArrayList();


		// Select All Query
		String selectQuery = "SELECT  * FROM USER" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Sermon sermon = new Sermon ();
				int userId = Integer.parseInt(cursor.getString(0));

				sermon.setUserId(userId);

				results.add(sermon);

			} while  (cursor.moveToNext());
		}
		cursor.close();
		return results;



	}



	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// All six CREATE TABLE statements share one try block: an exception is only logged, so
		// statements after the failing one are skipped and onCreate still returns normally.
		try {
			String CREATE_KHOTBE_TABLE = "CREATE TABLE " + KHOTBE + " ( "
					+ NUMBER + " INTEGER PRIMARY KEY," + ARABIC + " TEXT,"
					+ PERSIAN_TXT + " TEXT," + ENGLISH + " TEXT," + GERMAN + " TEXT," + FRENCH + " TEXT," + SPANISH + " TEXT  )";
			db.execSQL(CREATE_KHOTBE_TABLE);

			String CREATE_PERSIAN_TABLE = "CREATE TABLE " + PERSIAN + " ( "
					+ NUMBER + " INTEGER PRIMARY KEY," + SOUND_TXT + " TEXT  )";
			db.execSQL(CREATE_PERSIAN_TABLE);
			String CREATE_MAJD_TABLE = "CREATE TABLE " + MAJD + " ( "
					+ NUMBER + " INTEGER PRIMARY KEY," + SOUND_TXT + " TEXT  )";
			db.execSQL(CREATE_MAJD_TABLE);
			String CREATE_SEDGHI_TABLE = "CREATE TABLE " + SEDGHI + " ( "
					+ NUMBER + " INTEGER PRIMARY KEY," + SOUND_TXT + " TEXT  )";
			db.execSQL(CREATE_SEDGHI_TABLE);
			String CREATE_SOUND_TABLE = "CREATE TABLE " + SOUND + " ( "

					+ SOUND_ID + " INTEGER PRIMARY KEY,"
					+ SOUND_PERSIAN + " TEXT, "
					+ SOUND_MAJD + " TEXT, "
					+ SOUND_SEDGHI + " TEXT  )";
			db.execSQL(CREATE_SOUND_TABLE);

			String CREATE_USER_TABLE = "CREATE TABLE " + USER + " ( "
					+ USER_ID + " INTEGER PRIMARY KEY,"
					+ USER_MODEL + " TEXT  )";
			db.execSQL(CREATE_USER_TABLE);
		}
		catch(Exception e ) {
			Log.e("createerr",e.toString());
		}
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + KHOTBE);
		// Together with the KHOTBE drop above, removes all six tables before onCreate rebuilds
		// them empty, so every stored row is lost; with DATABASE_VERSION at 1 this runs only once
		// that constant is raised.
		db.execSQL("DROP TABLE IF EXISTS " + PERSIAN);
		db.execSQL("DROP TABLE IF EXISTS " + MAJD);
		db.execSQL("DROP TABLE IF EXISTS " + SEDGHI);
		db.execSQL("DROP TABLE IF EXISTS " + SOUND);
		db.execSQL("DROP TABLE IF EXISTS " + USER);

		// Create tables again
		onCreate(db);
	}
}
