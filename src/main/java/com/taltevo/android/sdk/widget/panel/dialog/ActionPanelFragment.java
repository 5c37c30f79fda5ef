/*
 * Half-panel fragment that draws an action sheet by handing the work to a BaseActionPanelLayout
 * chosen from its type. ActionPanelDialog fills it through the setters, and onViewCreated stores
 * the root view and calls updateUI, which does nothing until both a type and a root exist.
 * updateUI builds a Confirm, List or Group layout when there is none or when the current one has a
 * different type, then pushes every setting into it and calls update. Both the layout and the
 * cancel button close the dialog through closeDialog, and onDestroyView drops the layout so that
 * the next view gets its own.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

import java.util.List;

public class ActionPanelFragment extends BasePanelHalfFragment {

    protected String title;
    protected String subTitle;

    protected View customNavigatorView;
    private ActionPanelDialog.ActionPanelType type;
    private ActionPanelDialog.Item confirmTypeItem;
    private List<ActionPanelDialog.Item> listTypeItems;
    private List<ActionPanelDialog.Group> groupTypeItems;
    protected OnActionPanelItemClickListener itemClickListener;
    private boolean dismissAfterClick = true;

    private BaseActionPanelLayout actionPanelLayout;
    private View root;

    /**
     * Panel builder with a minimum height of 1 that names this class through setPanelClassName, so
     * callers pass only the arguments.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle arguments) {

        return new BasePanelHalfFragment.Builder()
                .setMinHeight(1)
                .setPanelArguments(arguments)
                .setPanelClassName(ActionPanelFragment.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_action_panel_layout;
    }

    /**
     * Returns null here; title and subtitle are instead handed to the action layout in updateUI.
     */
    @Override
    protected PanelTitleView createPanelTitleView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Cancel closes the dialog through closeDialog, whatever the panel type.
        TextView cancel = (TextView)findViewById(R.id.tv_action_panel_cancel);
        cancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                closeDialog();
            }
        });
    }

    /**
     * The setters only store values, which reach the layout at the next updateUI, run from
     * onViewCreated.
     */
    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(ActionPanelDialog.ActionPanelType type) {
        this.type = type;
    }

    public void setConfirmTypeItem(ActionPanelDialog.Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
    }

    public void setListTypeItems(List<ActionPanelDialog.Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
    }

    public void setGroupTypeItems(List<ActionPanelDialog.Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    private void updateUI() {
        // Returns early until both a type and a view exist, so nothing is drawn without them.
        if (this.type == null) return;
        if (root == null) return;

        // 切换layout
        if (actionPanelLayout == null || actionPanelLayout.getType() != type) {
            // A layout is rebuilt only when it is missing or its type differs, so repeated calls
            // with the same type reuse the existing one.
            switch (this.type) {
                case CONFIRM:
                    actionPanelLayout = new ConfirmTypeActionPanelLayout(getContext(), root);
                    break;
                case LIST:
                    actionPanelLayout = new ListTypeActionPanelLayout(getContext(), root);
                    break;
                case GROUP:
                    actionPanelLayout = new GroupTypeActionPanelLayout(getContext(), root);
                    break;
            }
        }

        // Every setting is applied again on each call, even to a reused layout, before update
        // redraws it.
        if (actionPanelLayout != null) {
            actionPanelLayout.setConfirmTypeItem(this.confirmTypeItem);
            actionPanelLayout.setListTypeItems(this.listTypeItems);
            actionPanelLayout.setGroupTypeItems(this.groupTypeItems);
            actionPanelLayout.setGroupTypeItems(this.groupTypeItems);
            actionPanelLayout.setCustomNavigatorView(this.customNavigatorView);
            actionPanelLayout.setItemClickListener(this.itemClickListener);
            actionPanelLayout.setTitle(this.title);
            actionPanelLayout.setSubTitle(this.subTitle);
            actionPanelLayout.setDismissAfterClick(this.dismissAfterClick);
            // The layout closes the panel only through this callback, which calls closeDialog.
            actionPanelLayout.setOnCloseDialogCallback(new BaseActionPanelLayout.OnCloseDialogCallback() {
                @Override
                public void onCloseDialog() {
                    closeDialog();
                }
            });
            actionPanelLayout.update();
        }
    }

    /**
     * show and hide are left empty for this panel.
     */
    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // root must be stored before updateUI runs, because updateUI returns early while root is
        // null.
        this.root = view;
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout holds views of the root going away; the next view gets a layout of its own.
        actionPanelLayout = null;
    }

}
