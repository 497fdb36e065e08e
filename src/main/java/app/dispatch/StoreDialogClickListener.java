/*
 * Handles dialog button clicks, with kind choosing the action: open this app's store listing
 * through a VIEW intent, or dismiss the dialog and finish the splash activity.
 */
package app.dispatch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prinevex.christmascountdown.SplashActivity;

public final class StoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    /**
     * Kinds 0 and 1 require the context to be a SplashActivity because onClick casts it. Other
     * kinds accept any Context.
     */
    public StoreDialogClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Builds the listing address from this app's own package name.
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.context;
                splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + splashActivity.getPackageName())));
                return;
            // Dismisses the dialog before finishing the activity.
            case 1:
                dialog.dismiss();
                ((SplashActivity) this.context).finish();
                return;
            // Opens the same listing as kind 0, started from whatever context was supplied.
            default:
                Context context = this.context;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                return;
        }
    }
}
