/*
 * Callback the dialog drives: execute on confirm, cancel from Cancelable.
 */
package com.cyderix.newcar.common.permission;

/**
 * <p>Setting permission.</p>
 */
public interface SettingService extends Cancelable {

    void execute();

}
