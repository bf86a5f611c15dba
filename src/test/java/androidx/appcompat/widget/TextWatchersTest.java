/*
 * Exercises the text watcher class U0 under Robolectric, pairing it with a different target object
 * and integer argument in each case: a bank option search, phone and UPI id fields, a contact
 * field, a payment entry page and an MPIN field. Each test builds the target by hand, assigning
 * the views and model fields the watcher reads. It then calls beforeTextChanged, onTextChanged or
 * afterTextChanged directly and checks the resulting text, button state, tag or model values.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.k;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.q;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.v;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.y;
import com.google.android.material.textfield.TextInputLayout;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.view.fragments.w;
import com.payu.ui.viewmodel.p;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextWatchersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds an Editable from a plain string so that afterTextChanged can be called without a real
     * text field.
     */
    private static Editable text(String s) {
        return Editable.Factory.getInstance().newEditable(s);
    }

    @Test
    public void optionSearchFiltersByDisplayOrNickAndClearsTheChoice() {
        k dialog = new k();
        PaymentOption hdfc = new PaymentOption("HDFC Bank", "hdfc");
        PaymentOption sbi = new PaymentOption("State Bank", "SBIN");
        dialog.a_3 = new ArrayList<>(List.of(hdfc, sbi));
        dialog.g = new com.cashfree.pg.ui.hidden.checkout.dialog.h();
        dialog.g.d = hdfc;
        dialog.f = new Button(activity);
        // Only the second option's SBIN contains "sbi" when case is ignored, so the result list
        // holding just that option shows the match ignores case. The previous choice is also
        // expected to be dropped and the button disabled.
        new U0(dialog, 1).afterTextChanged(text("sbi"));
        assertEquals(List.of(sbi), dialog.g.b);
        assertNull(dialog.g.d);
        assertFalse(dialog.f.isEnabled());
    }

    @Test
    public void phoneFieldsStripPrefixesAndAllowTenDigits() {
        q phone = new q();
        phone.h = new EditText(activity);
        phone.i = new TextInputLayout(activity);
        phone.k = new Button(activity);
        phone.k.setTag("pay");
        U0 watcher = new U0(phone, 2);
        // The +91 prefix is expected to be stripped, leaving ten digits.
        watcher.afterTextChanged(text("+919876543210"));
        assertEquals("9876543210", phone.h.getText().toString());
        // At exactly ten digits the field gets one input filter and the button is enabled. Nine
        // digits disables it again.
        watcher.onTextChanged("9876543210", 0, 0, 10);
        assertEquals(1, phone.h.getFilters().length);
        assertTrue(phone.k.isEnabled());
        watcher.onTextChanged("987654321", 0, 0, 9);
        assertFalse(phone.k.isEnabled());

        y other = new y();
        other.i = new EditText(activity);
        // This phone screen removes a leading 0 instead, which yields the same ten digits.
        new U0(other, 4).afterTextChanged(text("09876543210"));
        assertEquals("9876543210", other.i.getText().toString());
    }

    @Test
    public void upiIdFieldTagsTheButtonAndEnablesItForAValidId() {
        com.cashfree.pg.ui.hidden.checkout.subview.payment.w upi = new com.cashfree.pg.ui.hidden.checkout.subview.payment.w();
        upi.e_2 = new TextInputLayout(activity);
        upi.i = new Button(activity);
        U0 watcher = new U0(upi, 3);
        // Each change is expected to set the button tag to a payment holding UPI_COLLECT and the
        // typed id. An id with nothing after the @ leaves the button disabled.
        watcher.onTextChanged("name@okbank", 0, 0, 1);
        v payment = (v) upi.i.getTag();
        assertEquals(PaymentMode.UPI_COLLECT, payment.a);
        assertEquals("name@okbank", payment.b);
        assertTrue(upi.i.isEnabled());
        watcher.onTextChanged("name@", 0, 0, 1);
        assertFalse(upi.i.isEnabled());
    }

    @Test
    public void contactFieldNeedsTenDigitsOrAnEmailAddress() {
        com.payu.ui.view.customViews.c view = new com.payu.ui.view.customViews.c();
        view.input = new EditText(activity);
        view.actionButton = new Button(activity);
        // With a numeric input type the text is checked as a number. Five digits are too few, but
        // the text is still kept in z.
        view.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        view.input.setText("98765");
        new U0(view, 5).afterTextChanged(view.input.getText());
        assertFalse(view.actionButton.isEnabled());
        assertEquals("98765", view.z);
        // Once the input type is switched to an email address and A is set, a short address is
        // enough to enable the button, and it is stored in y.
        view.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        view.A = true;
        view.input.setText("a@b.co");
        new U0(view, 5).afterTextChanged(view.input.getText());
        assertTrue(view.actionButton.isEnabled());
        assertEquals("a@b.co", view.y);
    }

    private static w page(PaymentType type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        w page = new w();
        // commitNow attaches the fragment synchronously, so it is live before its fields are
        // replaced.
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        page.u = new p(host);
        page.u.v = type;
        page.u.w = new PaymentFlowState();
        page.u.w.setPaymentState(PaymentState.PaymentDetails);
        page.H = new EditText(host);
        // H and F refer to the same EditText, so the watcher sees the typed text whichever field
        // it reads.
        page.F = page.H;
        return page;
    }

    private static void type(w page, String before, String after) {
        U0 watcher = new U0(page, 6);
        // The field already holds the new text when the callbacks run. The watcher then receives
        // the old text followed by the new.
        page.H.setText(after);
        watcher.beforeTextChanged(before, 0, 0, 0);
        watcher.afterTextChanged(text(after));
    }

    @Test
    public void upiEntryNarrowsHandleSuggestionsAndFollowsTheCursor() {
        w page = page(PaymentType.UPI);
        p model = page.u;
        model.a0.addAll(List.of("@okaxis", "@okhdfcbank", "@ybl"));
        model.b0.addAll(model.a0);
        type(page, "name@o", "name@ok");
        // Typing "name@ok" keeps only the handles that begin with @ok and sets d0 to true. It also
        // leaves the cursor at 7, the length of "name@ok".
        assertEquals(List.of("@okaxis", "@okhdfcbank"), model.b0);
        assertEquals(Boolean.TRUE, model.d0.getValue());
        assertEquals(7, page.H.getSelectionEnd());

        // Once the text ends in a complete handle, the whole id goes into Z, d0 turns false and e0
        // reports 11, the length of "name@okaxis".
        type(page, "name@okaxi", "name@okaxis");
        assertEquals("name@okaxis", model.Z);
        assertEquals(Boolean.FALSE, model.d0.getValue());
        assertEquals(11, model.e0.getValue());
    }

    @Test
    public void mobileNumberForEmiIsCheckedAgainstTheOptionsEligibility() {
        w page = page(PaymentType.EMI);
        EMIOption emi = new EMIOption();
        emi.setEligible(true);
        page.u.x = new ArrayList<>(List.of(emi));
        // Reaching ten digits publishes the option's eligibility in G: true here, and false after
        // the option is marked ineligible.
        type(page, "987654321", "9876543210");
        assertEquals(Boolean.TRUE, page.u.G.getValue());
        emi.setEligible(false);
        type(page, "9876543210", "9876543211");
        assertEquals(Boolean.FALSE, page.u.G.getValue());
    }

    @Test
    public void mpinFieldClearsTheErrorAndNeedsFourDigits() {
        com.payu.ui.view.fragments.olw.h pin = new com.payu.ui.view.fragments.olw.h();
        pin.z = new TextView(activity);
        pin.z.setText("Wrong MPIN");
        pin.v = new Button(activity);
        U0 watcher = new U0(pin, 7);
        // Any change clears the earlier error text. The button needs four characters, so 123 keeps
        // it disabled and 1234 enables it.
        watcher.onTextChanged("123", 0, 0, 1);
        assertEquals("", pin.z.getText().toString());
        assertFalse(pin.v.isEnabled());
        watcher.onTextChanged("1234", 0, 0, 1);
        assertTrue(pin.v.isEnabled());
    }
}
