package app.b2b;

import android.content.DialogInterface;

import app.dialog.DialogAction;
import app.dispatch.EventManager;
import app.dispatch.PhonePeSdk;
import app.viewmodel.WebViewModel;

import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final B2bPgActivity activity;
    public final int switching_field;

    public ActivityClickListener(B2bPgActivity b2bPgActivity, int i) {
        this.switching_field = i;
        this.activity = b2bPgActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 confirms and closes the activity; any other mode only dismisses the dialog and
        // keeps the activity open.
        switch (this.switching_field) {
            case 0:
                int i2 = B2bPgActivity.defaultResultCode;
                B2bPgActivity b2bPgActivity = this.activity;
                WebViewModel bridgeViewModel = b2bPgActivity.bridgeViewModel;
                bridgeViewModel.dialogEvents.postValue(DialogAction.CONFIRMED);
                // Event logging is best effort; any exception is swallowed so finish() still runs.
                try {
                    EventManager eventManager = PhonePeSdk.getSdk().get(EventManager.class);
                    eventManager.saveEvent(eventManager.createEvent("WEB_ACTIVITY_BACK_PRESSED"));
                } catch (Exception unused) {
                }
                b2bPgActivity.finish();
                break;
            default:
                int i3 = B2bPgActivity.defaultResultCode;
                WebViewModel bridgeViewModel2 = this.activity.bridgeViewModel;
                bridgeViewModel2.dialogEvents.postValue(DialogAction.DISMISSED);
                // DISMISSED is posted before the dialog is closed explicitly.
                dialogInterface.dismiss();
                break;
        }
    }
}
