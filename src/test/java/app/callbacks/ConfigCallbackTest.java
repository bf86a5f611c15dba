/*
 * Calls each ConfigCallback kind through invoke and checks what it returns or stores. Setter kinds
 * return Unit, and reader kinds pull fields from the account details.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.payu.base.models.FetchOfferDetails;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.UserAccountInfo;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;

public class ConfigCallbackTest {

    @Test
    public void eachKindReadsOrSetsItsValue() {
        // The device id is written into the shared InternalConfig singleton, so it stays set for
        // any test that runs later in the same process.
        assertEquals(Unit.INSTANCE, ConfigCallback.SET_DEVICE_ID.invoke("D1"));
        assertEquals("D1", InternalConfig.INSTANCE.getDeviceId());
        UserAccountInfo account = new UserAccountInfo(new UserAccountInfo.AccountDetails("1234", "BANK0001"));
        assertEquals("1234", ConfigCallback.BENEFICIARY_ACCOUNT_NUMBER.invoke(account));
        assertEquals("BANK0001", ConfigCallback.BENEFICIARY_IFSC.invoke(account));
        // With no account details the IFSC reader returns an empty string rather than null.
        assertEquals("", ConfigCallback.BENEFICIARY_IFSC.invoke(new UserAccountInfo(null)));
        assertEquals(Unit.INSTANCE, ConfigCallback.STRING_IDENTITY.invoke("s"));
        assertEquals(Unit.INSTANCE, ConfigCallback.OFFER_DETAILS.invoke(new FetchOfferDetails()));
        assertEquals(Unit.INSTANCE, ConfigCallback.ACCOUNT_LIST.invoke(new ArrayList<>()));
        try {
            // invoke casts its argument to the type the kind expects, so an Integer passed where a
            // String is expected throws ClassCastException.
            ConfigCallback.STRING_IDENTITY.invoke(1);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
