// Stand-in for DropDownView (com.github.AskSira:DropDownView, not served): its selection listener.
package com.asksira.dropdownview;

public interface OnDropDownSelectionListener {
    void onItemSelected(DropDownView view, int position);
}
