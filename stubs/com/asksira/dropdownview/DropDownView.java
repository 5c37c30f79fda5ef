// Stand-in for DropDownView (com.github.AskSira:DropDownView, not served): a bar showing the
// selected item (or the placeholder); tapping it opens the list, and picking an item selects it
// and tells the OnDropDownSelectionListener. Only the members this app calls.
package com.asksira.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownView extends AppCompatTextView {
    private List<String> dropDownListItem = new ArrayList<>();
    private String placeholderText;
    private int selectingPosition = -1;
    private OnDropDownSelectionListener onSelectionListener;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        // Custom XML attributes are not read here: attrs only goes to the text view, whereas the
        // library's view reads its own styling attributes.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setOnClickListener(v -> expand());
    }

    /** Shows the list; the picked item becomes the selection. */
    public void expand() {
        // A PopupMenu anchored to the bar stands in for the library's animated expanding list,
        // with each item id set to its list position.
        PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < dropDownListItem.size(); i++) {
            popup.getMenu().add(0, i, i, dropDownListItem.get(i));
        }
        popup.setOnMenuItemClickListener(item -> {
            setSelectingPosition(item.getItemId());
            if (onSelectionListener != null) {
                onSelectionListener.onItemSelected(this, item.getItemId());
            }
            return true;
        });
        popup.show();
    }

    public List<String> getDropDownListItem() {
        return dropDownListItem;
    }

    public void setDropDownListItem(List<String> dropDownListItem) {
        this.dropDownListItem = dropDownListItem == null ? new ArrayList<>() : dropDownListItem;
        refresh();
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
        refresh();
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
        refresh();
    }

    public void setOnSelectionListener(OnDropDownSelectionListener listener) {
        this.onSelectionListener = listener;
    }

    private void refresh() {
        boolean selected = selectingPosition >= 0 && selectingPosition < dropDownListItem.size();
        setText(selected ? dropDownListItem.get(selectingPosition) : placeholderText);
    }
}
