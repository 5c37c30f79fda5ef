/*
 * Builds the shared frame of an action panel from a view holding a title frame, a custom navigator
 * frame, a content frame and a title divider. A subclass chooses the layouts inflated into the
 * title and content frames and looks up its own widgets in them. Callers set the title, subtitle,
 * items, click listener and dismiss settings, then call update. update decides which header and
 * divider are visible and then calls the subclass's updateUI to fill the widgets. Values set after
 * an update show only after the next update.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

import java.util.List;

/**
 * Keeps the panel's settings in protected fields that subclasses read in updateUI; the setters
 * only store values and redraw nothing.
 */
public abstract class BaseActionPanelLayout {

    protected Context context;

    protected FrameLayout layoutDefaultTitle;
    protected FrameLayout layoutCustomNavigatorView;
    protected FrameLayout layoutContent;

    private View dividerTitle;

    protected ActionPanelDialog.Item confirmTypeItem; //操作标题类型的item
    protected List<ActionPanelDialog.Group> groupTypeItems; //功能分组
    protected List<ActionPanelDialog.Item> listTypeItems; //具体操作

    protected String title;  //标题，默认显示在顶部
    protected String subTitle; //副标题，默认显示在顶部

    protected View customNavigatorView; //在顶部自定义view

    protected OnActionPanelItemClickListener itemClickListener;
    /**
     * When true, each subclass and adapter shown calls onCloseDialogCallback before passing the
     * click to itemClickListener.
     */
    protected boolean dismissAfterClick = true; // 默认开启关闭功能
    protected OnCloseDialogCallback onCloseDialogCallback;

    /**
     * The given view must contain all four ids. Each frame is emptied before inflating, so
     * building a second layout on the same view does not stack old content. initViews runs inside
     * this constructor, before the subclass's own field initializers, so a subclass field assigned
     * in initViews must not have an initializer of its own or it would be reset.
     */
    public BaseActionPanelLayout(Context context, View view) {
        this.context = context;

        layoutDefaultTitle = view.findViewById(R.id.layout_action_panel_default_title);
        layoutCustomNavigatorView = view.findViewById(R.id.layout_action_panel_custom_navigator_view);
        layoutContent = view.findViewById(R.id.layout_action_panel_content);
        dividerTitle = view.findViewById(R.id.divider_action_panel_title);

        layoutDefaultTitle.removeAllViews();
        layoutCustomNavigatorView.removeAllViews();
        layoutContent.removeAllViews();

        LayoutInflater.from(context).inflate(getDefaultTitleLayoutId(), layoutDefaultTitle, true);
        LayoutInflater.from(context).inflate(getContentLayoutId(), layoutContent, true);

        initViews();

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    /**
     * A custom navigator view takes precedence over the default title; the default title shows
     * only if title or subTitle is present, and the divider follows whichever header is visible.
     * For example, with no custom view, a null title and a subtitle set, the title frame and the
     * divider are both shown.
     */
    public void update() {
        if (customNavigatorView != null) {
            // The view leaves the frame it was added to before, on this layout or on the layout of
            // a previous view of the panel; a view can have only one parent.
            if (customNavigatorView.getParent() != null) {
                ((ViewGroup) customNavigatorView.getParent()).removeView(customNavigatorView);
            }
            layoutCustomNavigatorView.addView(customNavigatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutCustomNavigatorView.setVisibility(View.VISIBLE);
            layoutDefaultTitle.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            layoutCustomNavigatorView.setVisibility(View.GONE);
            if (Utils.isNullString(title) && Utils.isNullString(subTitle)) {
                layoutDefaultTitle.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            } else {
                layoutDefaultTitle.setVisibility(View.VISIBLE);
                dividerTitle.setVisibility(View.VISIBLE);
            }
        }

        updateUI();
    }

    public void setOnCloseDialogCallback(OnCloseDialogCallback onCloseDialogCallback) {
        this.onCloseDialogCallback = onCloseDialogCallback;
    }

    protected abstract ActionPanelDialog.ActionPanelType getType();

    protected abstract int getDefaultTitleLayoutId();

    protected abstract int getContentLayoutId();

    /**
     * Called once, from the constructor, after both layouts are inflated; subclasses look up their
     * widgets here.
     */
    protected abstract void initViews();

    /**
     * Called at the end of every update, after the header visibility has been settled.
     */
    protected abstract void updateUI();

    /**
     * Invoked by layouts and adapters before the item listener, only when dismissAfterClick is
     * true, so the owner can close the dialog.
     */
    interface OnCloseDialogCallback {
        void onCloseDialog();
    }

}
