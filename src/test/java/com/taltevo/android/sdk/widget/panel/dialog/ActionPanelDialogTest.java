/*
 * Robolectric tests for ActionPanelDialog built through its Builder: a list panel, a grouped
 * panel, and a panel whose view is torn down and rebuilt. Each test shows the dialog, idles the
 * main looper so the fragment transactions run, and reads views from the latest shown Dialog
 * through ShadowDialog. A row click reaches the item click listener with the same Item instance
 * that was passed in. The dialog closes after that click unless setDismissAfterClick(false) was
 * set.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionPanelDialogTest {

    @Test
    public void listPanelShowsItemsAndAnItemTapReachesTheListenerAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The first item has a description but icon 0, and the second has no description but a
        // drawable, so each row hides a different optional view.
        List<ActionPanelDialog.Item> items = Arrays.asList(
                ActionPanelDialog.createListTypeItem(1, "Edit", "Change the name", null, 0),
                ActionPanelDialog.createListTypeItem(2, "Delete", null, null, R.drawable.shape_bg_grey_c106));
        // These lists record what the item listener and the status listener receive, in order.
        List<ActionPanelDialog.Item> clicked = new ArrayList<>();
        List<String> status = new ArrayList<>();

        ActionPanelDialog dialog = new ActionPanelDialog.Builder(activity)
                .setTitle("Member")
                .setListTypeItems(items)
                .setItemClickListener(clicked::add)
                .setOnDialogStatusListener(new OnDialogStatusListener() {
                    @Override
                    public void onShow() {
                        status.add("show");
                    }

                    @Override
                    public void onDismiss() {
                        status.add("dismiss");
                    }
                })
                .show();
        // show starts fragment transactions, and idling runs them so the views below exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Member", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView recyclerView = shown.findViewById(R.id.recycler_view);
        // Both rows are laid out, so the RecyclerView has two children in item order.
        assertEquals(2, recyclerView.getChildCount());
        View deleteRow = recyclerView.getChildAt(1);
        assertEquals("Delete", ((TextView) deleteRow.findViewById(R.id.tv_operation)).getText().toString());
        // A null description hides tv_operation_desc.
        assertEquals(View.GONE, deleteRow.findViewById(R.id.tv_operation_desc).getVisibility());
        // An icon resource of 0 hides iv_icon in the first row.
        assertEquals(View.GONE, recyclerView.getChildAt(0).findViewById(R.id.iv_icon).getVisibility());

        deleteRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, clicked.size());
        // assertSame shows that the listener gets the very Item object from the list.
        assertSame(items.get(1), clicked.get(0));
        assertFalse(dialog.isShowing());
        assertFalse(shown.isShowing());
        // onShow fires once when the dialog is shown, and onDismiss fires once after the click
        // closes it.
        assertEquals(Arrays.asList("show", "dismiss"), status);
    }

    @Test
    public void groupPanelWithoutDismissAfterClickStaysOpen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The item is kept in a variable so the clicked list can be compared with it.
        ActionPanelDialog.Item share = ActionPanelDialog.createGroupTypeItem(3, "Share", null, R.drawable.shape_bg_grey_c106);
        List<ActionPanelDialog.Item> clicked = new ArrayList<>();
        ActionPanelDialog dialog = new ActionPanelDialog.Builder(activity)
                .setGroupTypeItems(Arrays.asList(
                        new ActionPanelDialog.Group("Send", Arrays.asList(share)),
                        new ActionPanelDialog.Group("Manage", Arrays.asList(
                                ActionPanelDialog.createGroupTypeItem(4, "Pin", null, 0)))))
                .setItemClickListener(clicked::add)
                .setDismissAfterClick(false)
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        // setTitle was not called, so the default title area is GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.layout_action_panel_default_title).getVisibility());
        MultiGroupTypeOperationView groups = shown.findViewById(R.id.multi_group_view);
        // There is one child view per Group, Send then Manage.
        assertEquals(2, groups.getChildCount());
        RecyclerView firstRow = groups.getChildAt(0).findViewById(R.id.recycler_view);
        // Row 0 of the Send group's list is share.
        firstRow.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(share), clicked);
        // setDismissAfterClick(false) keeps the dialog showing after the listener runs.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRecreatedPanelViewIsFilledAgainWithItsNavigator() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The caller creates the navigator view, and after the rebuild it must sit inside the
        // custom navigator container again.
        TextView navigator = new TextView(activity);
        new ActionPanelDialog.Builder(activity)
                .setCustomNavigatorView(navigator)
                .setListTypeItems(Arrays.asList(ActionPanelDialog.createListTypeItem(1, "Edit", null, null, 0)))
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        // The panel's view goes and comes back while the fragment is kept, as on a back-stack return.
        FragmentManager panels = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment panel = panels.findFragmentById(R.id.layout_panel_fragment);
        // detach destroys the panel's view but keeps the fragment instance; attach then creates a
        // new view for the same fragment.
        panels.beginTransaction().detach(panel).commitNow();
        panels.beginTransaction().attach(panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        RecyclerView list = shown.findViewById(R.id.recycler_view);
        assertNotNull(list);
        // The new view is filled again, and its list holds the one Edit item.
        assertEquals(1, list.getChildCount());
        // The same TextView is added again under layout_action_panel_custom_navigator_view in the
        // new view.
        assertSame(shown.findViewById(R.id.layout_action_panel_custom_navigator_view), navigator.getParent());
    }
}
