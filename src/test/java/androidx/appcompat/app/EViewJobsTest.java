/*
 * Robolectric tests that drive several unrelated jobs of E and check the visible effect of each.
 * The jobs are: building a ContentInfo, turning window insets into snackbar margins, delivering
 * locations to geolocator callbacks, showing an offer dialog with its amounts, summing fee and
 * GST, placing a generated image, and reporting menu panels to the window callback. Each test
 * builds its own E over a collaborator and an int, plus hand-made fakes, and logs callback values
 * into seen. The offer test writes process-wide static state, so clearOffers resets it after every
 * test.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.view.ContentInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.s0;

import com.baseflow.geolocator.location.b;
import com.google.android.gms.location.LocationResult;
import com.payu.base.models.DrawableType;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** E's view, menu, content and location jobs. */
@RunWith(RobolectricTestRunner.class)
public class EViewJobsTest {
    /**
     * Each test instance gets a fresh, set-up Activity, so views and dialogs have a real context
     * and window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Ordered log of callback values; several asserts compare the whole list, so the order in
     * which callbacks fire matters.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs after every test. The offer test leaves selected offers and an API layer in static
     * fields, and without this reset they would carry over into later tests in the same JVM.
     */
    @After
    public void clearOffers() {
        InternalConfig.INSTANCE.setSelectedOfferInfo(null);
        InternalConfig.INSTANCE.setUserSelectedOfferInfo(null);
        SdkUiInitializer.apiLayer = null;
    }

    @Test
    public void committedContentWithoutLinkOrExtrasIsBuilt() {
        // The second argument is the content source, which getSource reads back below.
        E builder = new E(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_INPUT_METHOD);
        // Passing null for both the link and the extras checks that neither is required;
        // getLinkUri then reads back null.
        builder.d(null);
        builder.setExtras(null);
        builder.g(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        // build() returns a wrapper whose field a holds another wrapper, and that one's target is
        // the platform ContentInfo, hence the cast chain.
        ContentInfo info = (ContentInfo) ((com.payu.payuanalytics.analytics.network.a) builder.build().a).target;
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertNull(info.getLinkUri());
    }

    @Test
    public void windowInsetsBecomeTheSnackbarMarginsAndPassOn() {
        View view = new View(activity);
        // Adding the view to a FrameLayout gives it MarginLayoutParams, which the margin asserts
        // cast to.
        new FrameLayout(activity).addView(view, new FrameLayout.LayoutParams(10, 10));
        com.google.android.material.snackbar.i snackbar = new com.google.android.material.snackbar.i(view);
        // Insets.of takes left, top, right and bottom, so the system-window insets are 4, 1, 6 and
        // 8.
        s0 insets = new s0(new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(4, 1, 6, 8)).build());
        // t must return the very same insets object, so dispatch can pass it on unchanged.
        assertSame(insets, new E(snackbar, 0).t(view, insets));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The left, right and bottom insets become margins; the top inset of 1 is not checked.
        assertEquals(8, margins.bottomMargin);
        assertEquals(4, margins.leftMargin);
        assertEquals(6, margins.rightMargin);
    }

    @Test
    public void newestLocationReachesThePositionCallbacksElseUpdatesStop() {
        b.Client client = new b.Client();
        client.h = seen::add;
        client.d = seen::add;
        Location old = new Location("gps");
        Location newest = new Location("gps");
        // Only the last location reaches the callbacks: from [old, newest], newest goes to h and
        // then to d, giving the two entries checked next.
        new E(LocationResult.create(Arrays.asList(old, newest)), 0).f(new b(new b.Options(true), client));
        assertEquals(Arrays.asList(newest, newest), seen);
        // The true flag from Options is written into the delivered location's extras under this
        // key.
        assertTrue(newest.getExtras().getBoolean("geolocator_use_mslAltitude"));

        client.h = null;
        client.b_2 = "updates";
        client.c_2 = seen::add;
        client.g = seen::add;
        // With no h callback and an empty result, E passes the client's b_2 value to c_2 and
        // reports errorWhileAcquiringPosition to g. Both are appended after the two earlier
        // entries.
        new E(LocationResult.create(Collections.emptyList()), 0).f(new b(null, client));
        assertEquals(Arrays.asList(newest, newest, "updates",
                com.baseflow.geolocator.errors.b.errorWhileAcquiringPosition), seen);
    }

    @Test
    public void offerDialogShowsTheDiscountOnTheAmountWithFeeAndGst() {
        PayUbizApiLayer layer = new PayUbizApiLayer();
        layer.payUPaymentParams = new PayUPaymentParams();
        layer.payUPaymentParams.setAmount("1000");
        // The dialog reads the base amount of 1000 from this static API layer.
        SdkUiInitializer.apiLayer = layer;
        // The last two numbers, 100.0 and 50.0, appear in the dialog as the instant discount and
        // the cashback.
        SelectedOfferInfo offers = new SelectedOfferInfo(Collections.singletonMap("OFF1", new OfferInfo()), false,
                true, 100.0, 50.0);
        InternalConfig.INSTANCE.setSelectedOfferInfo(offers);
        // The payer's offer key GONE is not a key of the offers map, which holds only OFF1.
        InternalConfig.INSTANCE.setUserSelectedOfferInfo(new OfferInfo(null, "GONE", false));
        PaymentOption option = new PaymentOption();
        // additionalCharge already includes the GST: 118 is a fee of 100 plus GST of 18, so the
        // payable total before discount is 1000 + 118.
        option.additionalCharge = 118.0;
        option.gstValue = 18.0;
        option.gstPercentageValue = 18.0;

        // o builds and shows the offer dialog for this option on the activity.
        new E(activity, 0).o(option);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Instant discount of 100.00 and cashback of 50.00",
                text(dialog, R.id.tvBestOfferDiscountWithCashBack));
        // 1000 + fee 100 + GST 18, less the instant discount of 100.
        assertEquals("\u20B91018.00", text(dialog, R.id.tvDiscountedAmt));
        // The undiscounted amount is shown struck through, beside the discounted one.
        TextView payable = dialog.findViewById(R.id.tvPayableAmount);
        assertEquals("\u20B91000.00", payable.getText().toString());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, payable.getPaintFlags());
        // The payer's offer is no longer among the offers: a better one was found.
        assertNull(InternalConfig.INSTANCE.getUserSelectedOfferInfo());
        assertEquals("Better offer found", text(dialog, R.id.tvBestOffer));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvtOfferNotApplied).getVisibility());
        // Advancing the main looper by 15 seconds lets the dialog's timed dismissal run.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feeAndGstAreAddedToTheAmount() {
        E e = new E(activity, 0);
        // With no additionalCharge, the next two doubles are added instead: 1000 + 20 + 3.6 =
        // 1023.6.
        assertEquals(1023.6, E.n(e, 1000.0, null, null, null, 20.0, 3.6, 14), 1e-9);
        // With additionalCharge set, GST is not added a second time, so the result is 1118 whether
        // gstValue is 18 or 0.
        assertEquals(1118.0, E.n(e, 1000.0, 118.0, 18.0, 18.0, null, null, 48), 1e-9);
        assertEquals(1118.0, E.n(e, 1000.0, 118.0, 0.0, 18.0, null, null, 48), 1e-9);
        // With every charge null, only the amount remains.
        assertEquals(1000.0, E.n(e, 1000.0, null, null, null, null, null, 62), 1e-9);
        // A null amount yields null rather than a sum.
        assertNull(E.n(e, null, 118.0, 18.0, 18.0, null, null, 48));
    }

    @Test
    public void generatedImageGoesToTheViewOrTheViewModel() {
        com.payu.ui.view.fragments.olw.d wallet = new com.payu.ui.view.fragments.olw.d();
        wallet.w = new ImageView(activity);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ImageDetails details = new ImageDetails(DrawableType.Bitmap, bitmap);
        // With int 24, the bitmap is set on the fragment's w ImageView as a BitmapDrawable.
        new E(wallet, 24).onImageGenerated(details);
        assertSame(bitmap, ((android.graphics.drawable.BitmapDrawable) wallet.w.getDrawable()).getBitmap());
        com.payu.ui.viewmodel.p viewModel = new com.payu.ui.viewmodel.p(activity);
        // With int 3, the same details object is read back from the view model's E value.
        new E(viewModel, 3).onImageGenerated(details);
        assertSame(details, viewModel.E.getValue());
    }

    @Test
    public void closingASubmenuClosesItsRootPanelAndOpeningTheRootTellsTheWindow() {
        Window window = activity.getWindow();
        // Logs the method name, the first argument, and whether the last argument is a Menu. It
        // returns true for boolean methods, so open requests succeed.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    seen.add(method.getName() + " " + args[0] + " " + (args[args.length - 1] instanceof Menu));
                    return method.getReturnType() == boolean.class ? true : null;
                }));
        // sub is a submenu of root; the delegate holds one panel whose h is root, and it is given
        // the logging window.
        androidx.appcompat.view.menu.n root = new androidx.appcompat.view.menu.n(activity);
        androidx.appcompat.view.menu.G sub = new androidx.appcompat.view.menu.G(activity, root);
        F delegate = new F();
        D panel = new D();
        panel.h = root;
        delegate.L = new D[] {panel};
        delegate.F = true;
        delegate.l_2 = window;
        E callback = new E(delegate, 0);
        // Closing the submenu with c closes the panel of its root menu; the window callback sees
        // onPanelClosed for feature 0 twice.
        callback.c(sub, false);
        assertEquals(Arrays.asList("onPanelClosed 0 true", "onPanelClosed 0 true"), seen);
        // l returns true for both menus, but only the root reaches the window as onMenuOpened for
        // feature 108, so the log ends with exactly three entries.
        assertTrue(callback.l(sub));
        assertTrue(callback.l(root));
        assertEquals("onMenuOpened 108 true", seen.get(2));
        assertEquals(3, seen.size());

        androidx.appcompat.widget.j presenter = new androidx.appcompat.widget.j();
        presenter.c = root;
        presenter.e = new androidx.appcompat.view.menu.z() {
            @Override
            public void c(androidx.appcompat.view.menu.n menu, boolean all) {
                seen.add("closed " + all);
            }

            @Override
            public boolean l(androidx.appcompat.view.menu.n menu) {
                return true;
            }
        };
        // With int 1, E hands close and open calls to the presenter's callback e.
        E forwarding = new E(presenter, 1);
        // The all flag passes through unchanged, as "closed true".
        forwarding.c(sub, true);
        assertEquals("closed true", seen.get(3));
        // l forwards the submenu to e, which answers true; for the root menu itself it returns
        // false.
        assertTrue(forwarding.l(sub));
        assertFalse(forwarding.l(root));
    }

    /**
     * Reads the text of a TextView in the dialog by id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
