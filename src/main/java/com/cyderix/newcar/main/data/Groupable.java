/*
 * Contract for items that can report the name of their group.
 */
package com.cyderix.newcar.main.data;

public interface Groupable {
    String getGroupName();
}
