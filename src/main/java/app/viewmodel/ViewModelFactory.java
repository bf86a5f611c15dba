/*
 * Supplies PgPaymentViewModel instances to a ViewModelProvider, each built from the stored
 * ObjectFactory and argument Bundle.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.ObjectFactory;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Bundle args;
    public final ObjectFactory config;

    public ViewModelFactory(ObjectFactory objectFactory, Bundle args) {
        this.config = objectFactory;
        this.args = args;
    }

    @Override
    public final ViewModel create(Class cls) {
        return new PgPaymentViewModel(this.config, this.args);
    }
}
