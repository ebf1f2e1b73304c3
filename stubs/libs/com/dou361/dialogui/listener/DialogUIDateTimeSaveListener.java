// Stand-in for DialogUI's DialogUIDateTimeSaveListener: receives the date picked in showDatePick.
package com.dou361.dialogui.listener;

public interface DialogUIDateTimeSaveListener {

    void onSaveSelectedDate(int tag, String selectedDate);
}
