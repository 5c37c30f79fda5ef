/*
 * Holds the request path strings for the message service, with one constant per path. They are
 * split by the segment after /message into admin, message, pusher, user, messagetest, wx and
 * messagePrompt. Admin in turn has pushmessage, pushMessageLog, onePunchPush and messagePrompt
 * subgroups. Each name is the path's segments uppercased, joined with underscores and suffixed
 * _URL, so /message/pusher/push becomes MESSAGE_PUSHER_PUSH_URL. The interface declares no
 * methods.
 */
package com.taltevo.message.rest.message;

/**
 * As in any interface, these fields are implicitly public static final. Because they are
 * compile-time constants, their values are copied into each referencing class when it is built, so
 * a changed path takes effect there only after that class is rebuilt.
 */
public interface MessageApiConstants {
	public static final String MESSAGE_ADMIN_MESSAGE_SEND_URL = "/message/admin/message/send";
	public static final String MESSAGE_ADMIN_MESSAGE_REGISTERLOGIN_URL = "/message/admin/message/registerLogin";
	public static final String MESSAGE_ADMIN_MESSAGE_UNREGISTERLOGIN_URL = "/message/admin/message/unregisterLogin";
	public static final String MESSAGE_ADMIN_USER_LOGINMESSAGES_URL = "/message/admin/user/loginMessages";
	public static final String MESSAGE_ADMIN_ADMINSENDMSG_URL = "/message/admin/adminSendMsg";
	/**
	 * The path spells adminclearMsg with a lowercase c, unlike adminSendMsg above. The uppercase
	 * name does not show this, so the string, not the name, gives the exact casing.
	 */
	public static final String MESSAGE_ADMIN_ADMINCLEARMSG_URL = "/message/admin/adminclearMsg";
	public static final String MESSAGE_ADMIN_SYNCSEQUENCE_URL = "/message/admin/syncSequence";
	/**
	 * pushTest and messageTest live under admin, apart from the testWechatMsg and testMsgByType
	 * paths under messagetest further down.
	 */
	public static final String MESSAGE_ADMIN_PUSHTEST_URL = "/message/admin/pushTest";
	public static final String MESSAGE_ADMIN_MESSAGETEST_URL = "/message/admin/messageTest";

	public static final String MESSAGE_MESSAGE_PUSHMESSAGETOADMINANDBUSINESSCONTACTS_URL = "/message/message/pushMessageToAdminAndBusinessContacts";
	public static final String MESSAGE_MESSAGE_PERSISTMESSAGE_URL = "/message/message/persistMessage";
	public static final String MESSAGE_MESSAGE_SENDMSGBYTYPE_URL = "/message/message/sendMsgByType";
	/**
	 * These two paths differ only in direction, recent-to-past versus past-to-recent. A third
	 * variant, fetchPastToRecentMessageWithoutUserLogin, appears further down.
	 */
	public static final String MESSAGE_MESSAGE_FETCHRECENTTOPASTMESSAGES_URL = "/message/message/fetchRecentToPastMessages";
	public static final String MESSAGE_MESSAGE_FETCHPASTTORECENTMESSAGES_URL = "/message/message/fetchPastToRecentMessages";
	public static final String MESSAGE_MESSAGE_FETCHWEBMESSAGE_URL = "/message/message/fetchWebMessage";
	public static final String MESSAGE_MESSAGE_SYNCMESSAGERECORD_URL = "/message/message/syncMessageRecord";
	public static final String MESSAGE_MESSAGE_SEARCHMESSAGERECORD_URL = "/message/message/searchMessageRecord";
	public static final String MESSAGE_MESSAGE_SEARCHMESSAGERECORDBYINDEXID_URL = "/message/message/searchMessageRecordByIndexId";
	public static final String MESSAGE_MESSAGE_NAMESPACECHECKINVALIDMESSAGE_URL = "/message/message/namespaceCheckInvalidMessage";
	public static final String MESSAGE_MESSAGE_COMMUNITYCHECKINVALIDMESSAGE_URL = "/message/message/communityCheckInvalidMessage";
	public static final String MESSAGE_MESSAGE_USERCHECKINVALIDMESSAGE_URL = "/message/message/userCheckInvalidMessage";
	/**
	 * userGetBadgeCounter sits under /message/message, while the getBadgeCounter and
	 * setBadgeCounter paths that follow sit under /message/admin.
	 */
	public static final String MESSAGE_MESSAGE_USERGETBADGECOUNTER_URL = "/message/message/userGetBadgeCounter";
	public static final String MESSAGE_ADMIN_GETBADGECOUNTER_URL = "/message/admin/getBadgeCounter";
	public static final String MESSAGE_ADMIN_SETBADGECOUNTER_URL = "/message/admin/setBadgeCounter";
	public static final String MESSAGE_PUSHER_REGISTDEVICE_URL = "/message/pusher/registDevice";
	public static final String MESSAGE_PUSHER_PUSH_URL = "/message/pusher/push";
	public static final String MESSAGE_PUSHER_RECENTMESSAGES_URL = "/message/pusher/recentMessages";
	public static final String MESSAGE_PUSHER_FLUSHAPNSCLIENTCACHE_URL = "/message/pusher/flushApnsClientCache";
	public static final String MESSAGE_PUSHER_SERVERLIST_URL = "/message/pusher/serverList";
	public static final String MESSAGE_PUSHER_CREATECERT_URL = "/message/pusher/createCert";
	public static final String MESSAGE_PUSHER_THIRDPARTPUSHMESSAGE_URL = "/message/pusher/thirdPartPushMessage";
	
	public static final String MESSAGE_ADMIN_PUSHMESSAGE_CREATEPUSHMESSAGE_URL = "/message/admin/pushmessage/createPushMessage";
	public static final String MESSAGE_ADMIN_PUSHMESSAGE_UPDATEPUSHMESSAGE_URL = "/message/admin/pushmessage/updatePushMessage";
	public static final String MESSAGE_ADMIN_PUSHMESSAGE_DELETEPUSHMESSAGE_URL = "/message/admin/pushmessage/deletePushMessage";
	public static final String MESSAGE_ADMIN_PUSHMESSAGE_LISTPUSHMESSAGE_URL = "/message/admin/pushmessage/listPushMessage";
	public static final String MESSAGE_ADMIN_PUSHMESSAGE_LISTPUSHMESSAGERESULT_URL = "/message/admin/pushmessage/listPushMessageResult";
    /**
     * This update path sits among the admin push-message constants, but the path itself is under
     * /message/user. Its read counterpart, getUserNotificationSetting, comes later in the file.
     */
    public static final String MESSAGE_USER_UPDATEUSERNOTIFICATIONSETTING_URL = "/message/user/updateUserNotificationSetting";

	/**
	 * The onePunchPush group also has a path ending in listPushMessageLogByNamespaceIdAndOperator.
	 * Only the pushMessageLog versus onePunchPush segment separates the two, so choose the
	 * constant by its middle part.
	 */
	public static final String MESSAGE_ADMIN_PUSHMESSAGELOG_LISTPUSHMESSAGELOGBYNAMESPACEIDANDOPERATOR_URL = "/message/admin/pushMessageLog/listPushMessageLogByNamespaceIdAndOperator";

	public static final String MESSAGE_MESSAGETEST_TESTWECHATMSG_URL = "/message/messagetest/testWechatMsg";
	public static final String MESSAGE_MESSAGETEST_TESTMSGBYTYPE_URL = "/message/messagetest/testMsgByType";
	
	public static final String MESSAGE_USER_GETUSERNOTIFICATIONSETTING_URL = "/message/user/getUserNotificationSetting";
	/**
	 * migrateMsgStore and migrateIncreMsgStore differ only by the Incre part of the segment, and
	 * both sit under /message/message.
	 */
	public static final String MESSAGE_MESSAGE_MIGRATEMSGSTORE_URL = "/message/message/migrateMsgStore";
	public static final String MESSAGE_MESSAGE_MIGRATEINCREMSGSTORE_URL = "/message/message/migrateIncreMsgStore";
	public static final String MESSAGE_MESSAGE_APPIDSTATUS_URL = "/message/message/appIdStatus";
	public static final String MESSAGE_MESSAGE_FETCHPASTTORECENTMESSAGEWITHOUTUSERLOGIN_URL = "/message/message/fetchPastToRecentMessageWithoutUserLogin";
	/**
	 * The onePunchPush group runs from here through sendSms below, and all of its paths share
	 * /message/admin/onePunchPush.
	 */
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_CREATESMSTEMPLATE_URL = "/message/admin/onePunchPush/createSmsTemplate";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_LISTALLACTIVESMSTEMPLATE_URL = "/message/admin/onePunchPush/listAllActiveSmsTemplate";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_LISTALLACTIVEANDVISIBLESMSTEMPLATE_URL = "/message/admin/onePunchPush/listAllActiveAndVisibleSmsTemplate";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_UPDATESMSTEMPLATESTATUS_URL = "/message/admin/onePunchPush/updateSmsTemplateStatus";
	/**
	 * The name keeps the path's Visiable spelling, so search for that form when looking for this
	 * constant.
	 */
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_UPDATESMSTEMPLATEVISIABLESTATUS_URL = "/message/admin/onePunchPush/updateSmsTemplateVisiableStatus";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_UPDATESMSTEMPLATEVERIFYSTATUS_URL = "/message/admin/onePunchPush/updateSmsTemplateVerifyStatus";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_LISTPUSHMESSAGELOGBYNAMESPACEIDANDOPERATOR_URL = "/message/admin/onePunchPush/listPushMessageLogByNamespaceIdAndOperator";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_CREATESMSSTATIONARYTEMPLATEVARIABLES_URL = "/message/admin/onePunchPush/createSmsStationaryTemplateVariables";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_LISTSMSTEMPLATEVARIABLES_URL = "/message/admin/onePunchPush/listSmsTemplateVariables";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_CHECKUSERTOKENS_URL = "/message/admin/onePunchPush/checkUserTokens";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_CHECKTOKENREGISTER_URL = "/message/admin/onePunchPush/checkTokenRegister";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_SENDMESSAGE_URL = "/message/admin/onePunchPush/sendMessage";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_LISTONEPUNCHPUSHLOG_URL = "/message/admin/onePunchPush/listOnePunchPushLog";
	public static final String MESSAGE_ADMIN_ONEPUNCHPUSH_SENDSMS_URL = "/message/admin/onePunchPush/sendSms";
	/**
	 * registerWebConnection sits under /message/admin/message, next to registerLogin and
	 * unregisterLogin near the top, not in the onePunchPush group around it.
	 */
	public static final String MESSAGE_ADMIN_MESSAGE_REGISTERWEBCONNECTION_URL = "/message/admin/message/registerWebConnection";
    public static final String MESSAGE_WX_GETWXTEMPLATEMESSAGE_URL = "/message/wx/getWxTemplateMessage";

	public static final String MESSAGE_ADMIN_MESSAGEPROMPT_SAVEMESSAGEPUSHOPENPROMPT_URL = "/message/admin/messagePrompt/saveMessagePushOpenPrompt";
	public static final String MESSAGE_ADMIN_MESSAGEPROMPT_GETMESSAGEPUSHOPENPROMPT_URL = "/message/admin/messagePrompt/getMessagePushOpenPrompt";
	public static final String MESSAGE_ADMIN_MESSAGEPROMPT_GETMESSAGEPUSHOPENPROMPTTEMPLATE_URL = "/message/admin/messagePrompt/getMessagePushOpenPromptTemplate";
	/**
	 * This path's last segment already ends in Url, so the derived name ends in URL_URL.
	 */
	public static final String MESSAGE_MESSAGEPROMPT_GETMESSAGEPUSHOPENPROMPTURL_URL = "/message/messagePrompt/getMessagePushOpenPromptUrl";

	//获取小程序模板消息，公共号消息订阅
	public static final String MESSAGE_WX_GETWXAUTHMESSAGE_URL = "/message/wx/getWxAuthMessage";

}
