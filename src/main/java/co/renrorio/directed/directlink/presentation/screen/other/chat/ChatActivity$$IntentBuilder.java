/*
 * Builds the Intent that opens ChatActivity. No extras are defined, so build() can be called right
 * away and adds whatever the bundler holds, which here is nothing put by this class.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ChatActivity$$IntentBuilder {

    private Bundler bundler = Bundler.create();
    private Intent intent;

    public ChatActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, ChatActivity.class);
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
