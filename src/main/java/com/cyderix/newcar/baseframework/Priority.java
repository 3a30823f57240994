package com.cyderix.newcar.baseframework;

/** Request priority levels. */
public class Priority {

	/** Lowest priority. */
	public static int LOW = 0;

	/** Normal priority. */
	public static int MID = 500;
	
	/** Highest priority. */
	public static int HIGH = 1000;
}
