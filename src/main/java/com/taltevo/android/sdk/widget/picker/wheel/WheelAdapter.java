/*
 * Holds the titles a WheelView draws and a change callback that the wheel installs in setAdapter.
 * setTitleList swaps the list and runs the callback, so the wheel clamps its selection to the new
 * list and redraws.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles a {@link WheelView} shows; setting new titles redraws the wheel.
 */
public class WheelAdapter {

    private List<String> titleList = new ArrayList<>();
    private Runnable onChanged;

    public void setTitleList(List<String> titleList) {
        // A null list becomes an empty one, so getItemsCount never fails. A non-null list is kept
        // as given, not copied.
        this.titleList = titleList == null ? new ArrayList<>() : titleList;
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public int getItemsCount() {
        return titleList.size();
    }

    public String getItem(int index) {
        return titleList.get(index);
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
