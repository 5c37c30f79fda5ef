// Stand-in for the dispatcher module's helper RouterByAction: dials, opens links, launches intents; other actions do nothing.
package com.taltevo.android.dispatcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.router.Router;

import java.net.URISyntaxException;

public class RouterByAction {
    public static void actionAccessRemote(Context context, Bundle bundle) { }
    public static void actionActivities(Context context, Bundle bundle) { }
    public static void actionActivityByTags(Context context, Bundle bundle) { }
    public static void actionActivityCheckIn(Context context, Bundle bundle) { }
    public static void actionActivityIndex(Context context, Bundle bundle) { }
    public static void actionAddressSwitch(Context context, Bundle bundle) { }
    public static void actionAppManagementAll(Context context, Bundle bundle) { }
    public static void actionAppManagementMore(Context context, Bundle bundle) { }
    public static void actionApprovalList(Context context, Bundle bundle) { }
    public static void actionDownloadApp(Context context, Bundle bundle) { Router.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("url")))); }
    public static void actionEnterpriseNoticeMain(Context context, Bundle bundle) { }
    public static void actionFamilyDetails(Context context, Bundle bundle) { }
    public static void actionFileManager(Context context, Bundle bundle) { }
    public static void actionGroupDetails(Context context, Bundle bundle) { }
    public static void actionGroups(Context context, Bundle bundle) { }
    public static void actionHotLine(Context context, Bundle bundle) { }
    /** Starts the intent given as an intent: URI in the "intent" extra. */
    public static void actionLaunchIntent(Context context, Bundle bundle) {
        try {
            Router.startActivity(context, Intent.parseUri(bundle.getString("intent"), Intent.URI_INTENT_SCHEME));
        } catch (URISyntaxException e) {
            // not an intent: nothing to launch
        }
    }
    public static void actionListPublicGroups(Context context, Bundle bundle) { }
    public static void actionMeetingMain(Context context, Bundle bundle) { }
    public static void actionNavigation(Context context, Bundle bundle) { }
    public static void actionNeedAuth(Context context, Bundle bundle) { }
    public static void actionNone(Context context, Bundle bundle) { }
    public static void actionOfficialActivity(Context context, Bundle bundle) { }
    public static void actionOfflineWebApp(Context context, Bundle bundle) { }
    public static void actionOpenSession(Context context, Bundle bundle) { }
    public static void actionOpenWeChatMiniProgram(Context context, Bundle bundle) { }
    public static void actionPhoneCall(Context context, Bundle bundle) { Router.startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bundle.getString("phone")))); }
    public static void actionPostByCategory(Context context, Bundle bundle) { }
    public static void actionPostIndex(Context context, Bundle bundle) { }
    public static void actionResourceReservation(Context context, Bundle bundle) { }
    public static void actionSalaryDetail(Context context, Bundle bundle) { }
    public static void actionSalaryMain(Context context, Bundle bundle) { }
    public static void actionSendMessage(Context context, Bundle bundle) { }
    public static void actionServiceAlliance(Context context, Bundle bundle) { }
    public static void actionServiceAllianceIndex(Context context, Bundle bundle) { }
    public static void actionUnsupport(Context context, Bundle bundle) { }
    public static void actionUserDetail(Context context, Bundle bundle) { }
    public static void actionVehicleRelease(Context context, Bundle bundle) { }
    public static void actionVideoConference(Context context, Bundle bundle) { }
    public static void actionWorkReport(Context context, Bundle bundle) { }
    public static void actionWorkReportDetail(Context context, Bundle bundle) { }
}
