package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialog.DialogAction;
import app.events.UiEvent;

/** The payment screen's page events (the scripts for its web view) and cancel-dialog answers. */
public final class WebViewModel extends ViewModel {
    public final MutableLiveData<UiEvent> viewState = new MutableLiveData<>();
    public final MutableLiveData<DialogAction> dialogEvents = new MutableLiveData<>();
}
