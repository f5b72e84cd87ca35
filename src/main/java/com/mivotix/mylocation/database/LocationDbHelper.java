/*
 * SQLite store for saved locations, kept in one table of id, latitude, longitude, altitude and
 * comment. SQLiteOpenHelper calls onCreate to build the table on first open. On a version change
 * it calls onUpgrade, which drops the table and recreates it, losing every stored row. insert and
 * deleteById open a writable database and close it when done. queryAll returns an open cursor over
 * all rows, and loadLocation reads one row by _id into a SavedLocation.
 */
package com.mivotix.mylocation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivotix.mylocation.model.SavedLocation;

public class LocationDbHelper extends SQLiteOpenHelper {

	/**
	 * The order matters: loadLocation reads by position, with 1 as latitude, 2 longitude, 3
	 * altitude and 4 comment.
	 */
	private static final String[] COLUMNS = {"_id","latitude","longitude","altitude","comment"};
	
	public LocationDbHelper(Context context){
		super(context,dbName,null,VERSION);
	}
	
	public Cursor queryAll(){
		SQLiteDatabase database = this.getWritableDatabase();
		return(database.rawQuery("SELECT * FROM location",null));
	}
	
	public void insert(SavedLocation location){
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("latitude", location.getLatitude());
		values.put("longitude", location.getLongitude());
		values.put("altitude", location.getAltitude());
		values.put("comment", location.getComment());
		// _id is left out so that AUTOINCREMENT assigns the next id.
		database.insert(tableName, null, values);
		database.close();
	}
	
	public SavedLocation loadLocation(int id){
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = 
				db.query(tableName, // a. table
				COLUMNS, // b. column names
				"_id=?", // c. selections
		        new String[] { String.valueOf(id) }, // d. selections args
		        null, // e. group by
		        null, // f. having
		        null, // g. order by
		        null); // h. limit
		 
		    if (cursor != null) {
		        cursor.moveToFirst();
		    }
		 
		 SavedLocation locationResult = new SavedLocation();		 
		 // getColumnName(1) followed by getColumnIndex maps back to index 1, so this reads the
		 // second column of COLUMNS, latitude.
		 locationResult.setLatitude(cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(1))));
		 locationResult.setLongitude(cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(2))));
		 locationResult.setAltitude(cursor.getDouble(cursor.getColumnIndex(cursor.getColumnName(3))));
		 locationResult.setComment(cursor.getString(4));		 
		 cursor.close();
		return locationResult;
	}
	
	public void deleteById(String id){
		SQLiteDatabase database = this.getWritableDatabase();
		// Deletes the row whose _id equals id; an id with no matching row deletes nothing.
		database.delete(tableName,"_id=?", new String[]{id});
		database.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String newTable = "CREATE TABLE " + tableName
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "latitude DOUBLE,longitude DOUBLE,altitude DOUBLE,"
				+ "comment TEXT)";
		db.execSQL(newTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		String drop = "DROP TABLE IF EXISTS "+tableName;
		db.execSQL(drop);
		this.onCreate(db);
	}
	
	/**
	 * Raising VERSION makes existing databases run onUpgrade, which drops all saved locations.
	 */
	private static final int VERSION = 1;
	private static final String dbName = "Location";
	private static final String tableName = "location";
	
}
