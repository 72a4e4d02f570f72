/*
 * Holds the values for one row of any of several tables, so each instance is normally only partly
 * filled. SermonDatabase uses number with the six language texts for sermon rows, number with
 * sound for the per-table sound rows, soundId with the three sound strings for combined sound
 * rows, and userId with model for user rows. Fields never set stay 0 or null, and the database
 * stores those defaults as given.
 */
package com.android.khetabeghadir.Khetabe_Ghadir.data;

public class Sermon {

	/**
	 * Key shared by the text table and the three single-sound tables; the list methods fill only
	 * this field, even when reading sound ids.
	 */
	int number;
	String arabic;
	String persian;
	String english;
	String german;
	String french;
	String spanish;


	String sound;

	int soundId;
	String soundPersian ;
	String soundMajd ;
	String soundSedghi ;

	int userId;
	String model ;

	public Sermon() {}

	/**
	 * Shape of a row in the single-sound tables, which hold just a number and one sound string.
	 */
	public Sermon( int number, String sound) {
		this.number = number;
		this.sound = sound;
	}

	/**
	 * Parameters follow the SOUND table's column order: persian, then majd, then sedghi.
	 */
	public Sermon( int soundId, String soundPersian, String soundMajd, String soundSedghi) {
		this.soundId = soundId;
		this.soundMajd = soundMajd;
		this.soundPersian = soundPersian;
		this.soundSedghi = soundSedghi;
	}





	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setArabic(String arabic) {
		this.arabic = arabic;
	}
	public String getArabic() {
		return arabic;
	}


	public void setSoundId ( int soundId ) {
		this.soundId = soundId;
	}
	public void setPersian(String persian) {
		this.persian = persian;
	}

	public String getPersian() {
		return persian;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
	public void setUserId(int userId) { this.userId = userId; }



	public String getSound() {
		return sound;
	}

	public void setSoundMajd(String soundMajd) {
		this.soundMajd = soundMajd;
	}


	public int getSoundId () { return soundId; }
	public void setSoundPersian(String soundPersian) {
		this.soundPersian = soundPersian;
	}

	public String getSoundMajd() {
		return soundMajd;
	}

	public void setSoundSedghi(String soundSedghi) {
		this.soundSedghi = soundSedghi;
	}

	public String getSoundPersian() {
		return soundPersian;
	}

	public void setEnglish ( String english ) {
		this.english = english;
	}
	public String getSoundSedghi() {
		return soundSedghi;
	}

	public void setGerman(String german) {
		this.german = german;
	}


	public String getEnglish() {
		return english;
	}

	public void setFrench(String french) {
		this.french = french;
	}

	public String getGerman() {
		return german;
	}

	public void setSpanish(String spanish) {
		this.spanish = spanish;
	}


	public String getFrench() {
		return french;
	}

	public void setModel(String model) {
		this.model = model;
	}


	public String getSpanish() {
		return spanish;
	}



	public int getUserId() { return userId; }

	public String getModel() {
		return model;
	}



}
