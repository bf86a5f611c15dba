package app.b2b;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogAction;
import app.viewmodel.WebViewModel;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    public final AppCompatActivity activity;
    public final int switching_field;

    public ActivityCancelListener(AppCompatActivity mVar, int i) {
        this.switching_field = i;
        this.activity = mVar;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Mode 0 requires a B2bPgActivity host and any other mode a CFDropSeamlessActivity; the
        // wrong host fails with ClassCastException on cancel.
        switch (this.switching_field) {
            case 0:
                WebViewModel bridgeViewModel = ((B2bPgActivity) this.activity).bridgeViewModel;
                bridgeViewModel.dialogEvents.postValue(DialogAction.DISMISSED);
                break;
            default:
                CFDropSeamlessActivity cFDropSeamlessActivity = (CFDropSeamlessActivity) this.activity;
                int i = CFDropSeamlessActivity.n;
                cFDropSeamlessActivity.getClass();
                // A cancel is reported as a cancelled error response rather than closing silently.
                cFDropSeamlessActivity.j(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
                break;
        }
    }
}
