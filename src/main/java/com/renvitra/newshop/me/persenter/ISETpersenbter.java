/*
 * Contract for sending one store's activity numbers, two distances and two text values in a single
 * onClick call.
 */
package com.renvitra.newshop.me.persenter;

public interface ISETpersenbter<T> {
    void onClick(String store_id, int activity_num, int timing, double long_distance, double short_distance,
                 String how_long, String end_name);
}
