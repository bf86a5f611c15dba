/*
 * Handles button clicks on a dialog shown by a B2bPgActivity, picking the outcome by kind. Kind 0
 * posts CONFIRMED, records a back-press analytics event and finishes the activity. Any other kind
 * posts DISMISSED and closes only the dialog. Both paths post a DialogAction first, so observers
 * of dialogEvents learn the outcome before the activity or dialog goes away.
 */
package app.b2b;

import android.content.DialogInterface;

import app.dialog.DialogAction;
import app.dispatch.EventManager;
import app.dispatch.PhonePeSdk;

import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final B2bPgActivity activity;
    public final int kind;

    public ActivityClickListener(B2bPgActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                B2bPgActivity b2bPgActivity = this.activity;
                b2bPgActivity.bridgeViewModel.dialogEvents.postValue(DialogAction.CONFIRMED);
                // Event logging is best effort: any exception while getting the SDK, creating or
                // saving the event is swallowed, so finish() still runs.
                try {
                    EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                    eventManager.saveEvent(eventManager.createEvent("WEB_ACTIVITY_BACK_PRESSED"));
                } catch (Exception unused) {
                }
                b2bPgActivity.finish();
                break;
            default:
                this.activity.bridgeViewModel.dialogEvents.postValue(DialogAction.DISMISSED);
                // The activity stays open; only this dialog is closed.
                dialogInterface.dismiss();
                break;
        }
    }
}
