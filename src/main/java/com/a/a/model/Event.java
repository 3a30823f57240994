/*
 * Plain data holder for one queued analytics event. code holds the database row id once the event
 * is read back, and stays 0 for events built in memory.
 */
package com.a.a.model;

public class Event {
	private String content;
	private String eventType;
	/**
	 * Boxed, so it may be null, but the SQLite insert unboxes it and fails on null.
	 */
	private Long updateTime; 
	private int code;
	
	public Event(){
		
	}
	
	public Event(String content, String eventType, Long updateTime){
		this.content = content;
		this.eventType = eventType;
		this.updateTime = updateTime;
	}
	
	public String getContent() {
		return content;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public int getCode() {
		return code;
	}


}
