/*
 * Holds the text, link and icon for one share and turns them into Umeng UMWeb and UMImage objects
 * for the share SDK. The full constructor and setIconUrl replace a null or empty icon with a
 * default address; the no-argument constructor leaves the icon null. getUmWeb uses clickUrl as the
 * link, title as the title, body as the description and the icon as the thumbnail. otherbody is
 * not part of the share object.
 */
package com.cyderix.newcar.utils;

import android.content.Context;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

/**
 * 分享内容 实体类
 */
public class ShareInfo implements Serializable {

	/**
	 * Fallback icon used whenever a null or empty icon is supplied.
	 */
	private final String DEFAULT_ICON = "http://img.autoshare.example/static/site/app.png";
	private String body;
	private String otherbody;
	private String title;
	private String clickUrl;
	private String iconUrl;
	public ShareInfo(String body, String otherbody, String title, String clickUrl,
					 String iconUrl) {
		super();
		this.body = body;
		this.otherbody = otherbody;
		this.title = title;
		this.clickUrl = clickUrl;
		this.iconUrl = iconUrl;
		if( iconUrl == null || "".equals( iconUrl ) ){
			this.iconUrl = DEFAULT_ICON;
		}
	}

	

	public ShareInfo() {
		super();
	}

	/**
	 * 是否为数字
	 */
	private boolean isNumeric(String str){
		// Rejects empty input before the regex, because "\\d*" would also match an empty string.
		if( StrUtil.isEmpty( str ) ){
			return false;
		}
		return str.matches( "\\d*" );
	}

	
	public String getBody() {
		return body;
	}
	
	public String getClickUrl() {
		return clickUrl;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public String getOtherbody() {
		return otherbody;
	}
	
	public String getTitle() {
		return title;
	}
	
	/**
	 * Package-private. An icon made only of digits is read as a local resource id. For example,
	 * "2131230720" becomes an int resource; any other value is treated as an image address or
	 * path.
	 */
	UMImage getUMImage( Context context ) {
		if( isNumeric( iconUrl ) ){
			// A digit string outside the int range makes Integer.parseInt throw
			// NumberFormatException.
			return new UMImage( context, Integer.parseInt( iconUrl ) );
		}else {

			return new UMImage( context, iconUrl );
		}
	}
	
	UMWeb getUmWeb( Context context ) {
		UMWeb umWeb = new UMWeb( clickUrl );
		umWeb.setThumb( getUMImage(context) );
		umWeb.setTitle( title );
		umWeb.setDescription( body );
		return umWeb;
	}
	
	public void setBody(String body) {
		this.body = body;
	}
	
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
		if( iconUrl == null || "".equals( iconUrl ) )
			this.iconUrl = DEFAULT_ICON;
	}
	
	public void setOtherbody(String otherbody) {
		this.otherbody = otherbody;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "ShareInfo [iconUrl=" + iconUrl + ", title=" + title + ", body="
				+ body + ", otherbody=" + otherbody + ", clickUrl=" + clickUrl
				+ "]";
	}

}
