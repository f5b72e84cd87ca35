/*
 * Plain holder for one stored location: boxed latitude, longitude and altitude, a comment, and a
 * toString that prints them with recordId.
 */
package com.mivotix.mylocation.model;

public class SavedLocation {
	
	public SavedLocation(){}
	
	public SavedLocation(Double latitude, Double longitude, Double altitude, String comment){
		this.altitude = altitude;
		this.latitude = latitude;
		this.longitude = longitude;
		this.comment = comment;
	}
	
	public Double getAltitude() {
		return altitude;
	}

	public void setAltitude(Double altitude) {
		this.altitude = altitude;
	}
	
	public void setComment(String comment){
		this.comment = comment;
	}
	
	public String getComment(){
		return this.comment;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLongitude() {
		return longitude;
	}
	
	@Override
	public String toString(){
		return "[id="+recordId+",latitude="+latitude+
				",longitude="+longitude+",altitude="+altitude+",comment="
				+comment+"]";
	}
	
	/**
	 * Has no setter and appears only in toString, so it stays 0 unless code in this package
	 * assigns it.
	 */
	int recordId;
	/**
	 * Boxed fields start null, so a getter returns null until its setter runs, and unboxing that
	 * null throws.
	 */
	Double latitude,longitude,altitude;
	String comment;
	
}
