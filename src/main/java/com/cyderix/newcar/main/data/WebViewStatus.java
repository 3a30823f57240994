package com.cyderix.newcar.main.data;

/**
 * Data of the H5 call "showSpecialBtn": status "yes" asks for the close button.
 */
public class WebViewStatus {
    private String status;

    public String getStatus() {
        return status;
    }
}
