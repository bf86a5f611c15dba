/*
 * Handles cancellation of a dialog for one of two activities, picking the behaviour by the kind
 * given at construction. Kind 0 treats the activity as a B2bPgActivity and posts DISMISSED to its
 * bridge view model's dialog events. Any other kind treats it as a CFDropSeamlessActivity and
 * passes j an error response built from a cancelled response.
 */
package app.b2b;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogAction;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityCancelListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((B2bPgActivity) this.activity).bridgeViewModel.dialogEvents.postValue(DialogAction.DISMISSED);
                break;
            default:
                // This cast, like the one for kind 0, throws ClassCastException if the activity
                // does not match the kind, so callers must pair them correctly.
                CFDropSeamlessActivity seamlessActivity = (CFDropSeamlessActivity) this.activity;
                seamlessActivity.j(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
                break;
        }
    }
}
