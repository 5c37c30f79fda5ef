/*
 * Registers the app's route table: each Router.map call binds a slash-separated path to one
 * target. The target is either a screen class (with a null invoker) or an anonymous MethodInvoker
 * (with a null class) that passes its Context and Bundle unchanged to a static launch helper.
 * Every registration also gets an ExtraTypes built just before it, naming the bundle keys to be
 * treated as int, long, boolean or byte; the names are written as one comma-separated string and
 * split into an array. Some ExtraTypes instances are reused for two or three alias paths, and
 * several paths are registered twice, once with an invoker and once with a class. No registration
 * happens until map() is called.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.BroadcastDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.message.session.SessionFragment;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.JoinOrganizationActivity;
import com.taltevo.android.modual.form.FormRouter;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.hotlines.UpdateEvaluationActivity;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.goodsreceive.activity.GoodsReceiveActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRechargeRouterActivity;
import com.taltevo.android.vendor.modual.park.activity.ParkMainActivity;
import com.taltevo.android.vendor.modual.park.activity.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.remind.activity.RemindDetailActivity;
import com.taltevo.android.vendor.modual.remind.activity.RemindMainActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceTransferPageFragment;
import com.taltevo.android.vendor.modual.search.SearchV2Activity;
import com.taltevo.android.vendor.modual.servicealliance.activity.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseResultActivity;

/**
 * BaseRouterMapping subclass with no fields; all of its work is the map() override, which builds
 * fresh ExtraTypes objects on every call and passes them straight to Router.map.
 */
public class RouterMapping_base  extends BaseRouterMapping {

	/**
	 * Package-private, so only code in the router package can create this mapping; construction
	 * registers nothing, and routes exist only after map() runs.
	 */
	RouterMapping_base(){
	}

	/**
	 * Issues every registration in sequence and returns nothing. Each block follows the same
	 * pattern: create an ExtraTypes, call setTransfer(null), add zero or more typed key lists,
	 * then call Router.map once per path. Every call passes exactly one of a target class or a
	 * MethodInvoker, never both. Each invoker forwards the (context, bundle) pair it receives to
	 * one static method without reading or changing it.
	 */
	@Override
	public void map() {

		// No keys are typed for the preload route, and the invoker hands its bundle to
		// AdsPreloadService.preload without looking at it.
		ExtraTypes mExtraTypes_0 = new ExtraTypes();
		mExtraTypes_0.setTransfer(null);
		Router.map("internal/ads/preload", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AdsPreloadService.preload(context, bundle);
			}
		}, mExtraTypes_0);

		// timeout is declared int, supportSkip boolean and action byte. Each string holds a single
		// name with no comma, so split(",") yields a one-element array such as {"timeout"}.
		ExtraTypes mExtraTypes_1 = new ExtraTypes();
		mExtraTypes_1.setTransfer(null);
		mExtraTypes_1.setIntExtra("timeout".split(","));
		mExtraTypes_1.setBooleanExtra("supportSkip".split(","));
		mExtraTypes_1.setByteExtra("action".split(","));
		// Both poster paths get the same ExtraTypes instance, so the plain and /default paths
		// always declare identical extras. To give one of them different types, build a separate
		// instance for it.
		Router.map("internal/ads/poster", PosterAdsActivity.class, null, mExtraTypes_1);
		Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, mExtraTypes_1);

		// The video routes declare the same three keys with the same types as the poster routes,
		// but in their own instance, so the poster and video declarations can be changed
		// independently.
		ExtraTypes mExtraTypes_3 = new ExtraTypes();
		mExtraTypes_3.setTransfer(null);
		mExtraTypes_3.setIntExtra("timeout".split(","));
		mExtraTypes_3.setBooleanExtra("supportSkip".split(","));
		mExtraTypes_3.setByteExtra("action".split(","));
		Router.map("internal/ads/video", VideoAdsActivity.class, null, mExtraTypes_3);
		Router.map("internal/ads/video/default", VideoAdsActivity.class, null, mExtraTypes_3);

		// FragmentLaunch is registered as a class target with an ExtraTypes that types no keys.
		ExtraTypes mExtraTypes_5 = new ExtraTypes();
		mExtraTypes_5.setTransfer(null);
		Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, mExtraTypes_5);

		// Only declareFlag is typed, as byte, for this invoker. The same browser/i path is
		// registered again below with WebViewFragment and a separate ExtraTypes, so the two
		// browser/i registrations do not share their key lists.
		ExtraTypes mExtraTypes_6 = new ExtraTypes();
		mExtraTypes_6.setTransfer(null);
		mExtraTypes_6.setByteExtra("declareFlag".split(","));
		Router.map("browser/i", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				UrlHandler.redirect(context, bundle);
			}
		}, mExtraTypes_6);

		// Unlike browser/i, this path types no keys and its invoker calls UrlHandler.open instead
		// of UrlHandler.redirect.
		ExtraTypes mExtraTypes_7 = new ExtraTypes();
		mExtraTypes_7.setTransfer(null);
		Router.map("browser/e", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				UrlHandler.open(context, bundle);
			}
		}, mExtraTypes_7);

		// This is the second registration of browser/i, this time with a class and a null invoker.
		// It repeats declareFlag as byte and adds key_index as boolean. In this table, key_index
		// appears only on class registrations of paths that also have an invoker registration:
		// browser/i, group/index, post/index and service-alliance/index.
		ExtraTypes mExtraTypes_8 = new ExtraTypes();
		mExtraTypes_8.setTransfer(null);
		mExtraTypes_8.setBooleanExtra("key_index".split(","));
		mExtraTypes_8.setByteExtra("declareFlag".split(","));
		Router.map("browser/i", WebViewFragment.class, null, mExtraTypes_8);

		// The target is a static actionActivity on a fragment class, not the fragment itself. No
		// keys are typed, so the helper reads whatever the bundle holds on its own terms.
		ExtraTypes mExtraTypes_9 = new ExtraTypes();
		mExtraTypes_9.setTransfer(null);
		Router.map("enterprise/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_9);

		// action/none and action/un-support are both plain invokers into RouterByAction with empty
		// ExtraTypes. The two paths use separate instances even though both declare nothing.
		ExtraTypes mExtraTypes_10 = new ExtraTypes();
		mExtraTypes_10.setTransfer(null);
		Router.map("action/none", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNone(context, bundle);
			}
		}, mExtraTypes_10);

		ExtraTypes mExtraTypes_11 = new ExtraTypes();
		mExtraTypes_11.setTransfer(null);
		Router.map("action/un-support", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionUnsupport(context, bundle);
			}
		}, mExtraTypes_11);

		// From here to address-switch/index, each route delegates to a RouterByAction static
		// method. The ExtraTypes only lists which of that route's keys carry numeric or boolean
		// values.
		ExtraTypes mExtraTypes_12 = new ExtraTypes();
		mExtraTypes_12.setTransfer(null);
		Router.map("launcher/navigation", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNavigation(context, bundle);
			}
		}, mExtraTypes_12);

		// userId is the single long key. Splitting a string that has no comma returns {"userId"}.
		ExtraTypes mExtraTypes_13 = new ExtraTypes();
		mExtraTypes_13.setTransfer(null);
		mExtraTypes_13.setLongExtra("userId".split(","));
		Router.map("user/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionUserDetail(context, bundle);
			}
		}, mExtraTypes_13);

		// "familyId,inviterId" splits into {"familyId","inviterId"}, so both keys are declared
		// long by a single setLongExtra call.
		ExtraTypes mExtraTypes_14 = new ExtraTypes();
		mExtraTypes_14.setTransfer(null);
		mExtraTypes_14.setLongExtra("familyId,inviterId".split(","));
		Router.map("family/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFamilyDetails(context, bundle);
			}
		}, mExtraTypes_14);

		// Here privateFlag is declared byte, while group/list below declares the same key as int.
		// Each route's ExtraTypes stands alone, so changing the type on one route does not change
		// it on the other.
		ExtraTypes mExtraTypes_15 = new ExtraTypes();
		mExtraTypes_15.setTransfer(null);
		mExtraTypes_15.setLongExtra("groupId,inviterId".split(","));
		mExtraTypes_15.setByteExtra("privateFlag".split(","));
		Router.map("group/d", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionGroupDetails(context, bundle);
			}
		}, mExtraTypes_15);

		// The download invoker types no keys; its bundle goes to RouterByAction.actionDownloadApp
		// as received.
		ExtraTypes mExtraTypes_16 = new ExtraTypes();
		mExtraTypes_16.setTransfer(null);
		Router.map("action/download", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionDownloadApp(context, bundle);
			}
		}, mExtraTypes_16);

		// These are the same three long keys that the activity/d and activity/detail class routes
		// declare further down, but in a separate instance.
		ExtraTypes mExtraTypes_17 = new ExtraTypes();
		mExtraTypes_17.setTransfer(null);
		mExtraTypes_17.setLongExtra("forumId,topicId,activityId".split(","));
		Router.map("activity/check-in", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityCheckIn(context, bundle);
			}
		}, mExtraTypes_17);

		// Four long keys. message/notice-list declares the identical four-name list in its own
		// instance, so the two stay equal only if both strings are edited together.
		ExtraTypes mExtraTypes_18 = new ExtraTypes();
		mExtraTypes_18.setTransfer(null);
		mExtraTypes_18.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
		Router.map("message/open-session", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOpenSession(context, bundle);
			}
		}, mExtraTypes_18);

		// Only dstChannelId is typed here, which is a one-key subset of the open-session list
		// above.
		ExtraTypes mExtraTypes_19 = new ExtraTypes();
		mExtraTypes_19.setTransfer(null);
		mExtraTypes_19.setLongExtra("dstChannelId".split(","));
		Router.map("message/send", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionSendMessage(context, bundle);
			}
		}, mExtraTypes_19);

		// post/index is registered twice. This invoker declares forumEntryId, appId and moduleId
		// as long plus indexFlag as boolean. The InfoFlowFragment registration lists the same
		// three longs in a different order and declares key_index instead of indexFlag.
		ExtraTypes mExtraTypes_20 = new ExtraTypes();
		mExtraTypes_20.setTransfer(null);
		mExtraTypes_20.setLongExtra("forumEntryId,appId,moduleId".split(","));
		mExtraTypes_20.setBooleanExtra("indexFlag".split(","));
		Router.map("post/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPostIndex(context, bundle);
			}
		}, mExtraTypes_20);

		// The comma string splits into seven names, from forumId through excludeCategories, and
		// every one of them is declared long.
		ExtraTypes mExtraTypes_21 = new ExtraTypes();
		mExtraTypes_21.setTransfer(null);
		mExtraTypes_21.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
		Router.map("post/list-by-category", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPostByCategory(context, bundle);
			}
		}, mExtraTypes_21);

		// action/dial and action/launch-intent type no keys; each invoker hands its bundle
		// straight to its RouterByAction method.
		ExtraTypes mExtraTypes_22 = new ExtraTypes();
		mExtraTypes_22.setTransfer(null);
		Router.map("action/dial", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionPhoneCall(context, bundle);
			}
		}, mExtraTypes_22);

		ExtraTypes mExtraTypes_23 = new ExtraTypes();
		mExtraTypes_23.setTransfer(null);
		Router.map("action/launch-intent", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionLaunchIntent(context, bundle);
			}
		}, mExtraTypes_23);

		// type and parentId are declared long. The NewServiceAllianceFragment registration of the
		// same path repeats both and adds key_index as boolean.
		ExtraTypes mExtraTypes_24 = new ExtraTypes();
		mExtraTypes_24.setTransfer(null);
		mExtraTypes_24.setLongExtra("type,parentId".split(","));
		Router.map("service-alliance/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionServiceAllianceIndex(context, bundle);
			}
		}, mExtraTypes_24);

		// service-alliance/main shares no extras with service-alliance/index; its ExtraTypes is
		// empty.
		ExtraTypes mExtraTypes_25 = new ExtraTypes();
		mExtraTypes_25.setTransfer(null);
		Router.map("service-alliance/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionServiceAlliance(context, bundle);
			}
		}, mExtraTypes_25);

		// On this route privateFlag is declared int, unlike the byte declaration on group/d.
		ExtraTypes mExtraTypes_26 = new ExtraTypes();
		mExtraTypes_26.setTransfer(null);
		mExtraTypes_26.setIntExtra("privateFlag".split(","));
		Router.map("group/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionGroups(context, bundle);
			}
		}, mExtraTypes_26);

		// The public group list types no keys.
		ExtraTypes mExtraTypes_27 = new ExtraTypes();
		mExtraTypes_27.setTransfer(null);
		Router.map("group/list-all-public", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionListPublicGroups(context, bundle);
			}
		}, mExtraTypes_27);

		// scope is declared int and categoryId long. activity/index below widens the int list to
		// five names, scope among them.
		ExtraTypes mExtraTypes_28 = new ExtraTypes();
		mExtraTypes_28.setTransfer(null);
		mExtraTypes_28.setIntExtra("scope".split(","));
		mExtraTypes_28.setLongExtra("categoryId".split(","));
		Router.map("activity/list-nearby", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivities(context, bundle);
			}
		}, mExtraTypes_28);

		// One string splits into five int names: scope, publishPrivilege, livePrivilege, listStyle
		// and style. The ActivitiesScrollableTabFragment registration of activity/index declares
		// exactly these int and long lists in another instance. activity/list-by-tags declares the
		// same five names as byte.
		ExtraTypes mExtraTypes_29 = new ExtraTypes();
		mExtraTypes_29.setTransfer(null);
		mExtraTypes_29.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		mExtraTypes_29.setLongExtra("categoryId".split(","));
		Router.map("activity/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityIndex(context, bundle);
			}
		}, mExtraTypes_29);

		// The browser/nar invoker types no keys.
		ExtraTypes mExtraTypes_30 = new ExtraTypes();
		mExtraTypes_30.setTransfer(null);
		Router.map("browser/nar", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOfflineWebApp(context, bundle);
			}
		}, mExtraTypes_30);

		// Three long names and five byte names, shared by the list and index paths that follow.
		// ResourceTransferPageFragment is mapped later to the same two paths with an ExtraTypes
		// that holds identical lists.
		ExtraTypes mExtraTypes_31 = new ExtraTypes();
		mExtraTypes_31.setTransfer(null);
		mExtraTypes_31.setLongExtra("appId,resourceTypeId,communityId".split(","));
		mExtraTypes_31.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
		Router.map("resource-reservation/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionResourceReservation(context, bundle);
			}
		}, mExtraTypes_31);
		// Alias of resource-reservation/list: a separate anonymous invoker calls the same
		// RouterByAction method and reuses the same ExtraTypes instance.
		Router.map("resource-reservation/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionResourceReservation(context, bundle);
			}
		}, mExtraTypes_31);

		// Only categoryId is typed, as long.
		ExtraTypes mExtraTypes_32 = new ExtraTypes();
		mExtraTypes_32.setTransfer(null);
		mExtraTypes_32.setLongExtra("categoryId".split(","));
		Router.map("activity/list-official", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOfficialActivity(context, bundle);
			}
		}, mExtraTypes_32);

		// access/auth and access-control/remote both type no keys.
		ExtraTypes mExtraTypes_33 = new ExtraTypes();
		mExtraTypes_33.setTransfer(null);
		Router.map("access/auth", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionNeedAuth(context, bundle);
			}
		}, mExtraTypes_33);

		// organizationId and appId are declared long and shared by park-service/vehicle-release
		// and vehicle-release/index. vehicle-release/index is mapped again near the end to
		// VehicleReleaseActivity, with an equal list in a different instance.
		ExtraTypes mExtraTypes_34 = new ExtraTypes();
		mExtraTypes_34.setTransfer(null);
		mExtraTypes_34.setLongExtra("organizationId,appId".split(","));
		Router.map("park-service/vehicle-release", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionVehicleRelease(context, bundle);
			}
		}, mExtraTypes_34);
		Router.map("vehicle-release/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionVehicleRelease(context, bundle);
			}
		}, mExtraTypes_34);

		// The five names match activity/index but are declared byte instead of int. Copying a key
		// list between these two routes therefore also needs the setter changed.
		ExtraTypes mExtraTypes_35 = new ExtraTypes();
		mExtraTypes_35.setTransfer(null);
		mExtraTypes_35.setLongExtra("categoryId".split(","));
		mExtraTypes_35.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		Router.map("activity/list-by-tags", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionActivityByTags(context, bundle);
			}
		}, mExtraTypes_35);

		ExtraTypes mExtraTypes_36 = new ExtraTypes();
		mExtraTypes_36.setTransfer(null);
		Router.map("access-control/remote", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAccessRemote(context, bundle);
			}
		}, mExtraTypes_36);

		// organizationId is the only typed key and is shared by the list and index aliases, each
		// with its own invoker object.
		ExtraTypes mExtraTypes_37 = new ExtraTypes();
		mExtraTypes_37.setTransfer(null);
		mExtraTypes_37.setLongExtra("organizationId".split(","));
		Router.map("approval/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionApprovalList(context, bundle);
			}
		}, mExtraTypes_37);
		Router.map("approval/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionApprovalList(context, bundle);
			}
		}, mExtraTypes_37);

		// tabIndex is declared int, and organizationId and appId long. The main and index aliases
		// share this instance.
		ExtraTypes mExtraTypes_38 = new ExtraTypes();
		mExtraTypes_38.setTransfer(null);
		mExtraTypes_38.setIntExtra("tabIndex".split(","));
		mExtraTypes_38.setLongExtra("organizationId,appId".split(","));
		Router.map("work-report/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReport(context, bundle);
			}
		}, mExtraTypes_38);
		Router.map("work-report/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReport(context, bundle);
			}
		}, mExtraTypes_38);

		// reportId, reportValId and organizationId are all declared long for the detail route.
		ExtraTypes mExtraTypes_39 = new ExtraTypes();
		mExtraTypes_39.setTransfer(null);
		mExtraTypes_39.setLongExtra("reportId,reportValId,organizationId".split(","));
		Router.map("work-report/details", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionWorkReportDetail(context, bundle);
			}
		}, mExtraTypes_39);

		// organizationId alone is typed. The main and index file-management aliases share this
		// instance.
		ExtraTypes mExtraTypes_40 = new ExtraTypes();
		mExtraTypes_40.setTransfer(null);
		mExtraTypes_40.setLongExtra("organizationId".split(","));
		Router.map("file-management/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFileManager(context, bundle);
			}
		}, mExtraTypes_40);
		Router.map("file-management/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionFileManager(context, bundle);
			}
		}, mExtraTypes_40);

		// Same single-key pattern as file management: organizationId as long, shared by the main
		// and index aliases.
		ExtraTypes mExtraTypes_41 = new ExtraTypes();
		mExtraTypes_41.setTransfer(null);
		mExtraTypes_41.setLongExtra("organizationId".split(","));
		Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionEnterpriseNoticeMain(context, bundle);
			}
		}, mExtraTypes_41);
		Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionEnterpriseNoticeMain(context, bundle);
			}
		}, mExtraTypes_41);

		// payslip-list and salary/index share one instance and both reach actionSalaryMain.
		ExtraTypes mExtraTypes_42 = new ExtraTypes();
		mExtraTypes_42.setTransfer(null);
		mExtraTypes_42.setLongExtra("organizationId".split(","));
		Router.map("salary/payslip-list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionSalaryMain(context, bundle);
			}
		}, mExtraTypes_42);
		Router.map("salary/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionSalaryMain(context, bundle);
			}
		}, mExtraTypes_42);

		// The detail route adds payslipDetailId to organizationId, both long.
		ExtraTypes mExtraTypes_43 = new ExtraTypes();
		mExtraTypes_43.setTransfer(null);
		mExtraTypes_43.setLongExtra("payslipDetailId,organizationId".split(","));
		Router.map("salary/payslip-detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionSalaryDetail(context, bundle);
			}
		}, mExtraTypes_43);

		// meeting-main and meeting-reservation/index share one instance that types organizationId
		// as long.
		ExtraTypes mExtraTypes_44 = new ExtraTypes();
		mExtraTypes_44.setTransfer(null);
		mExtraTypes_44.setLongExtra("organizationId".split(","));
		Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionMeetingMain(context, bundle);
			}
		}, mExtraTypes_44);
		Router.map("meeting-reservation/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionMeetingMain(context, bundle);
			}
		}, mExtraTypes_44);

		// video-conference/index has one path and types organizationId as long.
		ExtraTypes mExtraTypes_45 = new ExtraTypes();
		mExtraTypes_45.setTransfer(null);
		mExtraTypes_45.setLongExtra("organizationId".split(","));
		Router.map("video-conference/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionVideoConference(context, bundle);
			}
		}, mExtraTypes_45);

		// Three int names and two long names. app-management/more below declares the same lists in
		// its own instance, so the two routes can diverge.
		ExtraTypes mExtraTypes_46 = new ExtraTypes();
		mExtraTypes_46.setTransfer(null);
		mExtraTypes_46.setIntExtra("itemShowNum,launchpadType,pageType".split(","));
		mExtraTypes_46.setLongExtra("layoutId,groupId".split(","));
		Router.map("app-management/all", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAppManagementAll(context, bundle);
			}
		}, mExtraTypes_46);

		ExtraTypes mExtraTypes_47 = new ExtraTypes();
		mExtraTypes_47.setTransfer(null);
		mExtraTypes_47.setIntExtra("itemShowNum,launchpadType,pageType".split(","));
		mExtraTypes_47.setLongExtra("layoutId,groupId".split(","));
		Router.map("app-management/more", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAppManagementMore(context, bundle);
			}
		}, mExtraTypes_47);

		// type is the only typed key and is declared int.
		ExtraTypes mExtraTypes_48 = new ExtraTypes();
		mExtraTypes_48.setTransfer(null);
		mExtraTypes_48.setIntExtra("type".split(","));
		Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
			}
		}, mExtraTypes_48);

		// targetCommunityId is declared long.
		ExtraTypes mExtraTypes_49 = new ExtraTypes();
		mExtraTypes_49.setTransfer(null);
		mExtraTypes_49.setLongExtra("targetCommunityId".split(","));
		Router.map("address-switch/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionAddressSwitch(context, bundle);
			}
		}, mExtraTypes_49);

		// appId is declared long and sceneType byte. park-service/hot-line, registered later,
		// reaches HotlinesActivity as a class target and types neither key.
		ExtraTypes mExtraTypes_50 = new ExtraTypes();
		mExtraTypes_50.setTransfer(null);
		mExtraTypes_50.setLongExtra("appId".split(","));
		mExtraTypes_50.setByteExtra("sceneType".split(","));
		Router.map("hot-line/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				RouterByAction.actionHotLine(context, bundle);
			}
		}, mExtraTypes_50);

		// The target is a static helper on a fragment class, and no keys are typed.
		ExtraTypes mExtraTypes_51 = new ExtraTypes();
		mExtraTypes_51.setTransfer(null);
		Router.map("family/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_51);

		// PostDetailActivity is the class target for two paths that share forumId and topicId as
		// long keys.
		ExtraTypes mExtraTypes_52 = new ExtraTypes();
		mExtraTypes_52.setTransfer(null);
		mExtraTypes_52.setLongExtra("forumId,topicId".split(","));
		Router.map("post/d", PostDetailActivity.class, null, mExtraTypes_52);
		Router.map("post/detail", PostDetailActivity.class, null, mExtraTypes_52);

		// Five long names plus visibleRegionType as byte. visibleRegionId and visibleRegionType
		// are therefore typed differently even though they sit side by side.
		ExtraTypes mExtraTypes_53 = new ExtraTypes();
		mExtraTypes_53.setTransfer(null);
		mExtraTypes_53.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
		mExtraTypes_53.setByteExtra("visibleRegionType".split(","));
		Router.map("post/new", PostEditorActivity.class, null, mExtraTypes_53);

		// bulletinId and communityId are declared long.
		ExtraTypes mExtraTypes_54 = new ExtraTypes();
		mExtraTypes_54.setTransfer(null);
		mExtraTypes_54.setLongExtra("bulletinId,communityId".split(","));
		Router.map("bulletin/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BulletinDetailActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_54);

		// bulletin/index and bulletin/history below declare the same communityId,appId list, each
		// in its own instance.
		ExtraTypes mExtraTypes_55 = new ExtraTypes();
		mExtraTypes_55.setTransfer(null);
		mExtraTypes_55.setLongExtra("communityId,appId".split(","));
		Router.map("bulletin/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BulletinFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_55);

		ExtraTypes mExtraTypes_56 = new ExtraTypes();
		mExtraTypes_56.setTransfer(null);
		mExtraTypes_56.setLongExtra("communityId,appId".split(","));
		Router.map("bulletin/history", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BulletinHistoryFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_56);

		// memberRole is declared long.
		ExtraTypes mExtraTypes_57 = new ExtraTypes();
		mExtraTypes_57.setTransfer(null);
		mExtraTypes_57.setLongExtra("memberRole".split(","));
		Router.map("group/broadcast", BroadcastDetailActivity.class, null, mExtraTypes_57);

		// This ClubTabFragment registration of group/index declares isGuild as int and key_index
		// as boolean. The invoker registration of the same path directly below declares only
		// isGuild.
		ExtraTypes mExtraTypes_58 = new ExtraTypes();
		mExtraTypes_58.setTransfer(null);
		mExtraTypes_58.setIntExtra("isGuild".split(","));
		mExtraTypes_58.setBooleanExtra("key_index".split(","));
		Router.map("group/index", ClubTabFragment.class, null, mExtraTypes_58);

		// Second registration of group/index, this time as an invoker that calls
		// ClubTabFragment.actionActivity with its own ExtraTypes.
		ExtraTypes mExtraTypes_59 = new ExtraTypes();
		mExtraTypes_59.setTransfer(null);
		mExtraTypes_59.setIntExtra("isGuild".split(","));
		Router.map("group/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ClubTabFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_59);

		// The three apply routes type no keys. group/member-apply calls
		// GroupMemberApplyApproveFragment, and group/invite-apply calls
		// GroupMemberApplyHandleFragment, so the two similar helpers are not interchangeable here.
		ExtraTypes mExtraTypes_60 = new ExtraTypes();
		mExtraTypes_60.setTransfer(null);
		Router.map("group/manager-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupManagerApplyHandleFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_60);

		ExtraTypes mExtraTypes_61 = new ExtraTypes();
		mExtraTypes_61.setTransfer(null);
		Router.map("group/member-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupMemberApplyApproveFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_61);

		ExtraTypes mExtraTypes_62 = new ExtraTypes();
		mExtraTypes_62.setTransfer(null);
		Router.map("group/invite-apply", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GroupMemberApplyHandleFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_62);

		// One ExtraTypes mixes three setters: type and intentFlag are int, id is long and
		// back2main is boolean. All four keys apply to the bundle passed to
		// ConversationActivity.conversation.
		ExtraTypes mExtraTypes_63 = new ExtraTypes();
		mExtraTypes_63.setTransfer(null);
		mExtraTypes_63.setIntExtra("type,intentFlag".split(","));
		mExtraTypes_63.setLongExtra("id".split(","));
		mExtraTypes_63.setBooleanExtra("back2main".split(","));
		Router.map("conversation/open", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ConversationActivity.conversation(context, bundle);
			}
		}, mExtraTypes_63);

		// This is the same four-name long list that message/open-session declares, held in a
		// separate instance.
		ExtraTypes mExtraTypes_64 = new ExtraTypes();
		mExtraTypes_64.setTransfer(null);
		mExtraTypes_64.setLongExtra("dstChannelId,srcChannelId,senderUid,categoryId".split(","));
		Router.map("message/notice-list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				NoticeListActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_64);

		// message/index types no keys.
		ExtraTypes mExtraTypes_65 = new ExtraTypes();
		mExtraTypes_65.setTransfer(null);
		Router.map("message/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SessionFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_65);

		// activityId is the single long key.
		ExtraTypes mExtraTypes_66 = new ExtraTypes();
		mExtraTypes_66.setTransfer(null);
		mExtraTypes_66.setLongExtra("activityId".split(","));
		Router.map("activity/attachment", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ActivityAttachmentsActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_66);

		// The same three long keys as activity/check-in, shared by the short and long detail paths
		// for ActivityDetailActivity.
		ExtraTypes mExtraTypes_67 = new ExtraTypes();
		mExtraTypes_67.setTransfer(null);
		mExtraTypes_67.setLongExtra("forumId,topicId,activityId".split(","));
		Router.map("activity/d", ActivityDetailActivity.class, null, mExtraTypes_67);
		Router.map("activity/detail", ActivityDetailActivity.class, null, mExtraTypes_67);

		// activityId is declared long.
		ExtraTypes mExtraTypes_68 = new ExtraTypes();
		mExtraTypes_68.setTransfer(null);
		mExtraTypes_68.setLongExtra("activityId".split(","));
		Router.map("activity/enroll-detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ActivityEnrollDetailFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_68);

		// address/list and address/index share one empty ExtraTypes, and each has its own invoker
		// calling AddressOpenHelper.actionActivity.
		ExtraTypes mExtraTypes_69 = new ExtraTypes();
		mExtraTypes_69.setTransfer(null);
		Router.map("address/list", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AddressOpenHelper.actionActivity(context, bundle);
			}
		}, mExtraTypes_69);
		Router.map("address/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AddressOpenHelper.actionActivity(context, bundle);
			}
		}, mExtraTypes_69);

		// organizationId is declared long for this class target.
		ExtraTypes mExtraTypes_70 = new ExtraTypes();
		mExtraTypes_70.setTransfer(null);
		mExtraTypes_70.setLongExtra("organizationId".split(","));
		Router.map("address/join-organization", JoinOrganizationActivity.class, null, mExtraTypes_70);

		// This is the widest mix in the table. layoutType is int, five flow and form ids are long,
		// and flowFormFlag and formRouteType are byte; FormRouter.route gets the bundle unchanged.
		ExtraTypes mExtraTypes_71 = new ExtraTypes();
		mExtraTypes_71.setTransfer(null);
		mExtraTypes_71.setIntExtra("layoutType".split(","));
		mExtraTypes_71.setLongExtra("formId,formValueId,flowCaseId,flowButtonId,flowId".split(","));
		mExtraTypes_71.setByteExtra("flowFormFlag,formRouteType".split(","));
		Router.map("form/second/submit", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				FormRouter.route(context, bundle);
			}
		}, mExtraTypes_71);

		// No keys are typed for this HotlinesActivity path.
		ExtraTypes mExtraTypes_72 = new ExtraTypes();
		mExtraTypes_72.setTransfer(null);
		Router.map("park-service/hot-line", HotlinesActivity.class, null, mExtraTypes_72);

		// id, endTime and status are all declared long.
		ExtraTypes mExtraTypes_73 = new ExtraTypes();
		mExtraTypes_73.setTransfer(null);
		mExtraTypes_73.setLongExtra("id,endTime,status".split(","));
		Router.map("hot-line/evaluation", UpdateEvaluationActivity.class, null, mExtraTypes_73);

		// The user-apply route types no keys.
		ExtraTypes mExtraTypes_74 = new ExtraTypes();
		mExtraTypes_74.setTransfer(null);
		Router.map("user-apply/index", EnrollOfMineActivity.class, null, mExtraTypes_74);

		// user-collection/index calls PostAndActivityOfMineFragment.actionActivity, while
		// user-publish/index below calls actionFavActivity on the same class. Neither route types
		// any keys.
		ExtraTypes mExtraTypes_75 = new ExtraTypes();
		mExtraTypes_75.setTransfer(null);
		Router.map("user-collection/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PostAndActivityOfMineFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_75);

		ExtraTypes mExtraTypes_76 = new ExtraTypes();
		mExtraTypes_76.setTransfer(null);
		Router.map("user-publish/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PostAndActivityOfMineFragment.actionFavActivity(context, bundle);
			}
		}, mExtraTypes_76);

		// Key names are declared with underscores exactly as written: target_id is long, and
		// feedback_type and target_type are byte.
		ExtraTypes mExtraTypes_77 = new ExtraTypes();
		mExtraTypes_77.setTransfer(null);
		mExtraTypes_77.setLongExtra("target_id".split(","));
		mExtraTypes_77.setByteExtra("feedback_type,target_type".split(","));
		Router.map("report/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ReportActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_77);

		// openApp is a class target with no typed keys.
		ExtraTypes mExtraTypes_78 = new ExtraTypes();
		mExtraTypes_78.setTransfer(null);
		Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, mExtraTypes_78);

		// ApprovalActivity is reached two ways. approval/create launches the class with approvalId
		// and sourceId typed, and form/create below goes through its static actionActivity with
		// sourceId and ownerId typed.
		ExtraTypes mExtraTypes_79 = new ExtraTypes();
		mExtraTypes_79.setTransfer(null);
		mExtraTypes_79.setLongExtra("approvalId,sourceId".split(","));
		Router.map("approval/create", ApprovalActivity.class, null, mExtraTypes_79);

		ExtraTypes mExtraTypes_80 = new ExtraTypes();
		mExtraTypes_80.setTransfer(null);
		mExtraTypes_80.setLongExtra("sourceId,ownerId".split(","));
		Router.map("form/create", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ApprovalActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_80);

		// appId and organizationId are declared long.
		ExtraTypes mExtraTypes_81 = new ExtraTypes();
		mExtraTypes_81.setTransfer(null);
		mExtraTypes_81.setLongExtra("appId,organizationId".split(","));
		Router.map("moments/index", OAAssociatesMainActivity.class, null, mExtraTypes_81);

		// The enterprise/contact and enterprise-contact/index aliases share one instance that
		// types organizationId and appId as long.
		ExtraTypes mExtraTypes_82 = new ExtraTypes();
		mExtraTypes_82.setTransfer(null);
		mExtraTypes_82.setLongExtra("organizationId,appId".split(","));
		Router.map("enterprise/contact", OAContactsActivity.class, null, mExtraTypes_82);
		Router.map("enterprise-contact/index", OAContactsActivity.class, null, mExtraTypes_82);

		// Three long names and showType as byte; showListEntry is among the longs.
		ExtraTypes mExtraTypes_83 = new ExtraTypes();
		mExtraTypes_83.setTransfer(null);
		mExtraTypes_83.setLongExtra("bulletinId,organizationId,showListEntry".split(","));
		mExtraTypes_83.setByteExtra("showType".split(","));
		Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_83);

		// fileSize is declared long and operationType byte. The helper called here is
		// launcherFragment, not actionActivity.
		ExtraTypes mExtraTypes_84 = new ExtraTypes();
		mExtraTypes_84.setTransfer(null);
		mExtraTypes_84.setLongExtra("fileSize".split(","));
		mExtraTypes_84.setByteExtra("operationType".split(","));
		Router.map("file-management/preview-details", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				FileManagerViewerFragment.launcherFragment(context, bundle);
			}
		}, mExtraTypes_84);

		// appId and organizationId are declared long.
		ExtraTypes mExtraTypes_85 = new ExtraTypes();
		mExtraTypes_85.setTransfer(null);
		mExtraTypes_85.setLongExtra("appId,organizationId".split(","));
		Router.map("warehouse/index", GoodsReceiveActivity.class, null, mExtraTypes_85);

		// organizationId and meetingReservationId are declared long.
		ExtraTypes mExtraTypes_86 = new ExtraTypes();
		mExtraTypes_86.setTransfer(null);
		mExtraTypes_86.setLongExtra("organizationId,meetingReservationId".split(","));
		Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				OAMeetingDetailActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_86);

		// The minutes route types meetingRecordId in place of meetingReservationId.
		ExtraTypes mExtraTypes_87 = new ExtraTypes();
		mExtraTypes_87.setTransfer(null);
		mExtraTypes_87.setLongExtra("organizationId,meetingRecordId".split(","));
		Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				OAMinutesDetailActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_87);

		// attendance/punch and attendance/index share one instance that types organizationId and
		// appId as long.
		ExtraTypes mExtraTypes_88 = new ExtraTypes();
		mExtraTypes_88.setTransfer(null);
		mExtraTypes_88.setLongExtra("organizationId,appId".split(","));
		Router.map("attendance/punch", PunchActivity.class, null, mExtraTypes_88);
		Router.map("attendance/index", PunchActivity.class, null, mExtraTypes_88);

		// organizationId, userId and date are all declared long.
		ExtraTypes mExtraTypes_89 = new ExtraTypes();
		mExtraTypes_89.setTransfer(null);
		mExtraTypes_89.setLongExtra("organizationId,userId,date".split(","));
		Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, mExtraTypes_89);

		// type is declared byte here, whereas third-party/openWXMiniApp declares its type key as
		// int.
		ExtraTypes mExtraTypes_90 = new ExtraTypes();
		mExtraTypes_90.setTransfer(null);
		mExtraTypes_90.setByteExtra("type".split(","));
		Router.map("attendance/punchClockTool", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PunchUtils.actionpunchClockTool(context, bundle);
			}
		}, mExtraTypes_90);

		// The share route types no keys.
		ExtraTypes mExtraTypes_91 = new ExtraTypes();
		mExtraTypes_91.setTransfer(null);
		Router.map("share/default", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ShareUtils.action(context, bundle);
			}
		}, mExtraTypes_91);

		// native/scan and scan/index both reach CaptureActivity through one shared, empty
		// ExtraTypes.
		ExtraTypes mExtraTypes_92 = new ExtraTypes();
		mExtraTypes_92.setTransfer(null);
		Router.map("native/scan", CaptureActivity.class, null, mExtraTypes_92);
		Router.map("scan/index", CaptureActivity.class, null, mExtraTypes_92);

		// The login route types no keys.
		ExtraTypes mExtraTypes_93 = new ExtraTypes();
		mExtraTypes_93.setTransfer(null);
		Router.map("login/index", LogonActivity.class, null, mExtraTypes_93);

		// Second registration of activity/index, as a class target. Its int and long lists are
		// identical to the RouterByAction invoker registration above.
		ExtraTypes mExtraTypes_94 = new ExtraTypes();
		mExtraTypes_94.setTransfer(null);
		mExtraTypes_94.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
		mExtraTypes_94.setLongExtra("categoryId".split(","));
		Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, mExtraTypes_94);

		// Second registration of post/index. The three longs are in the order appId, forumEntryId,
		// moduleId, and key_index replaces the invoker's indexFlag.
		ExtraTypes mExtraTypes_95 = new ExtraTypes();
		mExtraTypes_95.setTransfer(null);
		mExtraTypes_95.setLongExtra("appId,forumEntryId,moduleId".split(","));
		mExtraTypes_95.setBooleanExtra("key_index".split(","));
		Router.map("post/index", InfoFlowFragment.class, null, mExtraTypes_95);

		// container/index is registered twice with equal lists: containerType as int, layoutId as
		// long and toolbarEnable as boolean. The two registrations use separate instances.
		ExtraTypes mExtraTypes_96 = new ExtraTypes();
		mExtraTypes_96.setTransfer(null);
		mExtraTypes_96.setIntExtra("containerType".split(","));
		mExtraTypes_96.setLongExtra("layoutId".split(","));
		mExtraTypes_96.setBooleanExtra("toolbarEnable".split(","));
		Router.map("container/index", ContainerFragment.class, null, mExtraTypes_96);

		// Invoker registration of container/index that calls ContainerFragment.actionActivity,
		// with the same three typed keys as the class registration above.
		ExtraTypes mExtraTypes_97 = new ExtraTypes();
		mExtraTypes_97.setTransfer(null);
		mExtraTypes_97.setIntExtra("containerType".split(","));
		mExtraTypes_97.setLongExtra("layoutId".split(","));
		mExtraTypes_97.setBooleanExtra("toolbarEnable".split(","));
		Router.map("container/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ContainerFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_97);

		// versionCode is declared long.
		ExtraTypes mExtraTypes_98 = new ExtraTypes();
		mExtraTypes_98.setTransfer(null);
		mExtraTypes_98.setLongExtra("versionCode".split(","));
		Router.map("association/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AssociationIndexFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_98);

		// ownerId and businessType are declared long.
		ExtraTypes mExtraTypes_99 = new ExtraTypes();
		mExtraTypes_99.setTransfer(null);
		mExtraTypes_99.setLongExtra("ownerId,businessType".split(","));
		Router.map("attachment/detail", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				AttachmentListActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_99);

		// The attendance approval route types no keys.
		ExtraTypes mExtraTypes_100 = new ExtraTypes();
		mExtraTypes_100.setTransfer(null);
		Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, mExtraTypes_100);

		// bulletin/own-by-org types no keys and goes through
		// BulletinManageFragment.actionActivity.
		ExtraTypes mExtraTypes_101 = new ExtraTypes();
		mExtraTypes_101.setTransfer(null);
		Router.map("bulletin/own-by-org", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				BulletinManageFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_101);

		// isFromNFC is declared int and backToMain boolean.
		ExtraTypes mExtraTypes_102 = new ExtraTypes();
		mExtraTypes_102.setTransfer(null);
		mExtraTypes_102.setIntExtra("isFromNFC".split(","));
		mExtraTypes_102.setBooleanExtra("backToMain".split(","));
		Router.map("smart-card/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SmartCardActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_102);

		// categoryId is declared long.
		ExtraTypes mExtraTypes_103 = new ExtraTypes();
		mExtraTypes_103.setTransfer(null);
		mExtraTypes_103.setLongExtra("categoryId".split(","));
		Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, mExtraTypes_103);

		// park-service/enterprises and park-enterprises/index share one empty instance.
		ExtraTypes mExtraTypes_104 = new ExtraTypes();
		mExtraTypes_104.setTransfer(null);
		Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, mExtraTypes_104);
		Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, mExtraTypes_104);

		// community-map/main uses CommunityMapActivity as a class target, while
		// community-map/index below reaches the same class through its static actionActivity. Each
		// has its own empty ExtraTypes.
		ExtraTypes mExtraTypes_105 = new ExtraTypes();
		mExtraTypes_105.setTransfer(null);
		Router.map("community-map/main", CommunityMapActivity.class, null, mExtraTypes_105);

		ExtraTypes mExtraTypes_106 = new ExtraTypes();
		mExtraTypes_106.setTransfer(null);
		Router.map("community-map/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				CommunityMapActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_106);

		// communityId and categoryId are declared long.
		ExtraTypes mExtraTypes_107 = new ExtraTypes();
		mExtraTypes_107.setTransfer(null);
		mExtraTypes_107.setLongExtra("communityId,categoryId".split(","));
		Router.map("park-service/settle-building-list", BuildingActivity.class, null, mExtraTypes_107);

		// categoryId is declared long and limitCommunityFlag byte, shared by park-service/settle
		// and park-settle/index.
		ExtraTypes mExtraTypes_108 = new ExtraTypes();
		mExtraTypes_108.setTransfer(null);
		mExtraTypes_108.setLongExtra("categoryId".split(","));
		mExtraTypes_108.setByteExtra("limitCommunityFlag".split(","));
		Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, mExtraTypes_108);
		Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, mExtraTypes_108);

		// Three long names and type as byte.
		ExtraTypes mExtraTypes_109 = new ExtraTypes();
		mExtraTypes_109.setTransfer(null);
		mExtraTypes_109.setLongExtra("forumId,categoryId,parentId".split(","));
		mExtraTypes_109.setByteExtra("type".split(","));
		Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, mExtraTypes_109);

		// community-news/d and news-feed/detail share one empty instance.
		ExtraTypes mExtraTypes_110 = new ExtraTypes();
		mExtraTypes_110.setTransfer(null);
		Router.map("community-news/d", NewsInDetailActivity.class, null, mExtraTypes_110);
		Router.map("news-feed/detail", NewsInDetailActivity.class, null, mExtraTypes_110);

		// categoryId is declared long.
		ExtraTypes mExtraTypes_111 = new ExtraTypes();
		mExtraTypes_111.setTransfer(null);
		mExtraTypes_111.setLongExtra("categoryId".split(","));
		Router.map("park-service/news-feed", NewsListActivity.class, null, mExtraTypes_111);

		// park-service/newsflash and news-feed/index share one instance that types categoryId as
		// long.
		ExtraTypes mExtraTypes_112 = new ExtraTypes();
		mExtraTypes_112.setTransfer(null);
		mExtraTypes_112.setLongExtra("categoryId".split(","));
		Router.map("park-service/newsflash", NewsFlashListActivity.class, null, mExtraTypes_112);
		Router.map("news-feed/index", NewsFlashListActivity.class, null, mExtraTypes_112);

		// orderId is declared long.
		ExtraTypes mExtraTypes_113 = new ExtraTypes();
		mExtraTypes_113.setTransfer(null);
		mExtraTypes_113.setLongExtra("orderId".split(","));
		Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, mExtraTypes_113);

		// Five long names, including namespaceId, plus invoiceTypeFlag as byte. The
		// property-repair routes below declare namespaceId as int instead.
		ExtraTypes mExtraTypes_114 = new ExtraTypes();
		mExtraTypes_114.setTransfer(null);
		mExtraTypes_114.setLongExtra("namespaceId,communityId,parkingLotId,organizationId,familyId".split(","));
		mExtraTypes_114.setByteExtra("invoiceTypeFlag".split(","));
		Router.map("parking/card-recharge", CardRechargeRouterActivity.class, null, mExtraTypes_114);

		// Three paths, parking/query, park-service/parking-recharge and parking/index, share one
		// instance that types appId and resourceTypeId as long and searchCarFlag as byte.
		ExtraTypes mExtraTypes_115 = new ExtraTypes();
		mExtraTypes_115.setTransfer(null);
		mExtraTypes_115.setLongExtra("appId,resourceTypeId".split(","));
		mExtraTypes_115.setByteExtra("searchCarFlag".split(","));
		Router.map("parking/query", ParkMainActivity.class, null, mExtraTypes_115);
		Router.map("park-service/parking-recharge", ParkMainActivity.class, null, mExtraTypes_115);
		Router.map("parking/index", ParkMainActivity.class, null, mExtraTypes_115);

		// orderId is declared long, the same as for the month-card status route.
		ExtraTypes mExtraTypes_116 = new ExtraTypes();
		mExtraTypes_116.setTransfer(null);
		mExtraTypes_116.setLongExtra("orderId".split(","));
		Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, mExtraTypes_116);

		// namespaceId is declared int, taskId and ownerId long, and submitType byte.
		ExtraTypes mExtraTypes_117 = new ExtraTypes();
		mExtraTypes_117.setTransfer(null);
		mExtraTypes_117.setIntExtra("namespaceId".split(","));
		mExtraTypes_117.setLongExtra("taskId,ownerId".split(","));
		mExtraTypes_117.setByteExtra("submitType".split(","));
		Router.map("property-repair/costconfirm", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				CostConfirmFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_117);

		// Same int and long lists as costconfirm, without submitType.
		ExtraTypes mExtraTypes_118 = new ExtraTypes();
		mExtraTypes_118.setTransfer(null);
		mExtraTypes_118.setIntExtra("namespaceId".split(","));
		mExtraTypes_118.setLongExtra("taskId,ownerId".split(","));
		Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				GoodsInfoFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_118);

		// The paysuccess route types no keys.
		ExtraTypes mExtraTypes_119 = new ExtraTypes();
		mExtraTypes_119.setTransfer(null);
		Router.map("property-repair/paysuccess", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				PaySuccessFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_119);

		// remindId, organizationId and remindUserId are declared long.
		ExtraTypes mExtraTypes_120 = new ExtraTypes();
		mExtraTypes_120.setTransfer(null);
		mExtraTypes_120.setLongExtra("remindId,organizationId,remindUserId".split(","));
		Router.map("remind/detail", RemindDetailActivity.class, null, mExtraTypes_120);

		// remind/main and remind/index share one instance that types organizationId as long.
		ExtraTypes mExtraTypes_121 = new ExtraTypes();
		mExtraTypes_121.setTransfer(null);
		mExtraTypes_121.setLongExtra("organizationId".split(","));
		Router.map("remind/main", RemindMainActivity.class, null, mExtraTypes_121);
		Router.map("remind/index", RemindMainActivity.class, null, mExtraTypes_121);

		// confirmorder and detail below each type orderId as long, in separate instances.
		ExtraTypes mExtraTypes_122 = new ExtraTypes();
		mExtraTypes_122.setTransfer(null);
		mExtraTypes_122.setLongExtra("orderId".split(","));
		Router.map("resource-reservation/confirmorder", OrderConfirmActivity.class, null, mExtraTypes_122);

		ExtraTypes mExtraTypes_123 = new ExtraTypes();
		mExtraTypes_123.setTransfer(null);
		mExtraTypes_123.setLongExtra("orderId".split(","));
		Router.map("resource-reservation/detail", OrderDetailActivity.class, null, mExtraTypes_123);

		// rentalSiteID ends in upper-case ID and is declared long. booking-v2 below uses the same
		// key but goes through ReserveFragment.actionActivity.
		ExtraTypes mExtraTypes_124 = new ExtraTypes();
		mExtraTypes_124.setTransfer(null);
		mExtraTypes_124.setLongExtra("rentalSiteID".split(","));
		Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, mExtraTypes_124);

		ExtraTypes mExtraTypes_125 = new ExtraTypes();
		mExtraTypes_125.setTransfer(null);
		mExtraTypes_125.setLongExtra("rentalSiteID".split(","));
		Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				ReserveFragment.actionActivity(context, bundle);
			}
		}, mExtraTypes_125);

		// Class registrations of resource-reservation/list and resource-reservation/index, both
		// already mapped above to RouterByAction invokers. The long and byte lists here match
		// those registrations exactly.
		ExtraTypes mExtraTypes_126 = new ExtraTypes();
		mExtraTypes_126.setTransfer(null);
		mExtraTypes_126.setLongExtra("appId,resourceTypeId,communityId".split(","));
		mExtraTypes_126.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
		Router.map("resource-reservation/list", ResourceTransferPageFragment.class, null, mExtraTypes_126);
		Router.map("resource-reservation/index", ResourceTransferPageFragment.class, null, mExtraTypes_126);

		// search/main and search/index share one instance that types layoutId as long and pageType
		// as byte, and each has its own invoker.
		ExtraTypes mExtraTypes_127 = new ExtraTypes();
		mExtraTypes_127.setTransfer(null);
		mExtraTypes_127.setLongExtra("layoutId".split(","));
		mExtraTypes_127.setByteExtra("pageType".split(","));
		Router.map("search/main", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SearchV2Activity.actionActivity(context, bundle);
			}
		}, mExtraTypes_127);
		Router.map("search/index", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SearchV2Activity.actionActivity(context, bundle);
			}
		}, mExtraTypes_127);

		// The comment route types no keys.
		ExtraTypes mExtraTypes_128 = new ExtraTypes();
		mExtraTypes_128.setTransfer(null);
		Router.map("service-alliance/comment", CommentActivity.class, null, mExtraTypes_128);

		// eventId is declared long.
		ExtraTypes mExtraTypes_129 = new ExtraTypes();
		mExtraTypes_129.setTransfer(null);
		mExtraTypes_129.setLongExtra("eventId".split(","));
		Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, mExtraTypes_129);

		// Class registration of service-alliance/index, which was already mapped to an invoker
		// above. It repeats type and parentId as long and adds key_index as boolean.
		ExtraTypes mExtraTypes_130 = new ExtraTypes();
		mExtraTypes_130.setTransfer(null);
		mExtraTypes_130.setLongExtra("type,parentId".split(","));
		mExtraTypes_130.setBooleanExtra("key_index".split(","));
		Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, mExtraTypes_130);

		// taskId is declared long.
		ExtraTypes mExtraTypes_131 = new ExtraTypes();
		mExtraTypes_131.setTransfer(null);
		mExtraTypes_131.setLongExtra("taskId".split(","));
		Router.map("workflow/task-detail", TaskDetailActivity.class, null, mExtraTypes_131);

		// workflow/tasks and workflow/index share one instance that types moduleId as long.
		ExtraTypes mExtraTypes_132 = new ExtraTypes();
		mExtraTypes_132.setTransfer(null);
		mExtraTypes_132.setLongExtra("moduleId".split(","));
		Router.map("workflow/tasks", TaskManageActivity.class, null, mExtraTypes_132);
		Router.map("workflow/index", TaskManageActivity.class, null, mExtraTypes_132);

		// vehiclerelease/create and vehicle-release/index share one instance. The second path was
		// already mapped earlier to a RouterByAction invoker that declared the same two long keys.
		ExtraTypes mExtraTypes_133 = new ExtraTypes();
		mExtraTypes_133.setTransfer(null);
		mExtraTypes_133.setLongExtra("organizationId,appId".split(","));
		Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, mExtraTypes_133);
		Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, mExtraTypes_133);

		// flowCaseId and moduleId are declared long and shared by workflow/toDealDetail and
		// workflow/detail.
		ExtraTypes mExtraTypes_134 = new ExtraTypes();
		mExtraTypes_134.setTransfer(null);
		mExtraTypes_134.setLongExtra("flowCaseId,moduleId".split(","));
		Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, mExtraTypes_134);
		Router.map("workflow/detail", FlowCaseDetailActivity.class, null, mExtraTypes_134);

		// module_id and organization_id are written with underscores. They are different key
		// strings from the camelCase moduleId declared on the neighbouring workflow routes.
		// sourceType is int and searchType byte.
		ExtraTypes mExtraTypes_135 = new ExtraTypes();
		mExtraTypes_135.setTransfer(null);
		mExtraTypes_135.setIntExtra("sourceType".split(","));
		mExtraTypes_135.setLongExtra("module_id,organization_id".split(","));
		mExtraTypes_135.setByteExtra("searchType".split(","));
		Router.map("workflow/search", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SearchFlowCaseActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_135);

		// moduleId is declared long and flowCaseSearchType byte.
		ExtraTypes mExtraTypes_136 = new ExtraTypes();
		mExtraTypes_136.setTransfer(null);
		mExtraTypes_136.setLongExtra("moduleId".split(","));
		mExtraTypes_136.setByteExtra("flowCaseSearchType".split(","));
		Router.map("workflow/search-result", null, new MethodInvoker() {
			@Override
			public void invoke(Context context, Bundle bundle) {
				SearchFlowCaseResultActivity.actionActivity(context, bundle);
			}
		}, mExtraTypes_136);

	}
}
