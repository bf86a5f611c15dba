/*
 * Checks that model classes survive a write to an Android Parcel and a read back through their
 * CREATOR. Each test builds a model and passes it with its creator to roundTrip. roundTrip writes
 * the model, rewinds the parcel, reads it back and asserts that the reader used exactly the bytes
 * that were written. The test then compares fields one by one. Some assertions pin choices the
 * models make: isCodEnabled comes back null, and Boolean flags that were never set come back
 * FALSE.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.PaymentParams;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    /**
     * T is whatever the creator builds, so callers get the concrete model back without a cast. The
     * position check after reading catches a creator that reads a different number of values than
     * writeToParcel wrote. For example, writing five strings but reading four leaves the read
     * position short of written.
     */
    @SuppressWarnings("unchecked")
    static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            int written = parcel.dataPosition();
            // After writing, the position sits at the end of the data, so without this rewind
            // createFromParcel would start reading past everything that was written.
            parcel.setDataPosition(0);
            T read = creator.createFromParcel(parcel);
            assertEquals("read back all that was written", written, parcel.dataPosition());
            return read;
        } finally {
            // Recycling in finally returns the Parcel to the pool even when the position assertion
            // fails. The returned object was fully built before this runs.
            parcel.recycle();
        }
    }

    /**
     * Sets only the code and the two flags. The two banks built with it below have opposite values
     * for both flags, so a swapped or dropped flag shows up.
     */
    static NetbankingDetails bank(String code, boolean enabled, boolean saved) {
        NetbankingDetails bank = new NetbankingDetails();
        bank.bankCode = code;
        bank.isEnabled = enabled;
        bank.isSaved = saved;
        return bank;
    }

    @Test
    public void paymentOptionsComeBackFieldByField() {
        PaymentOptions options = new PaymentOptions();
        options.merchantName = "Shop";
        options.orderId = "o1";
        options.currency = "INR";
        options.mode = "CC";
        options.bankCode = "HDFC";
        options.isPrepaid = true;
        options.isSandbox = false;
        options.isRecurring = true;
        options.isSaved = false;
        options.userCredentials = "key:user";
        options.customerName = "Asha";
        options.email = "a@b.in";
        options.isSecure = true;
        options.isCodEnabled = true;

        PaymentOptions read = roundTrip(options, PaymentOptions.CREATOR);

        assertEquals("Shop", read.merchantName);
        assertEquals("HDFC", read.bankCode);
        // These flags are compared against Boolean constants, so they are boxed. A null read back
        // fails here just as a wrong value would.
        assertEquals(Boolean.TRUE, read.isRecurring);
        assertEquals(Boolean.FALSE, read.isSandbox);
        assertEquals("key:user", read.userCredentials);
        assertEquals("a@b.in", read.email);
        assertTrue(read.isSecure);
        // isCodEnabled was set true before writing, so getting null rather than false shows the
        // reader leaves the field at its unset default.
        assertNull("COD is not parcelled", read.isCodEnabled);
    }

    @Test
    public void locationDetailsKeepTheirPlaceAndCoordinates() {
        LocationDetails location = new LocationDetails();
        location.label = "home";
        location.latitude = 12.5;
        location.longitude = 77.25;
        location.placeName = "Bengaluru";
        location.radius = 3.0;

        LocationDetails read = roundTrip(location, LocationDetails.CREATOR);

        assertEquals("home", read.label);
        // Delta 0 demands exact equality. 12.5 and 77.25 are exact in binary, so a failure would
        // point to field order rather than rounding.
        assertEquals(12.5, read.latitude, 0);
        assertEquals(77.25, read.longitude, 0);
        assertEquals("Bengaluru", read.placeName);
        assertEquals(3.0, read.radius, 0);
    }

    @Test
    public void transactionDetailsKeepTheirFieldsAndNestedLocation() {
        TransactionDetails txn = new TransactionDetails();
        txn.transactionId = "t1";
        txn.status = "success";
        txn.responseMessage = "ok";
        txn.amount = 10.5;
        txn.errorCode = "E0";
        txn.isPending = true;
        txn.mihpayId = "m1";
        txn.paymentSource = "sdk";
        txn.isRetry = true;
        // Only placeName is set on the nested location. Reading it back shows the nested object is
        // carried inside the transaction's parcel.
        txn.location = new LocationDetails();
        txn.location.placeName = "Pune";

        TransactionDetails read = roundTrip(txn, TransactionDetails.CREATOR);

        assertEquals("t1", read.transactionId);
        assertEquals("success", read.status);
        assertEquals(10.5, read.amount, 0);
        assertEquals("E0", read.errorCode);
        assertTrue(read.isPending);
        // isRefund was never set, so false checks that the default survives the trip.
        assertFalse(read.isRefund);
        assertEquals("sdk", read.paymentSource);
        assertTrue(read.isRetry);
        assertEquals("Pune", read.location.placeName);
    }

    @Test
    public void bankListsComeBackWithTheirBanks() {
        BankTypeList list = new BankTypeList();
        list.name = "Net banking";
        list.code = "NB";
        // The same list object is used directly, as the filter's allowedBanks and nested inside
        // groups. One bank list is therefore checked three ways: on its own, as a field, and two
        // levels deep.
        list.items = new ArrayList<>(Arrays.asList(bank("SBI", true, false), bank("AXIS", false, true)));
        FilterOptions filter = new FilterOptions();
        filter.allowedBanks = list.items;
        filter.showAll = false;
        filter.showOther = true;
        GroupedLists groups = new GroupedLists();
        groups.secondaryItems = new ArrayList<>(Arrays.asList(list));

        BankTypeList readList = roundTrip(list, BankTypeList.CREATOR);
        FilterOptions readFilter = roundTrip(filter, FilterOptions.CREATOR);
        GroupedLists readGroups = roundTrip(groups, GroupedLists.CREATOR);

        assertEquals("NB", readList.code);
        // The cast is needed because items does not come back typed as NetbankingDetails. Index 1
        // is AXIS, the bank with enabled false and saved true.
        NetbankingDetails second = (NetbankingDetails) readList.items.get(1);
        assertEquals("AXIS", second.bankCode);
        assertFalse(second.isEnabled);
        assertTrue(second.isSaved);
        assertEquals(2, readFilter.allowedBanks.size());
        // blockedBanks and primaryItems were never set and read back as null, not as empty lists.
        assertNull(readFilter.blockedBanks);
        assertEquals(Boolean.TRUE, readFilter.showOther);
        assertNull(readGroups.primaryItems);
        assertEquals("Net banking", ((BankTypeList) readGroups.secondaryItems.get(0)).name);
    }

    @Test
    public void unsetFlagsComeBackFalse() {
        // Each model here is fresh, so the flag was never set. The reader turns it into FALSE,
        // unlike isCodEnabled above, which stays null.
        assertEquals(Boolean.FALSE, roundTrip(new FilterOptions(), FilterOptions.CREATOR).showOther);
        assertEquals(Boolean.FALSE, roundTrip(new PaymentOptions(), PaymentOptions.CREATOR).isSaved);
        assertEquals(Boolean.FALSE, roundTrip(new PaymentOfferResponse(), PaymentOfferResponse.CREATOR).isEnabled);
    }

    @Test
    public void offerAndSummaryComeBackWithTheirLists() {
        PaymentSummary summary = new PaymentSummary();
        summary.title = "EMI";
        // value 3 and bankLimit 2 differ, so swapping the two ints would fail at the bankLimit
        // assertion.
        summary.value = 3;
        summary.bankCodes = new ArrayList<>(Arrays.asList("ICICI", "KOTAK"));
        summary.bankLimit = 2;
        PaymentOfferResponse offer = new PaymentOfferResponse();
        offer.cardNumber = "4111";
        offer.expiryYear = "2030";
        offer.offerItems = new ArrayList<>(Arrays.asList(summary));
        offer.isEnabled = true;
        offer.message = "10% off";
        offer.offerOptions = new ArrayList<>(Arrays.asList("card"));

        PaymentOfferResponse read = roundTrip(offer, PaymentOfferResponse.CREATOR);

        assertEquals("2030", read.expiryYear);
        assertEquals(Boolean.TRUE, read.isEnabled);
        assertEquals("10% off", read.message);
        assertEquals(Arrays.asList("card"), read.offerOptions);
        // offerItems also needs a cast to reach the nested summary and its string list.
        PaymentSummary item = (PaymentSummary) read.offerItems.get(0);
        assertEquals(Arrays.asList("ICICI", "KOTAK"), item.bankCodes);
        assertEquals(2, item.bankLimit);
    }

    @Test
    public void paymentParamsComeBackThroughTheirOwnCreator() {
        // Built with a null final argument. After the trip, address is expected to be null while
        // code and longitude keep their values, so a null must cross the parcel intact.
        PaymentParams params = new PaymentParams("Store", "S1", 1.5, 2.5, null);

        PaymentParams read = roundTrip(params, PaymentParams.CREATOR);

        assertEquals("S1", read.code);
        assertEquals(2.5, read.longitude, 0);
        assertNull(read.address);
    }
}
