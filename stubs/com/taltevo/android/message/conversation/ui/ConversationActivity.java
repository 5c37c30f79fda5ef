// Stand-in for the message conversation module's screen ConversationActivity; the router is its only caller here.
package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class ConversationActivity extends android.app.Activity {
    public static void conversation(Context context, Bundle bundle) { Router.start(context, ConversationActivity.class, bundle); }
}
