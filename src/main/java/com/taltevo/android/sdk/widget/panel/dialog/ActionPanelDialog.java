/*
 * Action-sheet dialog that shows a half-height panel in one of three forms: a single confirm item,
 * a flat list of items, or titled groups of items. Settings are gathered on the dialog, usually by
 * Builder.show, and held until the base class shows the panel fragment. onShowPanelFragment then
 * copies every setting onto the ActionPanelFragment. Item is a chainable value object built by the
 * three static factory methods, and Group pairs a title with a list of Items. onDismiss detaches
 * the caller's custom navigator view from its parent so that the same view can be attached again
 * on a later show.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelBaseDialogFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfDialogFragment;

import java.util.List;

public class ActionPanelDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * Caller-supplied view that is handed to the panel and detached again in onDismiss.
     */
    private View customNavigatorView;
    private String title;
    private String subTitle;
    /**
     * Selects which layout ActionPanelFragment builds; the Builder sets it implicitly from
     * whichever items setter was called last.
     */
    enum ActionPanelType {
        CONFIRM,
        LIST,
        GROUP
    }

    /**
     * Single entry for any panel type. The constructor is private, so instances come from the
     * create...TypeItem factories, and each setter returns this for chaining.
     */
    public static class Item {

        private long id;
        private String operation;
        private String operationDesc;
        private String iconUrl;
        private int iconResId;

        /**
         * Defaults to NORMAL, so items built without a style keep the plain look.
         */
        private OperationStyle operationStyle = OperationStyle.NORMAL;

        private Item() {

        }

        public long getId() {
            return id;
        }

        public Item setId(long id) {
            this.id = id;
            return this;
        }

        public String getOperation() {
            return operation;
        }

        public Item setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public OperationStyle getOperationStyle() {
            return operationStyle;
        }

        public Item setOperationStyle(OperationStyle operationStyle) {
            this.operationStyle = operationStyle;
            return this;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public Item setOperationDesc(String operationDesc) {
            this.operationDesc = operationDesc;
            return this;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Item setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public int getIconResId() {
            return iconResId;
        }

        public Item setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public enum OperationStyle {
            /**
             * 原生样式
             */
            NORMAL,
            /**
             * 警告的样式（如 删除、删除成员）
             */
            WARN
        }

    }

    /**
     * Titled section for GROUP panels; the list is stored as given.
     */
    public static class Group {

        private String title;
        private List<Item> items;

        public Group(String title, List<Item> items) {
            this.title = title;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public Group setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<Item> getItems() {
            return items;
        }

        public Group setItems(List<Item> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * All three item fields are forwarded whatever the type, and type tells the fragment which
     * layout to build.
     */
    private ActionPanelType type;
    private Item confirmTypeItem;
    private List<Item> listTypeItems;
    private List<Group> groupTypeItems;
    private OnActionPanelItemClickListener itemClickListener;

    /**
     * True by default, matching Builder and ActionPanelFragment; the value is passed on to the
     * fragment's layout.
     */
    private boolean dismissAfterClick = true;

    public ActionPanelDialog(Activity activity) {
        super(activity);
    }


    /**
     * These setters only store values, which take effect when onShowPanelFragment copies them, so
     * they must be called before the panel fragment is shown.
     */
    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(ActionPanelType type) {
        this.type = type;
    }

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    /**
     * 面板的模式，半屏 或 全屏
     *
     * @param context 上下文
     */
    @Override
    protected PanelBaseDialogFragment onCreatePanel(Context context) {
        // Always a non-draggable half panel that closes on outside touch and hosts
        // ActionPanelFragment through its builder, with the base class's dialogCallback passed
        // along.
        return new PanelHalfDialogFragment.Builder(context)
                .setDraggable(false)
                .setOutsideTouchable(true)
                .setPanelFragmentBuilder(ActionPanelFragment.newBuilder(null))
                .setDialogCallback(dialogCallback)
                .create();
    }


    @Override
    protected void onDismiss() {
        // Removes the navigator view from the parent the panel gave it, since an Android view can
        // have only one parent and adding it again while attached would fail.
        if (customNavigatorView != null && customNavigatorView.getParent() != null) {
            ((ViewGroup) customNavigatorView.getParent()).removeView(customNavigatorView);
        }
    }

    @Override
    protected void onShowPanelFragment(BasePanelFragment fragment) {
        // Base handling runs first; the settings are pushed only when the shown fragment is an
        // ActionPanelFragment.
        super.onShowPanelFragment(fragment);
        if (fragment instanceof ActionPanelFragment) {
            ActionPanelFragment actionPanelFragment = (ActionPanelFragment) fragment;
            actionPanelFragment.setConfirmTypeItem(confirmTypeItem);
            actionPanelFragment.setListTypeItems(listTypeItems);
            actionPanelFragment.setGroupTypeItems(groupTypeItems);
            actionPanelFragment.setCustomNavigatorView(customNavigatorView);
            actionPanelFragment.setTitle(title);
            actionPanelFragment.setSubTitle(subTitle);
            actionPanelFragment.setItemClickListener(itemClickListener);
            actionPanelFragment.setDismissAfterClick(dismissAfterClick);
            actionPanelFragment.setType(type);
        }
    }

    /**
     * Collects settings and applies them in show. setConfirmTypeItem, setListTypeItems and
     * setGroupTypeItems each also set type, so the last one called decides the form. For example,
     * setListTypeItems followed by setGroupTypeItems gives GROUP, while the list is still passed
     * along.
     */
    public static class Builder {

        private Activity activity;
        private OnDialogStatusListener onDialogStatusListener;
        private View customNavigatorView;
        private String title;
        private String subTitle;
        private ActionPanelType type;
        private Item confirmTypeItem;
        private List<Item> listTypeItems;
        private List<Group> groupTypeItems;
        private OnActionPanelItemClickListener itemClickListener;

        private boolean dismissAfterClick = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setCustomNavigatorView(View customNavigatorView) {
            this.customNavigatorView = customNavigatorView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setConfirmTypeItem(Item confirmTypeItem) {
            this.confirmTypeItem = confirmTypeItem;
            this.type = ActionPanelType.CONFIRM;
            return this;
        }

        public Builder setListTypeItems(List<Item> listTypeItems) {
            this.listTypeItems = listTypeItems;
            this.type = ActionPanelType.LIST;
            return this;
        }

        public Builder setGroupTypeItems(List<Group> groupTypeItems) {
            this.groupTypeItems = groupTypeItems;
            this.type = ActionPanelType.GROUP;
            return this;
        }

        public Builder setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
            return this;
        }

        /**
         * Creates a new dialog on each call, copies every field, shows it on the builder's
         * activity and returns it so the caller can keep a handle.
         */
        public ActionPanelDialog show() {
            ActionPanelDialog dialog = new ActionPanelDialog(activity);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setCustomNavigatorView(customNavigatorView);
            dialog.setTitle(title);
            dialog.setSubTitle(subTitle);
            dialog.setType(type);
            dialog.setConfirmTypeItem(confirmTypeItem);
            dialog.setListTypeItems(listTypeItems);
            dialog.setGroupTypeItems(groupTypeItems);
            dialog.setItemClickListener(itemClickListener);
            dialog.setDismissAfterClick(dismissAfterClick);

            dialog.show(activity);

            return dialog;
        }
    }


    /**
     * Confirm items carry only text and style; id stays 0 and no icon is set.
     */
    public static Item createConfirmTypeItem(String operation, Item.OperationStyle operationStyle) {
        return new Item()
                .setOperation(operation)
                .setOperationStyle(operationStyle);
    }

    /**
     * List items set every field except style, which stays NORMAL.
     */
    public static Item createListTypeItem(long id, String operation, String operationDesc, String iconUrl, int iconResId) {
        return new Item()
                .setId(id)
                .setOperation(operation)
                .setOperationDesc(operationDesc)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }

    /**
     * Group items are built like list items but without a description.
     */
    public static Item createGroupTypeItem(long id, String operation, String iconUrl, int iconResId) {
        return new Item()
                .setId(id)
                .setOperation(operation)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }
}
