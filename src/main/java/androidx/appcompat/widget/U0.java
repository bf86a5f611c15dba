/*
 * Handles edits for several unrelated text fields, picked by kind: filtering an option list by a
 * query, trimming and length-limiting two phone fields, enabling a UPI address button, gating an
 * action button by input type, driving many LiveData flags of a fragment's view model, and
 * checking a PIN. Kind 0 only forwards onTextChanged to a SearchView. For kinds 2 and 4,
 * onTextChanged sets or clears a ten-character limit and the button state, while afterTextChanged
 * shortens over-long text. Kind 6 relies on beforeTextChanged running before afterTextChanged for
 * each edit: the first saves the old text in the fragment's S, the second compares against it.
 */
package androidx.appcompat.widget;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One watcher class serves several text fields: kind picks the behaviour and target is the object
 * it acts on, cast per case. Each kind value must be paired with the matching object type, or the
 * cast throws ClassCastException.
 */
public final class U0 implements TextWatcher {
    /**
     * Kinds 0 to 6 have named cases; any other value reaches default, which does nothing in
     * afterTextChanged and beforeTextChanged but runs the PIN handling in onTextChanged, so such a
     * kind needs an olw.h target.
     */
    public final int kind;
    public final Object target;

    public U0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String trimmedPhone;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                com.cashfree.pg.ui.hidden.checkout.dialog.k dialog = (com.cashfree.pg.ui.hidden.checkout.dialog.k) this.target;
                // Each keystroke leaves g.d null and f disabled, whatever was chosen before the
                // edit.
                dialog.g.d = null;
                dialog.f.setEnabled(false);
                String query = editable.toString();
                ArrayList matches = new ArrayList();
                ArrayList options = dialog.a_3;
                int size = options.size();
                for (int i = 0; i < size; i++) {
                    PaymentOption option = (PaymentOption) options.get(i);
                    // Matching is a case-insensitive substring test on display or nick in the
                    // default locale; an empty query matches every option and so restores the full
                    // list. Example: query "net" matches a display of "Net Pay".
                    if (option.getDisplay().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault())) || option.getNick().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                        matches.add(option);
                    }
                }
                com.cashfree.pg.ui.hidden.checkout.dialog.h adapter = dialog.g;
                // The adapter's own list is cleared and refilled rather than replaced, so it keeps
                // the same list object before notifyDataSetChanged redraws it.
                ArrayList items = adapter.b;
                items.clear();
                items.addAll(matches);
                adapter.notifyDataSetChanged();
                return;
            case 2:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.q phoneView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.q) this.target;
                String phoneText = editable.toString();
                // Longer input: drop a +91 or leading 0 prefix, else keep the first ten characters
                if (phoneText.length() <= 10) {
                    // Ten characters or fewer are left as typed; trimmedPhone stays null, so
                    // setText is not called.
                    trimmedPhone = null;
                } else if (phoneText.startsWith("+91")) {
                    // Example: "+919876543210" (13 characters) becomes "9876543210".
                    trimmedPhone = phoneText.substring(3);
                } else if (phoneText.startsWith("0")) {
                    trimmedPhone = phoneText.substring(1);
                } else {
                    // Example: "12345678901" (11 characters, no prefix) keeps its first ten,
                    // "1234567890".
                    trimmedPhone = phoneText.substring(0, 10);
                }
                if (trimmedPhone != null) {
                    // setText fires this watcher again with the shorter text, so trimming repeats
                    // until ten or fewer remain. Example: "+9101234567890" becomes "01234567890",
                    // then "1234567890", where the ten-character branch stops it.
                    phoneView.h.setText(trimmedPhone);
                    return;
                }
                return;
            case 3:
                return;
            case 4:
                // Same trimming as kind 2, applied to this view's field i.
                com.cashfree.pg.ui.hidden.checkout.subview.payment.y otherPhoneView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.y) this.target;
                String otherPhoneText = editable.toString();
                if (otherPhoneText.length() <= 10) {
                    trimmedPhone = null;
                } else if (otherPhoneText.startsWith("+91")) {
                    trimmedPhone = otherPhoneText.substring(3);
                } else if (otherPhoneText.startsWith("0")) {
                    trimmedPhone = otherPhoneText.substring(1);
                } else {
                    trimmedPhone = otherPhoneText.substring(0, 10);
                }
                if (trimmedPhone != null) {
                    otherPhoneView.i.setText(trimmedPhone);
                    return;
                }
                return;
            case 5:
                com.payu.ui.view.customViews.c customView = (com.payu.ui.view.customViews.c) this.target;
                EditText field = customView.input;
                // Numeric input needs at least ten characters before the action button is
                // enabled. An e-mail field enables it only when the whole text matches the e-mail
                // pattern. Any other input type enables it at once.
                if (field.getInputType() != InputType.TYPE_CLASS_NUMBER || String.valueOf(editable).length() >= 10) {
                    // Both input-type tests compare the whole value, so a numeric field that also
                    // carries a flag such as TYPE_NUMBER_FLAG_DECIMAL skips the ten-character rule
                    // and is enabled at once.
                    if (field.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                        if (customView.emailPattern.matcher(field.getText().toString()).matches()) {
                            ViewUtils.INSTANCE.enableView(customView.actionButton);
                        } else {
                            ViewUtils.INSTANCE.disableView(customView.actionButton);
                        }
                    } else {
                        ViewUtils.INSTANCE.enableView(customView.actionButton);
                    }
                } else {
                    // Reached only for a plain TYPE_CLASS_NUMBER field: "98765" disables the
                    // button, while "9876543210" takes the branch above and enables it.
                    ViewUtils.INSTANCE.disableView(customView.actionButton);
                }
                // Only one of y and z takes the text on each change; the other keeps its earlier
                // value.
                if (customView.A) {
                    customView.y = field.getText().toString();
                    return;
                }
                customView.z = field.getText().toString();
                return;
            case 6:
                com.payu.ui.view.fragments.w fragment = (com.payu.ui.view.fragments.w) this.target;
                com.payu.ui.viewmodel.p viewModel = fragment.u;
                // With no view model all LiveData work is skipped; the UPI block below then sees
                // no payment type and skips too, but the caret step at the end still runs.
                if (viewModel != null) {
                    MutableLiveData phoneEntered = viewModel.h0;
                    MutableLiveData textColor = viewModel.N;
                    Context context = viewModel.S;
                    MutableLiveData supportText = viewModel.M;
                    MutableLiveData errorText = viewModel.W;
                    MutableLiveData showSupportText = viewModel.O;
                    MutableLiveData phoneValid = viewModel.F;
                    MutableLiveData numberValid = viewModel.V;
                    MutableLiveData showSuggestions = viewModel.d0;
                    MutableLiveData vpaEntered = viewModel.J;
                    MutableLiveData proceedEnabled = viewModel.G;
                    String input = String.valueOf(editable);
                    // These resets run on every edit before any branch, so a branch only needs to
                    // set what differs: vpaEntered starts true, phoneValid and showSupportText
                    // false.
                    InternalConfig.INSTANCE.setPaymentOptionSelected(false);
                    MutableLiveData optionSelected = viewModel.I;
                    Boolean falseValue = Boolean.FALSE;
                    optionSelected.setValue(falseValue);
                    Boolean trueValue = Boolean.TRUE;
                    vpaEntered.setValue(trueValue);
                    phoneValid.setValue(falseValue);
                    showSupportText.setValue(falseValue);
                    // g0 must be computed before Z is overwritten: it records whether an earlier
                    // input existed, so it is false on the first edit, when Z is still null.
                    viewModel.g0 = viewModel.Z != null;
                    viewModel.Z = input;
                    PaymentFlowState flowState = viewModel.w;
                    PaymentState paymentState = flowState != null ? flowState.getPaymentState() : null;
                    // The switch map turns the enum ordinal into a case number; a null flow state
                    // or payment state gives -1, which matches no branch, leaving only the resets
                    // above.
                    int stateCase = paymentState == null ? -1 : com.payu.ui.viewmodel.k.$SwitchMap$com$payu$base$models$PaymentState[paymentState.ordinal()];
                    if (stateCase == 1) {
                        PaymentType paymentType = viewModel.v;
                        int typeCase = paymentType != null ? com.payu.ui.viewmodel.k.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()] : -1;
                        if (typeCase == 1) {
                            proceedEnabled.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                        } else if (typeCase == 2) {
                            // proceedEnabled is written twice in this branch; the later
                            // phone-number check is the value it holds when the branch ends.
                            vpaEntered.setValue(falseValue);
                            if (StringsKt.trim(input).toString().length() > 0) {
                                errorText.setValue("");
                                vpaEntered.setValue(falseValue);
                                proceedEnabled.setValue(!StringsKt.contains(input, '@', false));
                                numberValid.setValue(!StringsKt.contains(input, '@', false) && Utils.INSTANCE.isValidNumber(input));
                                showSuggestions.setValue(falseValue);
                                if (Utils.INSTANCE.isValidPhoneNumber(input)) {
                                    phoneValid.setValue(trueValue);
                                    phoneEntered.setValue(trueValue);
                                }
                            } else {
                                numberValid.setValue(falseValue);
                            }
                            showSuggestions.setValue(falseValue);
                            proceedEnabled.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                        } else if (typeCase == 3) {
                            ArrayList emiOptions = viewModel.x;
                            // Only the first entry of x is looked at, and nothing happens when x
                            // is null or that entry is not an EMIOption.
                            com.payu.base.models.PaymentOption firstOption = emiOptions != null ? (com.payu.base.models.PaymentOption) emiOptions.get(0) : null;
                            EMIOption emiOption = firstOption instanceof EMIOption ? (EMIOption) firstOption : null;
                            if (emiOption != null) {
                                viewModel.i(emiOption, input, emiOption.isEligible());
                            }
                        } else if (typeCase == 4) {
                            com.payu.base.models.PaymentOption selectedOption = viewModel.u;
                            // A BNPL option whose eligibility is null is skipped, so i is called
                            // only with a known eligibility.
                            BnplOption bnplOption = selectedOption instanceof BnplOption ? (BnplOption) selectedOption : null;
                            if (bnplOption != null) {
                                Boolean eligible = bnplOption.isEligible();
                                if (eligible != null) {
                                    viewModel.i(bnplOption, input, eligible);
                                }
                            }
                        }
                    } else if (stateCase == 2) {
                        // With SI params present, any non-blank input enables proceed, the support
                        // text and its colour are shown, and suggestions appear once an '@' is
                        // typed.
                        if (Utils.INSTANCE.getSIParams() != null) {
                            proceedEnabled.setValue(StringsKt.trim(input).toString().length() > 0);
                            supportText.setValue(context.getString(com.payu.ui.g.payu_vpa_supported_text));
                            showSupportText.setValue(trueValue);
                            textColor.setValue(com.payu.ui.a.payu_color_0065ff);
                            showSuggestions.setValue(StringsKt.contains(input, '@', false));
                        } else {
                            // Example traces: "abc@ok" sets errorText "", vpaEntered true,
                            // numberValid false, suggestions shown, proceed true; "abc" leaves
                            // vpaEntered false and proceed ends true; "   " sets numberValid
                            // false, hides suggestions and ends with proceed false.
                            vpaEntered.setValue(falseValue);
                            if (StringsKt.trim(input).toString().length() > 0) {
                                errorText.setValue("");
                                vpaEntered.setValue(StringsKt.contains(input, '@', false));
                                proceedEnabled.setValue(StringsKt.contains(input, '@', false));
                                numberValid.setValue(falseValue);
                                showSuggestions.setValue(StringsKt.contains(input, '@', false));
                            } else {
                                numberValid.setValue(falseValue);
                            }
                            showSuggestions.setValue(StringsKt.contains(input, '@', false));
                            // This last write replaces the '@'-based value set above, so any
                            // non-blank text enables proceed.
                            proceedEnabled.setValue(StringsKt.trim(input).toString().length() > 0);
                        }
                    } else if (stateCase == 3) {
                        Utils utils = Utils.INSTANCE;
                        // Same as the previous state, except that '@'-free input is also checked
                        // as a number and a phone number.
                        if (utils.getSIParams() != null) {
                            proceedEnabled.setValue(StringsKt.trim(input).toString().length() > 0);
                            supportText.setValue(context.getString(com.payu.ui.g.payu_vpa_supported_text));
                            showSupportText.setValue(trueValue);
                            textColor.setValue(com.payu.ui.a.payu_color_0065ff);
                            showSuggestions.setValue(StringsKt.contains(input, '@', false));
                        } else {
                            vpaEntered.setValue(falseValue);
                            if (StringsKt.trim(input).toString().length() > 0) {
                                errorText.setValue("");
                                vpaEntered.setValue(StringsKt.contains(input, '@', false));
                                proceedEnabled.setValue(StringsKt.contains(input, '@', false));
                                // numberValid is true only for input without '@' that passes
                                // isValidNumber. This method only ever sets phoneEntered to true,
                                // never back to false.
                                numberValid.setValue(!StringsKt.contains(input, '@', false) && utils.isValidNumber(input));
                                showSuggestions.setValue(StringsKt.contains(input, '@', false));
                                if (utils.isValidPhoneNumber(input)) {
                                    phoneValid.setValue(trueValue);
                                    phoneEntered.setValue(trueValue);
                                }
                            } else {
                                numberValid.setValue(falseValue);
                            }
                            showSuggestions.setValue(StringsKt.contains(input, '@', false));
                            proceedEnabled.setValue(StringsKt.trim(input).toString().length() > 0);
                        }
                    } else if (stateCase == 4) {
                        vpaEntered.setValue(falseValue);
                        // In this state only the phone check drives the result; proceedEnabled is
                        // not touched.
                        phoneValid.setValue(Utils.INSTANCE.isValidPhoneNumber(input));
                    }
                }
                com.payu.ui.viewmodel.p currentViewModel = fragment.u;
                // For UPI the field F gets its rounded background and stroke colour back on every
                // edit.
                if ((currentViewModel != null ? currentViewModel.v : null) == PaymentType.UPI) {
                    View view = fragment.F;
                    if (view != null) {
                        view.setBackgroundResource(com.payu.ui.c.payu_rounded_corner_image_for_edittext);
                    }
                    ViewUtils.INSTANCE.updateStrokeColor(fragment.requireContext(), fragment.F, com.payu.ui.a.payu_color_338f9dbd);
                    com.payu.ui.viewmodel.p upiViewModel = fragment.u;
                    if (upiViewModel != null) {
                        // Narrow the handle suggestions to those starting with the text after '@'
                        ArrayList suggestions = upiViewModel.b0;
                        String entered = String.valueOf(editable);
                        String previousText = fragment.S;
                        int atIndex = StringsKt.indexOf(entered, '@', 0, false);
                        // Text with no '@' leaves the suggestion list and d0 untouched.
                        if (StringsKt.contains(entered, "@", false)) {
                            ArrayList filtered = new ArrayList();
                            int handleStart = StringsKt.indexOf(entered, '@', 0, false);
                            if (StringsKt.contains(entered, "@", false)) {
                                // The prefix compared includes the '@' itself, so an entry matches
                                // only if it starts with that same '@' text.
                                String suffix = entered.substring(handleStart);
                                // If the text shrank or no longer extends the previous text,
                                // filtering restarts from the full list a0; if it only grew, the
                                // current list b0 is narrowed, since an entry that failed a
                                // shorter prefix cannot pass a longer one. Example: S "ab@ok" and
                                // text "ab@oks" narrows b0 by "@oks"; text "ab@o" filters a0 by
                                // "@o".
                                if (entered.length() < previousText.length() || !StringsKt.startsWith(entered, previousText, false)) {
                                    ArrayList allHandles = upiViewModel.a0;
                                    int size2 = allHandles.size();
                                    for (int i2 = 0; i2 < size2; i2++) {
                                        Object handle = allHandles.get(i2);
                                        if (StringsKt.startsWith((String) handle, suffix, false)) {
                                            filtered.add(handle);
                                        }
                                    }
                                } else {
                                    int size3 = suggestions.size();
                                    for (int i3 = 0; i3 < size3; i3++) {
                                        Object suggestion = suggestions.get(i3);
                                        if (StringsKt.startsWith((String) suggestion, suffix, false)) {
                                            filtered.add(suggestion);
                                        }
                                    }
                                }
                            }
                            // b0 is refilled in place, and d0 is true only when at least one entry
                            // remains.
                            suggestions.clear();
                            suggestions.addAll(filtered);
                            upiViewModel.d0.setValue(Boolean.valueOf(filtered.size() > 0));
                            // When the text from '@' on equals a whole entry, m gets the full
                            // text, and e0 gets the new length only when the text extends the
                            // previous text.
                            if (filtered.contains(entered.subSequence(atIndex, entered.length()).toString())) {
                                upiViewModel.m(entered);
                                if (entered.subSequence(0, entered.length() - 1).toString().equals(previousText) || StringsKt.startsWith(entered, previousText, false)) {
                                    upiViewModel.e0.setValue(Integer.valueOf(entered.length()));
                                }
                            }
                        }
                    }
                }
                String currentText = String.valueOf(editable);
                // The caret moves to the end only when exactly one character was appended; the
                // non-empty check prevents subSequence(0, -1) from throwing. Example: S "abc" and
                // text "abcd" puts the selection at 4, while deletions and multi-character pastes
                // leave the caret alone.
                if (currentText.length() != 0 && currentText.subSequence(0, currentText.length() - 1).toString().equals(fragment.S)) {
                    EditText editText4 = fragment.H;
                    if (editText4 != null) {
                        editText4.setSelection(currentText.length());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                ((com.payu.ui.view.fragments.w) this.target).S = String.valueOf(charSequence);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // The view stores the field's text, updates its submit, voice, close and go
                // buttons, and tells its query listener of a text that differs from the last one.
                ((SearchView) target).onTextChanged(charSequence);
                return;
            case 1:
                return;
            case 2:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.q phoneView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.q) target;
                // The limit is installed only at exactly ten characters; any other length clears
                // the filters, so a longer paste can still arrive and is then trimmed in
                // afterTextChanged.
                if (charSequence.length() == 10) {
                    phoneView.h.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    phoneView.h.setFilters(new InputFilter[0]);
                }
                phoneView.i.setError("");
                phoneView.i.setErrorEnabled(false);
                // The button is enabled only at exactly ten characters and only once a tag has
                // been set on it.
                phoneView.k.setEnabled(charSequence.length() == 10 && phoneView.k.getTag() != null);
                return;
            case 3:
                String vpa = charSequence.toString();
                com.cashfree.pg.ui.hidden.checkout.subview.payment.w upiView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.w) target;
                upiView.e_2.setError("");
                upiView.e_2.setErrorEnabled(false);
                // The tag is rebuilt on every change with the current text, so it always carries
                // what the field shows; the button needs e.p to be false and the UPI address check
                // to pass.
                upiView.i.setTag(new com.cashfree.pg.ui.hidden.checkout.subview.payment.v(PaymentMode.UPI_COLLECT, vpa, null, "UPI"));
                upiView.i.setEnabled(!com.payu.custombrowser.util.e.p(vpa) && ValidationUtil.isUpiVpaValid(vpa));
                return;
            case 4:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.y otherPhoneView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.y) target;
                if (charSequence.length() == 10) {
                    otherPhoneView.i.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    otherPhoneView.i.setFilters(new InputFilter[0]);
                }
                otherPhoneView.j.setError("");
                otherPhoneView.j.setErrorEnabled(false);
                // Mirrors kind 2 for this view's fields i, j and l.
                otherPhoneView.l.setEnabled(charSequence.length() == 10 && otherPhoneView.l.getTag() != null);
                return;
            case 5:
            case 6:
                return;
            default:
                // Any kind above 6 lands here. Each change clears and hides z, then enables v only
                // for text that passes the MPIN check.
                com.payu.ui.view.fragments.olw.h pinFragment = (com.payu.ui.view.fragments.olw.h) target;
                TextView errorView = pinFragment.z;
                if (errorView != null) {
                    errorView.setText("");
                    errorView.setVisibility(View.GONE);
                }
                // Each change re-evaluates the whole text, so deleting a character can disable v
                // again.
                if (Utils.INSTANCE.isValidMPin$one_payu_ui_sdk_android_release(String.valueOf(charSequence))) {
                    ViewUtils.INSTANCE.enableView(pinFragment.v);
                    return;
                } else {
                    ViewUtils.INSTANCE.disableView(pinFragment.v);
                    return;
                }
        }
    }
}
