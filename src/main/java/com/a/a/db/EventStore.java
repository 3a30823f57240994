/*
 * Contract for saving, listing, counting and deleting queued events.
 */
package com.a.a.db;

import com.a.a.model.Event;

import java.util.ArrayList;

public interface EventStore {
	public ArrayList<Event> getAll();
	public void delete(ArrayList<Event> events);
	public boolean insert(Event event);
	public int count();
}
